/*
 * Each getter returns the index of one attribute in the shape library's ShapeRelativeLayout
 * styleable, implementing StyleableIndexes for that layout. The class is final and stateless.
 * Every index is a position within the ShapeRelativeLayout attribute array, so these values only
 * match attributes obtained for that styleable. An index from another styleable would point at a
 * different attribute.
 */
package unnamed;

import com.hjq.shape.R;

public final class ShapeStyleableIndexes implements StyleableIndexes {
    /**
     * The shape attribute selects the drawable shape kind that the remaining size, corner, ring
     * and gradient indexes describe.
     */
    @Override
    public int getShape() {
        return R.styleable.ShapeRelativeLayout_shape;
    }

    @Override
    public int getShadowOffsetX() {
        // The shadow attributes come as a group: size, color and X and Y offsets, each with its
        // own getter here.
        return R.styleable.ShapeRelativeLayout_shape_shadowOffsetX;
    }

    @Override
    public int getSolidFocusedColor() {
        // The solid fill has a base color plus pressed, disabled, focused and selected variants,
        // one index for each state.
        return R.styleable.ShapeRelativeLayout_shape_solidFocusedColor;
    }

    @Override
    public int getThickness() {
        // Thickness, thicknessRatio, innerRadius and innerRadiusRatio are the ring-geometry
        // attributes, each pair giving an absolute value and a ratio form.
        return R.styleable.ShapeRelativeLayout_shape_thickness;
    }

    @Override
    public int getStartColor() {
        // Gradient indexes cover start, center and end colors, plus type, angle, radius, useLevel
        // and the centerX and centerY position.
        return R.styleable.ShapeRelativeLayout_shape_startColor;
    }

    @Override
    public int getCenterX() {
        return R.styleable.ShapeRelativeLayout_shape_centerX;
    }

    @Override
    public int getUseLevel() {
        return R.styleable.ShapeRelativeLayout_shape_useLevel;
    }

    @Override
    public int getSolidDisabledColor() {
        return R.styleable.ShapeRelativeLayout_shape_solidDisabledColor;
    }

    @Override
    public int getGradientType() {
        return R.styleable.ShapeRelativeLayout_shape_gradientType;
    }

    @Override
    public int getDashGap() {
        // Dash gap and dash width pair up for dashed strokes.
        return R.styleable.ShapeRelativeLayout_shape_dashGap;
    }

    @Override
    public int getTopRightRadius() {
        // The corner indexes are one overall radius plus four per-corner radii: top-left,
        // top-right, bottom-left and bottom-right.
        return R.styleable.ShapeRelativeLayout_shape_topRightRadius;
    }

    @Override
    public int getStrokeSelectedColor() {
        // The stroke mirrors the solid fill, with a base color plus pressed, disabled, focused and
        // selected variants, and a stroke width.
        return R.styleable.ShapeRelativeLayout_shape_strokeSelectedColor;
    }

    @Override
    public int getShadowSize() {
        return R.styleable.ShapeRelativeLayout_shape_shadowSize;
    }

    @Override
    public int getSolidSelectedColor() {
        return R.styleable.ShapeRelativeLayout_shape_solidSelectedColor;
    }

    @Override
    public int getCenterColor() {
        return R.styleable.ShapeRelativeLayout_shape_centerColor;
    }

    @Override
    public int getStrokeFocusedColor() {
        return R.styleable.ShapeRelativeLayout_shape_strokeFocusedColor;
    }

    @Override
    public int getTopLeftRadius() {
        return R.styleable.ShapeRelativeLayout_shape_topLeftRadius;
    }

    @Override
    public int getThicknessRatio() {
        return R.styleable.ShapeRelativeLayout_shape_thicknessRatio;
    }

    @Override
    public int getStrokePressedColor() {
        return R.styleable.ShapeRelativeLayout_shape_strokePressedColor;
    }

    @Override
    public int getAngle() {
        return R.styleable.ShapeRelativeLayout_shape_angle;
    }

    @Override
    public int getWidth() {
        // Width and height are the explicit shape size attributes.
        return R.styleable.ShapeRelativeLayout_shape_width;
    }

    @Override
    public int getCenterY() {
        return R.styleable.ShapeRelativeLayout_shape_centerY;
    }

    @Override
    public int getBottomRightRadius() {
        return R.styleable.ShapeRelativeLayout_shape_bottomRightRadius;
    }

    @Override
    public int getShadowColor() {
        return R.styleable.ShapeRelativeLayout_shape_shadowColor;
    }

    @Override
    public int getSolidColor() {
        return R.styleable.ShapeRelativeLayout_shape_solidColor;
    }

    @Override
    public int getShadowOffsetY() {
        return R.styleable.ShapeRelativeLayout_shape_shadowOffsetY;
    }

    @Override
    public int getHeight() {
        return R.styleable.ShapeRelativeLayout_shape_height;
    }

    @Override
    public int getEndColor() {
        return R.styleable.ShapeRelativeLayout_shape_endColor;
    }

    @Override
    public int getRadius() {
        return R.styleable.ShapeRelativeLayout_shape_radius;
    }

    @Override
    public int getBottomLeftRadius() {
        return R.styleable.ShapeRelativeLayout_shape_bottomLeftRadius;
    }

    @Override
    public int getDashWidth() {
        return R.styleable.ShapeRelativeLayout_shape_dashWidth;
    }

    @Override
    public int getStrokeColor() {
        return R.styleable.ShapeRelativeLayout_shape_strokeColor;
    }

    @Override
    public int getStrokeWidth() {
        return R.styleable.ShapeRelativeLayout_shape_strokeWidth;
    }

    @Override
    public int getSolidPressedColor() {
        return R.styleable.ShapeRelativeLayout_shape_solidPressedColor;
    }

    @Override
    public int getInnerRadiusRatio() {
        return R.styleable.ShapeRelativeLayout_shape_innerRadiusRatio;
    }

    @Override
    public int getStrokeDisabledColor() {
        return R.styleable.ShapeRelativeLayout_shape_strokeDisabledColor;
    }

    @Override
    public int getInnerRadius() {
        return R.styleable.ShapeRelativeLayout_shape_innerRadius;
    }

    @Override
    public int getGradientRadius() {
        return R.styleable.ShapeRelativeLayout_shape_gradientRadius;
    }
}
