/*
 * Everything is drawn in onDraw from two stored values. Each setter stores its value and
 * invalidates, and the next draw lays out the track, the fill and the tip from the current size
 * and padding.
 */
package com.beldetra.walk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A horizontal bar filled to a fraction (setProgressNum, 0 to 1) with a tip text drawn above the
 * end of the fill, within the bar's width.
 */
public class WithdrawalProgressBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float progressNum;
    private String tipText = "";

    public WithdrawalProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        trackPaint.setColor(Color.parseColor("#E8ECF2"));
        fillPaint.setColor(Color.parseColor("#1E88E5"));
        tipPaint.setColor(Color.parseColor("#1E88E5"));
        tipPaint.setTextSize(12 * density);
        tipPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setProgressNum(float progressNum) {
        // The value is stored as given, with no clamping.
        this.progressNum = progressNum;
        invalidate();
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        // The bar takes the bottom third of the view, resting on the bottom padding: with height
        // 60 it is 20 px tall with a 10 px end radius.
        float barHeight = getHeight() / 3f;
        float top = getHeight() - getPaddingBottom() - barHeight;
        float radius = barHeight / 2;
        rect.set(getPaddingLeft(), top, getPaddingLeft() + width, top + barHeight);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        // Example: an inner width of 600 and progress 0.25 put the fill's end 150 px from the left
        // padding.
        float end = getPaddingLeft() + width * progressNum;
        rect.set(getPaddingLeft(), top, end, top + barHeight);
        canvas.drawRoundRect(rect, radius, radius, fillPaint);
        // The tip is centred on the end of the fill but kept whole within the bar's width.
        float half = tipPaint.measureText(tipText) / 2;
        // Example: a tip 80 px wide at progress 0 is centred at left padding + 40, so it starts at
        // the bar's edge rather than half outside it.
        float x = Math.max(getPaddingLeft() + half, Math.min(end, getPaddingLeft() + width - half));
        // The baseline sits half a bar height above the bar.
        canvas.drawText(tipText, x, top - barHeight / 2, tipPaint);
    }
}
