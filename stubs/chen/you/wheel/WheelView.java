/*
 * Stand-in for WheelView (chen.you.wheel.WheelView), a picker library that is not served.
 * Written from the app's callers: a vertical wheel that shows the adapter's item texts, the
 * selected one centred and its neighbours fading out; a drag or fling scrolls it, it snaps to an
 * item, and the listener hears the item it came to rest on. setCurrentItem only moves the wheel.
 */
package chen.you.wheel;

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

public class WheelView extends View {

    /** Supplies the texts shown on the wheel. */
    public abstract static class WheelTextAdapter {
        protected abstract String getItemText(int position);

        protected abstract int getItemCount();
    }

    public interface OnItemSelectedListener {
        void onItemSelected(WheelView wheelView, int position);
    }

    private static final int VISIBLE_ITEMS = 5;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private final int minFlingVelocity;
    private final float itemHeight;
    private final float selectedTextSize;
    private final float textSize;

    private WheelTextAdapter adapter;
    private OnItemSelectedListener listener;
    private int currentItem;
    /** Scroll position in pixels: item i is centred when position == i * itemHeight. */
    private float position;
    private float lastY;
    private VelocityTracker velocityTracker;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics());
        selectedTextSize = textSize * 1.25f;
        itemHeight = selectedTextSize * 2.2f;
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        scroller = new Scroller(context);
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    public void setAdapter(WheelTextAdapter adapter) {
        this.adapter = adapter;
        setCurrentItem(currentItem);
        requestLayout();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Moves the wheel to the item at once, without telling the listener. */
    public void setCurrentItem(int index) {
        scroller.forceFinished(true);
        currentItem = clamp(index);
        position = currentItem * itemHeight;
        invalidate();
    }

    private int itemCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private int clamp(int index) {
        return Math.max(0, Math.min(index, itemCount() - 1));
    }

    private float maxPosition() {
        return Math.max(0, itemCount() - 1) * itemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        textPaint.setTextSize(selectedTextSize);
        float widest = 0;
        for (int i = 0; i < itemCount(); i++) {
            widest = Math.max(widest, textPaint.measureText(adapter.getItemText(i)));
        }
        int width = (int) (widest + 2 * itemHeight) + getPaddingLeft() + getPaddingRight();
        int height = (int) (VISIBLE_ITEMS * itemHeight) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        int count = itemCount();
        int middle = Math.round(position / itemHeight);
        int reach = (int) (centerY / itemHeight) + 1;
        for (int i = Math.max(0, middle - reach); i <= Math.min(count - 1, middle + reach); i++) {
            float distance = (i * itemHeight - position) / itemHeight;
            float nearness = Math.max(0f, 1f - Math.abs(distance) / (reach + 1));
            textPaint.setTextSize(textSize + (selectedTextSize - textSize) * Math.max(0f, 1f - Math.abs(distance)));
            textPaint.setColor(i == middle ? Color.BLACK : Color.GRAY);
            textPaint.setAlpha((int) (255 * nearness));
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            float baseline = centerY + distance * itemHeight - (fm.ascent + fm.descent) / 2;
            canvas.drawText(adapter.getItemText(i), centerX, baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (itemCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                position = Math.max(0, Math.min(position + lastY - event.getY(), maxPosition()));
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float velocityY = velocityTracker.getYVelocity();
                if (Math.abs(velocityY) < minFlingVelocity) {
                    velocityY = 0;
                }
                velocityTracker.recycle();
                velocityTracker = null;
                settle(velocityY);
                return true;
        }
        return true;
    }

    /** Picks the item the fling would end on, tells the listener, and animates the snap there. */
    private void settle(float velocityY) {
        scroller.fling(0, Math.round(position), 0, -Math.round(velocityY), 0, 0, 0, Math.round(maxPosition()));
        int target = clamp(Math.round(scroller.getFinalY() / itemHeight));
        scroller.setFinalY(Math.round(target * itemHeight));
        postInvalidateOnAnimation();
        if (target != currentItem) {
            currentItem = target;
            if (listener != null) {
                listener.onItemSelected(this, target);
            }
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            position = scroller.isFinished() ? currentItem * itemHeight : scroller.getCurrY();
            postInvalidateOnAnimation();
        }
    }
}
