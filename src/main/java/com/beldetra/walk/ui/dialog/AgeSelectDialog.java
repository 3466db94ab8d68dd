/*
 * Shows a centered popup with a wheel of ages 0 through 89 and keeps the last wheel position as
 * text. On confirm it writes that text to SharedPrefs under "年龄nav" and then notifies the
 * callback. Closing only dismisses, with nothing stored and no callback.
 */
package com.beldetra.walk.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import chen.you.wheel.WheelView;

import com.beldetra.walk.R;
import com.lxj.xpopup.core.CenterPopupView;

import unnamed.SelectCallback;
import unnamed.SharedPrefs;

public class AgeSelectDialog extends CenterPopupView {
    SelectCallback listener;
public AgeSelectDialog(@NonNull Context context, SelectCallback listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dislog_age_select;
    }
/**
 * Holds the wheel index as text. It starts as "28" to match the wheel position set in onCreate, so
 * confirming without scrolling still stores an age.
 */
private String selectedAge = "28";
    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.ivClose).setOnClickListener(this::onCloseClick);
        findViewById(R.id.okbtn).setOnClickListener(this::onOkClick);
        final WheelView wheelView = findViewById(R.id.wv_number);

        wheelView.setAdapter(new WheelView.WheelTextAdapter() {
            @Override
            protected String getItemText(int index) {
                // The wheel index doubles as the age, so index 30 shows "30岁".
                return index + "岁";
            }

            @Override
            protected int getItemCount() {
                return 90;
            }
        });

        wheelView.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
           @Override
            public void onItemSelected(WheelView selectwv, int position) {
                    // Stored as bare index digits without the suffix shown on the wheel, e.g.
                    // position 42 gives "42".
                    selectedAge = ""+position;
            }
        });
        wheelView.setCurrentItem(28);
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onOkClick(View v) {
        dismiss();
        // Storage and callback both sit behind this check, so a dialog built with a null listener
        // saves nothing.
        if (listener != null) {
            SharedPrefs.saveValue("年龄nav", selectedAge);
            listener.onConfirm();
        }
    }

}
