package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.hjq.shape.ShapeBackground;

/** Stand-in for ShapeView's ShapeFrameLayout: a FrameLayout whose background is built from its shape_* XML attributes. */
public class ShapeFrameLayout extends FrameLayout {

    /**
     * Only the constructor used for XML inflation exists here, whereas the library's class can
     * also be built in code from a Context alone.
     */
    public ShapeFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ShapeBackground.apply(this, attrs);
    }
}
