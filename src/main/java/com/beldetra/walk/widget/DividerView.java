/*
 * Draws a dashed line through the middle of the view: horizontal when dv_orientation equals
 * HORIZONTAL (0), vertical for any other value. The constructor reads the dash lengths, stroke
 * thickness and color once into a single Paint, which onDraw reuses.
 */
package com.beldetra.walk.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.beldetra.walk.R;

public class DividerView extends View {


    public static int HORIZONTAL = 0;

    private final Paint paint;
    private final int orientation;

    public DividerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        int dashGap, width, height, color;

        // 读出属性
        Resources.Theme theme = context.getTheme();
        // No default style is applied, and the finally block recycles the TypedArray even if a
        // read throws.
        final TypedArray dv = theme.obtainStyledAttributes(attrs, R.styleable.DividerView, 0, 0);
        try {
            dashGap = dv.getDimensionPixelSize(R.styleable.DividerView_dv_dashGap, 5);
            width = dv.getDimensionPixelSize(R.styleable.DividerView_dv_width, 5);
            height = dv.getDimensionPixelSize(R.styleable.DividerView_dv_height, 3);
            color = dv.getColor(R.styleable.DividerView_dv_color, 0xff888888);
            orientation = dv.getInt(R.styleable.DividerView_dv_orientation, HORIZONTAL);
        } finally {
            dv.recycle();
        }

        // 设置属性
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        // dv_height sets the thickness of the stroke across the line, 3 px by default.
        paint.setStrokeWidth(height);
        // DashPathEffect reads the array as on/off pairs, so the dv_dashGap value is the drawn
        // dash length and dv_width is the space between dashes; the defaults give 5 px on and 5 px
        // off.
        paint.setPathEffect(new DashPathEffect(new float[]{dashGap, width}, 0));
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        if (orientation == HORIZONTAL) {
            // The stroke is centered on half the height; a 3 px stroke in a 10 px tall view covers
            // 3.5 to 6.5.
            float y = getHeight() * 0.5f;
            canvas.drawLine(0, y, getWidth(), y, paint);
        } else {
            float x = getWidth() * 0.5f;
            canvas.drawLine(x, 0, x, getHeight(), paint);
        }
    }
}
