package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.hjq.shape.ShapeBackground;

/** Stand-in for ShapeView's ShapeButton: an AppCompatButton whose background is built from its shape_* XML attributes. */
public class ShapeButton extends AppCompatButton {

    /**
     * Only the constructor used for XML inflation exists here, whereas the library's class can
     * also be built in code from a Context alone.
     */
    public ShapeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        ShapeBackground.apply(this, attrs);
    }
}
