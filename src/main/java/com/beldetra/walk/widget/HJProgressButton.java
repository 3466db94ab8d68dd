/*
 * A press-and-hold button: pressing starts a 3 second animation of progress from 0 to maxProgress,
 * drawn as an arc over a grey ring inside a filled circle. Reaching maxProgress fires onFinish
 * once per press; releasing earlier runs a reverse animation back to 0 from where it stopped and
 * fires onCancel. Starting one animator cancels the other. Every callback path uses the listener
 * without a null check, so setListener must be called before the first touch.
 */
package com.beldetra.walk.widget;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import com.beldetra.walk.R;

public class HJProgressButton extends View {

  private Paint fillPaint;
  private Paint ringPaint;
  private Paint bigRingPaint;
  private float radius;
  private float strokeWidth;
  private float outerRadius;
  private int progress;
  /**
   * Full-scale value; the arc covers progress/300 of a turn.
   */
  private int maxProgress = 300;
  private ValueAnimator progressAnimator;
  private ValueAnimator resetAnimator;
  private int ringColor;
  private int bigRingColor;
  private int fillColor;
  private int centerX;
  private int centerY;
  private float ringRadius;
  /**
   * Set when the animator first reports maxProgress, so ACTION_UP does not fire onFinish again for
   * the same press; cleared when a new press starts.
   */
  private boolean finished;

  @SuppressLint("ClickableViewAccessibility")
  public HJProgressButton(Context context, AttributeSet attrs){
    super(context, attrs);
    initAttributes(context, attrs);
    initPaints();
    // The listener returns false, which leaves each event to the view's own onTouchEvent as well.
    setOnTouchListener(this::onTouch);
  }

  private void initAttributes(Context context, AttributeSet attrs) {
    Resources.Theme theme = context.getTheme();
    TypedArray ta = theme.obtainStyledAttributes(attrs, R.styleable
        .TasksCompletedView, 0, 0);

    radius = ta.getDimension(R.styleable.TasksCompletedView_tcRadius, 80);
    strokeWidth = ta.getDimension(R.styleable.TasksCompletedView_tcStrokeWidth, 10);
    fillColor = ta.getColor(R.styleable.TasksCompletedView_tcCircleColor, 0xffffffff);
    ringColor = ta.getColor(R.styleable.TasksCompletedView_tcRingColor, 0xffcccccc);
    bigRingColor = ta.getColor(R.styleable.TasksCompletedView_tcBigRingColor, 0xffcccccc);
    // With the defaults, radius 80 and stroke 10 give a ring radius of 90 and an outer radius of
    // 100, so the ring's stroke (85 to 95) lies inside the filled circle.
    ringRadius = radius + strokeWidth;
    outerRadius = radius + strokeWidth * 2;
    ta.recycle();
  }

  private void initPaints() {
    fillPaint = new Paint();
    fillPaint.setAntiAlias(true);
    fillPaint.setColor(fillColor);
    fillPaint.setStyle(Paint.Style.FILL);
    ringPaint = new Paint();
    ringPaint.setAntiAlias(true);
    ringPaint.setColor(ringColor);
    ringPaint.setStyle(Paint.Style.STROKE);
    ringPaint.setStrokeWidth(strokeWidth);
    bigRingPaint = new Paint();
    bigRingPaint.setAntiAlias(true);
    bigRingPaint.setColor(bigRingColor);
    bigRingPaint.setStyle(Paint.Style.STROKE);  //空心
    // Two pixels thinner than the progress stroke, so the progress arc drawn over it covers it
    // fully.
    bigRingPaint.setStrokeWidth(strokeWidth - 2);
  }

  private boolean onTouch(View view, MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        animateProgress(maxProgress);
        break;

      case MotionEvent.ACTION_UP:
        // Covers a release after progress has reached the end but before the animator has set
        // finished.
        if (progress >= maxProgress && !finished) {
          listener.onFinish();
          return false;
        }
        // Any release short of maxProgress reverses from the current value and reports a cancel;
        // the case then falls through to default, which does nothing.
        if (progress != maxProgress && progress < maxProgress) {
          animateReset(progress);
          listener.onCancel();
        }

      default:
        break;
    }
    return false;
  }

  private void animateProgress(int max) {
    finished = false;
    if (resetAnimator != null && resetAnimator.isRunning()) {
      resetAnimator.cancel();
    }
    // Each press builds a new animator that starts from 0, whatever the current progress is.
    progressAnimator = ValueAnimator.ofInt(0, max);
    progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        progress = (int) animation.getAnimatedValue();
        invalidate();
        if (progress >= maxProgress && !finished) {
          finished = true;
          listener.onFinish();
          Log.v("startAnimationProgress", progress + "");
        }
      }
    });
    // OvershootInterpolator pushes the value past its end before settling, so progress can briefly
    // exceed 300; the >= check still catches it.
    progressAnimator.setInterpolator(new OvershootInterpolator());
    progressAnimator.setDuration(3000);
    progressAnimator.start();
  }

  private void animateReset(int lastProgress) {
    if (progressAnimator != null && progressAnimator.isRunning()) {
      progressAnimator.cancel();
    }
    resetAnimator = ValueAnimator.ofInt(lastProgress, 0);
    resetAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        progress = (int) animation.getAnimatedValue();
        invalidate();
      }
    });
    // The same overshoot can carry progress briefly below 0; onDraw draws no ring while progress
    // is not positive.
    resetAnimator.setInterpolator(new OvershootInterpolator());
    resetAnimator.setDuration(3000);
    resetAnimator.start();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // The center is recomputed on every draw from the current size.
    centerX = getWidth() / 2;
    centerY = getHeight() / 2;
    canvas.drawCircle(centerX, centerY, outerRadius, fillPaint);
    // At exactly maxProgress only the full progress ring is drawn. Below that, the grey ring is
    // drawn with a partial arc over it; progress 150 sweeps 150/300*360 = 180 degrees from the
    // top. During overshoot above 300 the else branch runs and the arc passes a full turn.
    if (progress == maxProgress) {
      RectF oval = new RectF();
      oval.left = (centerX - ringRadius);
      oval.top = (centerY - ringRadius);
      oval.right = centerX + ringRadius;
      oval.bottom = (centerY + ringRadius);
      canvas.drawArc(oval, -90, 360, false, ringPaint);
    } else if (progress > 0) {
      RectF oval = new RectF();
      oval.left = (centerX - ringRadius);
      oval.top = (centerY - ringRadius);
      oval.right = centerX + ringRadius;
      oval.bottom = (centerY + ringRadius);
      canvas.drawArc(oval, -90, 360, false, bigRingPaint);
      canvas.drawArc(oval, -90, (float) progress / maxProgress * 360, false, ringPaint);
    }

  }

  public void setListener(ProgressListener listener) {
    this.listener = listener;
  }

  private ProgressListener listener;

  public interface ProgressListener {

    void onFinish();

    void onCancel();
  }
}
