package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.hjq.shape.ShapeBackground;

/** Stand-in for ShapeView's ShapeImageView: an AppCompatImageView whose background is built from its shape_* XML attributes. */
public class ShapeImageView extends AppCompatImageView {

    /**
     * Only the constructor used for XML inflation exists here, whereas the library's class can
     * also be built in code from a Context alone.
     */
    public ShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ShapeBackground.apply(this, attrs);
    }
}
