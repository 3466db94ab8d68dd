/*
 * Declares one index getter per shape attribute. They fall into these groups: shape kind and size,
 * solid fill colors for the normal, pressed, disabled, focused and selected states, corner radii,
 * gradient settings, stroke colors, width and dash, ring sizes, and shadow. Each implementation
 * returns the positions in its own styleable array, so the same lookups work for views whose
 * arrays order the attributes differently.
 */
package unnamed;

/**
 * Where each shape attribute sits in a view's styleable: a Shape* view reads its TypedArray through these
 * indexes, so one drawing code serves every view whose styleable lists the shape attributes.
 */
public interface StyleableIndexes {
    int getShape();

    int getWidth();

    int getHeight();

    /**
     * The pressed, disabled, focused and selected variants mirror the stroke colors further down,
     * one per view state.
     */
    int getSolidColor();

    int getSolidPressedColor();

    int getSolidDisabledColor();

    int getSolidFocusedColor();

    int getSolidSelectedColor();

    int getRadius();

    int getTopLeftRadius();

    int getTopRightRadius();

    int getBottomLeftRadius();

    int getBottomRightRadius();

    int getStartColor();

    int getCenterColor();

    int getEndColor();

    int getUseLevel();

    int getAngle();

    int getGradientType();

    int getCenterX();

    int getCenterY();

    int getGradientRadius();

    int getStrokeColor();

    int getStrokePressedColor();

    int getStrokeDisabledColor();

    int getStrokeFocusedColor();

    int getStrokeSelectedColor();

    int getStrokeWidth();

    int getDashWidth();

    int getDashGap();

    int getInnerRadius();

    int getInnerRadiusRatio();

    int getThickness();

    int getThicknessRatio();

    int getShadowColor();

    int getShadowSize();

    int getShadowOffsetX();

    int getShadowOffsetY();
}
