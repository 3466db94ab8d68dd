package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.ShapeBackground;

/** Stand-in for ShapeView's ShapeConstraintLayout: a ConstraintLayout whose background is built from its shape_* XML attributes. */
public class ShapeConstraintLayout extends ConstraintLayout {

    /**
     * Only the constructor used for XML inflation exists here, whereas the library's class can
     * also be built in code from a Context alone.
     */
    public ShapeConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ShapeBackground.apply(this, attrs);
    }
}
