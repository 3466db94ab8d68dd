package com.hjq.shape;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for ShapeView's drawable builder (com.github.getActivity:ShapeView): turns a Shape* view's
 * shape attributes (styleable ShapeRelativeLayout) into a GradientDrawable background. Reads the shape,
 * size, solid and stroke colours with their pressed/disabled/focused/selected variants, stroke width and
 * dashes, and the corner radii. A view without a solid or stroke colour keeps its own background.
 */
public final class ShapeBackground {

    private ShapeBackground() {}

    public static void apply(View view, AttributeSet attrs) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.ShapeRelativeLayout);
        try {
            if (!a.hasValue(R.styleable.ShapeRelativeLayout_shape_solidColor)
                    && !a.hasValue(R.styleable.ShapeRelativeLayout_shape_strokeColor)) {
                return;
            }
            // This stub reads only the shape, size, solid and stroke colours, dashes and corner
            // radii. ShapeView's gradient and shadow attributes are not handled here, so a view
            // that sets them gets a flat fill with no shadow.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(a.getInt(R.styleable.ShapeRelativeLayout_shape, GradientDrawable.RECTANGLE));
            drawable.setSize(a.getDimensionPixelSize(R.styleable.ShapeRelativeLayout_shape_width, -1),
                    a.getDimensionPixelSize(R.styleable.ShapeRelativeLayout_shape_height, -1));
            drawable.setColor(colors(a, R.styleable.ShapeRelativeLayout_shape_solidColor,
                    R.styleable.ShapeRelativeLayout_shape_solidPressedColor,
                    R.styleable.ShapeRelativeLayout_shape_solidDisabledColor,
                    R.styleable.ShapeRelativeLayout_shape_solidFocusedColor,
                    R.styleable.ShapeRelativeLayout_shape_solidSelectedColor));
            drawable.setStroke(a.getDimensionPixelSize(R.styleable.ShapeRelativeLayout_shape_strokeWidth, 0),
                    colors(a, R.styleable.ShapeRelativeLayout_shape_strokeColor,
                            R.styleable.ShapeRelativeLayout_shape_strokePressedColor,
                            R.styleable.ShapeRelativeLayout_shape_strokeDisabledColor,
                            R.styleable.ShapeRelativeLayout_shape_strokeFocusedColor,
                            R.styleable.ShapeRelativeLayout_shape_strokeSelectedColor),
                    a.getDimension(R.styleable.ShapeRelativeLayout_shape_dashWidth, 0),
                    a.getDimension(R.styleable.ShapeRelativeLayout_shape_dashGap, 0));
            float radius = a.getDimension(R.styleable.ShapeRelativeLayout_shape_radius, 0);
            float topLeft = a.getDimension(R.styleable.ShapeRelativeLayout_shape_topLeftRadius, radius);
            float topRight = a.getDimension(R.styleable.ShapeRelativeLayout_shape_topRightRadius, radius);
            float bottomRight = a.getDimension(R.styleable.ShapeRelativeLayout_shape_bottomRightRadius, radius);
            float bottomLeft = a.getDimension(R.styleable.ShapeRelativeLayout_shape_bottomLeftRadius, radius);
            drawable.setCornerRadii(new float[] {topLeft, topLeft, topRight, topRight,
                    bottomRight, bottomRight, bottomLeft, bottomLeft});
            view.setBackground(drawable);
        } finally {
            a.recycle();
        }
    }

    /** The normal colour, preceded by each state colour the XML sets (disabled first, so it wins). */
    private static ColorStateList colors(TypedArray a, int normal, int pressed, int disabled, int focused, int selected) {
        int[] indexes = {disabled, pressed, focused, selected};
        int[] states = {-android.R.attr.state_enabled, android.R.attr.state_pressed,
                android.R.attr.state_focused, android.R.attr.state_selected};
        int count = 0;
        for (int index : indexes) {
            if (a.hasValue(index)) count++;
        }
        int[][] stateSets = new int[count + 1][];
        int[] colors = new int[count + 1];
        int i = 0;
        for (int k = 0; k < indexes.length; k++) {
            if (a.hasValue(indexes[k])) {
                stateSets[i] = new int[] {states[k]};
                colors[i++] = a.getColor(indexes[k], Color.TRANSPARENT);
            }
        }
        stateSets[i] = new int[0];
        colors[i] = a.getColor(normal, Color.TRANSPARENT);
        return new ColorStateList(stateSets, colors);
    }
}
