/*
 * Keeps two linked positions: index, the selected tick, and position, the pixel scroll that
 * drawing follows. setValue sets both at once, and a drag moves position and selects the nearest
 * tick as it goes. A release chooses the fling's end tick at once and lets the Scroller carry
 * position there through computeScroll. onDraw draws only the ticks near position, so a long range
 * costs no more to draw.
 */
package com.beldetra.walk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.View;
import android.widget.Scroller;

/**
 * Horizontal ruler for picking a number (height, weight). Ticks sit one step apart with a label
 * on every tenth step value; the value is the tick under the fixed centre mark. Dragging or flinging moves
 * the value in step increments between min and max and reports each new value to the listener;
 * setting the value in code does not report it.
 */
public class RulerView extends View {

    public interface OnValueChangeListener {
        void onValueChange(float value);
    }

    /**
     * Labels fall on values that are multiples of ten steps counted from zero, not from min: with
     * min 32 and step 1 the first label is at 40.
     */
    private static final int STEPS_PER_LABEL = 10;

    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private final int minFlingVelocity;
    private final float density;
    /** Distance between two ticks in pixels. */
    private final float spacing;

    private OnValueChangeListener listener;
    private float min;
    /**
     * Until setValue runs, the range is 0 to 100 in steps of 1: 101 ticks, last index 100.
     */
    private float max = 100;
    private float step = 1;
    /** Tick index of the current value: value = min + index * step. */
    private int index;
    /** Scroll position in pixels: tick i is under the centre mark when position == i * spacing. */
    private float position;
    private float lastX;
    private VelocityTracker velocityTracker;

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        spacing = 10 * density;
        tickPaint.setColor(Color.GRAY);
        tickPaint.setStrokeWidth(density);
        markPaint.setColor(Color.parseColor("#2DC76D"));
        markPaint.setStrokeWidth(3 * density);
        labelPaint.setColor(Color.DKGRAY);
        labelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        labelPaint.setTextAlign(Paint.Align.CENTER);
        scroller = new Scroller(context);
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    /** Sets the range and moves to the selected value, without telling the listener. */
    public void setValue(float selected, float min, float max, float step) {
        this.min = min;
        this.max = max;
        this.step = step;
        // A fling left running would let computeScroll keep moving position away from the new
        // value.
        scroller.forceFinished(true);
        // Step must be positive, since every index divides by it. Example: selected 65.3, min 30,
        // step 0.1 gives round(353.0) = 353. Selected 250 with max 200 clamps to the last index,
        // 1700.
        index = clamp(Math.round((selected - min) / step));
        position = index * spacing;
        invalidate();
    }

    /** Same as {@link #setValue}. */
    public void setRange(float selected, float min, float max, float step) { setValue(selected, min, max, step); }

    private int lastIndex() {
        // The small addition absorbs float error: if (200 - 30) / 0.1 comes out as 1699.9999,
        // adding 0.001 still floors to 1700 instead of 1699.
        return (int) Math.floor((max - min) / step + 0.001f);
    }

    private int clamp(int i) {
        return Math.max(0, Math.min(i, lastIndex()));
    }

    private float valueAt(int i) {
        return min + i * step;
    }

    /** Moves the current value to tick i and reports it when it changed. */
    private void select(int i) {
        if (i != index) {
            index = i;
            if (listener != null) {
                listener.onValueChange(valueAt(i));
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (64 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        float top = getPaddingTop();
        // Only visible ticks are drawn. Example: width 1080, spacing 30, position 10590 (index
        // 353) give centerX 540, first = floor(10050 / 30) = 335 and last = ceil(11130 / 30) =
        // 371, both then clamped to the range.
        int first = clamp((int) Math.floor((position - centerX) / spacing));
        int last = clamp((int) Math.ceil((position + centerX) / spacing));
        for (int i = first; i <= last; i++) {
            float x = centerX + i * spacing - position;
            boolean labelled = Math.round(valueAt(i) / step) % STEPS_PER_LABEL == 0;
            float length = (labelled ? 24 : 12) * density;
            canvas.drawLine(x, top, x, top + length, tickPaint);
            if (labelled) {
                float v = valueAt(i);
                // Whole values print without a decimal point, as 65 rather than 65.0.
                String label = v == (int) v ? String.valueOf((int) v) : String.valueOf(v);
                canvas.drawText(label, x, top + length + labelPaint.getTextSize() * 1.3f, labelPaint);
            }
        }
        // The mark is drawn after the ticks so it stays on top, and at 32 dp it is longer than a
        // labelled tick's 24 dp.
        canvas.drawLine(centerX, top, centerX, top + 32 * density, markPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch during the animation stops position where it is. index still holds the
                // fling's target until the next move or release selects again from position.
                scroller.forceFinished(true);
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging to the left brings higher values under the mark.
                position = Math.max(0, Math.min(position + lastX - event.getX(), lastIndex() * spacing));
                lastX = event.getX();
                // The nearest tick wins, with halves rounding up: dragging 45 px left from 10590
                // with spacing 30 gives 10635 / 30 = 354.5, so tick 355. A fast drag past several
                // ticks reports only the tick it lands on.
                select(Math.round(position / spacing));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float velocityX = velocityTracker.getXVelocity();
                // A slow release flings nowhere, so it only snaps to the nearest tick.
                if (Math.abs(velocityX) < minFlingVelocity) {
                    velocityX = 0;
                }
                velocityTracker.recycle();
                velocityTracker = null;
                // The fling's end decides the value now; the animation only shows the ruler getting there.
                scroller.fling(Math.round(position), 0, -Math.round(velocityX), 0,
                        0, Math.round(lastIndex() * spacing), 0, 0);
                // The velocity was negated above because a finger moving right lowers position.
                // Example: a final x of 10610 with spacing 30 gives round(353.67) = 354.
                int target = clamp(Math.round(scroller.getFinalX() / spacing));
                // Moving the end keeps the fling's duration but makes it stop exactly on the tick.
                scroller.setFinalX(Math.round(target * spacing));
                select(target);
                postInvalidateOnAnimation();
                return true;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // At the end, position is set from index rather than from the integer scroller. With
            // spacing 26.25 and index 353, getCurrX ends at 9266, but the tick is at 9266.25.
            position = scroller.isFinished() ? index * spacing : scroller.getCurrX();
            postInvalidateOnAnimation();
        }
    }
}
