/*
 * Draws a round long-press button: a white disk, a full outline ring, a small rounded bar above
 * the center and the label 长按结束 centered below it. When progress is above zero, the disk shrinks
 * to innerRadius and a clockwise arc starting at the top shows progress as a share of maxProgress.
 * All positions are recomputed from the view's current size on each onDraw.
 */
package com.beldetra.walk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 带进度环的长按按钮
 */
public class ProgressButton extends View {

    private int centerX;
    private int centerY;
    private Paint fillPaint;
    private Paint textPaint;
    private Paint ringPaint;
    private Paint barPaint;
    private float textWidth;
    private float progressRadius;
    private float outerRadius;
    private float innerRadius;
    private float textOffset;
    private int progress;
    private Paint progressPaint;
    private int maxProgress;

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Black strokes, bar and text on a white disk.
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(Color.WHITE);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setStyle(Paint.Style.STROKE);
        barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The center is taken from the current size on every frame, so size changes need no
        // separate handling.
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;
        //填充圆
        if (progress == 0) {
            // At zero progress the disk fills out to the ring, and once progress starts it shrinks
            // to innerRadius, leaving room for the progress arc.
            canvas.drawCircle(centerX, centerY, outerRadius, fillPaint);
        } else {
            canvas.drawCircle(centerX, centerY, innerRadius, fillPaint);
        }

        RectF rectExt = new RectF();
        rectExt.left = centerX - outerRadius;
        rectExt.top = centerY - outerRadius;
        rectExt.right = centerX + outerRadius;
        rectExt.bottom = centerY + outerRadius;
        //绘制外层圆环
        canvas.drawArc(rectExt, -90, 360, false, ringPaint);

        //绘制中间图标
        RectF imageRect = new RectF();
        // The bar is innerRadius/2 wide, centered horizontally, and runs from innerRadius/2 above
        // the center down to the center, so innerRadius 40 gives a 20 by 20 bar with 5-pixel
        // corners.
        imageRect.left = centerX - innerRadius / 4f;
        imageRect.top = centerY - innerRadius / 2f;
        imageRect.bottom = centerY;
        imageRect.right = centerX + innerRadius / 4f;
        canvas.drawRoundRect(imageRect, 5, 5, barPaint);


        //进度条
        if (progress > 0) {
            RectF rect = new RectF();
            rect.left = centerX - progressRadius;
            rect.top = centerY - progressRadius;
            rect.right = centerX + progressRadius;
            rect.bottom = centerY + progressRadius;
            // The sweep is the progress share of a full turn, clockwise from -90° (the top), so 25
            // of 100 gives 90° and ends at the right.
            canvas.drawArc(rect, -90, progress / (float) maxProgress * 360, false, progressPaint);

            // The label is re-measured on each draw and shifted left by half its width to center
            // it, while textOffset moves the baseline below the center.
            textWidth = textPaint.measureText("长按结束", 0, "长按结束".length());
            canvas.drawText("长按结束", centerX - textWidth / 2, centerY + textOffset, textPaint);
        } else {
            textWidth = textPaint.measureText("长按结束", 0, "长按结束".length());
            canvas.drawText("长按结束", centerX - textWidth / 2, centerY + textOffset, textPaint);
        }

    }

    public interface ProgressListener {
    }

    public void setListener(ProgressListener listener) {
    }

}
