package com.hjq.bar;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Stand-in for TitleBar (com.github.getActivity:TitleBar): a bar with a back arrow on the left, the title
 * in the centre and an (empty) right view; clicks on each go to the OnTitleBarListener.
 */
public class TitleBar extends FrameLayout {

    private final TextView titleView;
    private OnTitleBarListener listener;

    /**
     * The attributes go only to FrameLayout: the bar's own XML attributes, such as its title, are
     * ignored in this stub, unlike TitleBar, which applies them. So the title shows only what
     * setTitle is given, and the left and right views carry no text.
     */
    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = dp(12);
        setMinimumHeight(dp(48));

        TextView leftView = new TextView(context);
        leftView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                AppCompatResources.getDrawable(context, androidx.appcompat.R.drawable.abc_ic_ab_back_material), null, null, null);
        leftView.setPadding(padding, 0, padding, 0);
        leftView.setGravity(Gravity.CENTER_VERTICAL);
        leftView.setOnClickListener(v -> { if (listener != null) listener.onLeftClick(this); });
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setSingleLine();
        titleView.setOnClickListener(v -> { if (listener != null) listener.onTitleClick(this); });
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        TextView rightView = new TextView(context);
        rightView.setPadding(padding, 0, padding, 0);
        rightView.setGravity(Gravity.CENTER_VERTICAL);
        rightView.setOnClickListener(v -> { if (listener != null) listener.onRightClick(this); });
        addView(rightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
