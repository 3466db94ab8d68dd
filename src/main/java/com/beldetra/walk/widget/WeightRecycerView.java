/*
 * Shows grouped weight records as one vertical text block per group, built in code with no item
 * layout. setWeightDate copies the groups in and rebinds every block. Each bind empties a recycled
 * block and refills it with a bold title line and one line per record.
 */
package com.beldetra.walk.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.bean.WeightResultBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The weight history list: one block per day group, headed by the day and listing each record's
 * time and weight.
 */
public class WeightRecycerView extends RecyclerView {

    /**
     * This outer list belongs to the view, while the inner lists are the caller's own and are read
     * at bind time.
     */
    private final List<List<WeightResultBean.WeightBean>> days = new ArrayList<>();

    public WeightRecycerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new DayAdapter());
    }

    public void setWeightDate(ArrayList<List<WeightResultBean.WeightBean>> groups) {
        days.clear();
        days.addAll(groups);
        // Every block is rebound, since nothing tracks which groups changed.
        getAdapter().notifyDataSetChanged();
    }

    private class DayAdapter extends Adapter<ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout block = new LinearLayout(parent.getContext());
            block.setOrientation(LinearLayout.VERTICAL);
            int padding = Math.round(12 * parent.getResources().getDisplayMetrics().density);
            block.setPadding(padding, padding, padding, 0);
            block.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            return new ViewHolder(block) { };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            LinearLayout block = (LinearLayout) holder.itemView;
            // A recycled block still holds an earlier group's lines, so it is emptied before it is
            // refilled.
            block.removeAllViews();
            List<WeightResultBean.WeightBean> day = days.get(position);
            // Each group must hold at least one record whose add_time has ten or more characters,
            // since the title is characters 0 to 9 of the first record's add_time.
            TextView title = line(block, day.get(0).getAdd_time().substring(0, 10), 0xff222222);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            for (WeightResultBean.WeightBean bean : day) {
                String time = bean.getAdd_time();
                // Each record needs an add_time of at least 11 characters. The line shows
                // characters 11 up to 16, four spaces, then the weight with kg, so a weight of
                // 60.5 ends in 60.5kg.
                line(block, time.substring(11, Math.min(16, time.length())) + "    " + bean.getWeight() + "kg", 0xff666666);
            }
        }

        private TextView line(LinearLayout block, String text, int color) {
            TextView view = new TextView(block.getContext());
            view.setText(text);
            view.setTextColor(color);
            view.setPadding(0, 6, 0, 6);
            block.addView(view);
            return view;
        }

        @Override
        public int getItemCount() {
            return days.size();
        }
    }
}
