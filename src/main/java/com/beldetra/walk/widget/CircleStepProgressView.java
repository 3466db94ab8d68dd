/*
 * Draws a circular progress ring: a full background circle plus an arc that starts at the top and
 * sweeps in proportion to a percentage. The constructor reads stroke widths, colors, an optional
 * two-color gradient and the starting progress from XML attributes. onMeasure computes the square
 * drawing bounds and rebuilds the gradient shader, so onDraw relies on a measure pass having run
 * first. Setters change a paint or the progress and invalidate to redraw.
 */
package com.beldetra.walk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.beldetra.walk.R;

public class CircleStepProgressView extends View {

    private Paint backPaint, progPaint;
    /**
     * A square centered inside the padding and recomputed on each measure; it stays null until the
     * first onMeasure.
     */
    private RectF bounds;

    /**
     * Treated as a percentage, with 100 sweeping a full turn; nothing clamps it, so other values
     * are drawn as given.
     */
    private int progress;

    /**
     * Resolved color ints; while non-null with two or more entries, onMeasure puts a vertical
     * LinearGradient on progPaint.
     */
    private int[] gradientColors;
    private LinearGradient progGradient;

    /**
     * When true the arc sweeps counter-clockwise from the top instead of clockwise.
     */
    private boolean countDown;


    public CircleStepProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleStepProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.CircleStepProgressView);

        backPaint = new Paint();
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setStrokeCap(Paint.Cap.ROUND);
        backPaint.setAntiAlias(true);
        backPaint.setDither(true);
        // getDimension returns the fallback unchanged, so the defaults 5 and 10 are raw pixels.
        backPaint.setStrokeWidth(
                t.getDimension(R.styleable.CircleStepProgressView_cspBackWidth, 5));
        backPaint.setColor(
                t.getColor(R.styleable.CircleStepProgressView_cspBackColor, Color.LTGRAY));

        progPaint = new Paint();
        progPaint.setStyle(Paint.Style.STROKE);
        progPaint.setStrokeCap(Paint.Cap.ROUND);
        progPaint.setAntiAlias(true);
        progPaint.setDither(true);
        progPaint.setStrokeWidth(
                t.getDimension(R.styleable.CircleStepProgressView_cspProgressWidth, 10));
        progPaint.setColor(
                t.getColor(R.styleable.CircleStepProgressView_cspProgressColor, Color.BLUE));
        // -1 marks an unset color here, so a gradient is used only when both attributes resolve to
        // a color other than -1; otherwise the solid cspProgressColor applies.
        int start = t.getColor(R.styleable.CircleStepProgressView_cspProgStartColor, -1);
        int end = t.getColor(R.styleable.CircleStepProgressView_cspProgEndColor, -1);
        if (start != -1 && end != -1) {
            gradientColors = new int[]{start, end};
        } else {
            gradientColors = null;
        }

        progress = t.getInteger(R.styleable.CircleStepProgressView_cspProgress, 0);

        t.recycle();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawArc(bounds, 0, 360f, false, backPaint);
        float maxArcDeg = countDown ? -360f : 360f;
        // The sweep is maxArcDeg * progress / 100 in float, starting at -90 degrees (12 o'clock);
        // progress 25 gives 90 degrees, or -90 with countDown.
        canvas.drawArc(bounds, -90f, maxArcDeg * progress / 100, false, progPaint);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int pl = getPaddingLeft();
        int pr = getPaddingRight();
        int pt = getPaddingTop();
        int pb = getPaddingBottom();
        int desiredWidth = getMeasuredWidth() - pl - pr;
        int desiredHeight = getMeasuredHeight() - pt - pb;

        // The square's side is the smaller content dimension minus the thicker stroke, so the
        // stroke, centered on the bounds edge, stays inside. For example, 200x150 content with
        // strokes 5 and 10 gives side 140, offsets 30 and 5 and bounds (30,5,170,145), and the 10
        // px stroke then spans 0 to 150 vertically.
        int mostSpace = (int) (
                Math.min(desiredWidth, desiredHeight) -
                        Math.max(backPaint.getStrokeWidth(), progPaint.getStrokeWidth()));
        int pSpaceW = (desiredWidth - mostSpace) / 2;
        int pSpaceH = (desiredHeight - mostSpace) / 2;

        // The RectF is reused after the first pass instead of being allocated on every measure.
        if (bounds == null) {
            bounds = new RectF(pl + pSpaceW, pt + pSpaceH,
                    pl + pSpaceW + mostSpace, pt + pSpaceH + mostSpace);
        } else {
            bounds.set(pl + pSpaceW, pt + pSpaceH,
                    pl + pSpaceW + mostSpace, pt + pSpaceH + mostSpace);
        }

        if (gradientColors != null && gradientColors.length > 1) {
            // Rebuilt whenever the measured width is positive, so the gradient runs from y=0 to
            // y=width and follows size changes; MIRROR reflects it beyond that span.
            if (progGradient == null || getMeasuredWidth() > 0) {
                progGradient = new LinearGradient(
                        0.0f, 0.0f, 0.0f, getMeasuredWidth(),
                        gradientColors, null, Shader.TileMode.MIRROR);
            }
            progPaint.setShader(progGradient);
        }
    }

    public void setBackColor(@ColorRes int color) {
        backPaint.setColor(ContextCompat.getColor(getContext(), color));
        invalidate();
    }

    public void setBackWidth(int width) {
        backPaint.setStrokeWidth(width);
        invalidate();
    }

    /**
     * There is no invalidate here, so the direction change shows at the next redraw.
     */
    public void setCountDown(boolean countDown) {
        this.countDown = countDown;
    }

    /**
     * Clears any gradient, here and for later measure passes, since a shader on the paint would
     * override the solid color.
     */
    public void setProgColor(@ColorRes int color) {
        progPaint.setColor(ContextCompat.getColor(getContext(), color));
        gradientColors = null;
        progPaint.setShader(null);
        invalidate();
    }

    public void setProgWidth(int width) {
        progPaint.setStrokeWidth(width);
        invalidate();
    }

    /**
     * Arrays shorter than two entries are ignored. The shader is built at once with the current
     * measured width, which is 0 before the first measure; the stored colors let onMeasure rebuild
     * it at the real size.
     */
    public void setProgColor(@ColorRes int[] colors) {
        if (colors != null && colors.length >= 2) {
            this.gradientColors = new int[colors.length];
            for (int i = 0; i < colors.length; i++) {
                this.gradientColors[i] = ContextCompat.getColor(getContext(), colors[i]);
            }

            progPaint.setShader(progGradient = new LinearGradient(
                    0.0f, 0.0f, 0.0f, getMeasuredWidth(),
                    gradientColors, null, Shader.TileMode.MIRROR));
            invalidate();
        }
    }

    /**
     * The value is drawn as given on the next frame; see the progress field for how it maps to
     * degrees.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }
}
