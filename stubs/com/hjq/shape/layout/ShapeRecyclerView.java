package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.ShapeBackground;

/** Stand-in for ShapeView's ShapeRecyclerView: a RecyclerView whose background is built from its shape_* XML attributes. */
public class ShapeRecyclerView extends RecyclerView {

    /**
     * Only the constructor used for XML inflation exists here, whereas the library's class can
     * also be built in code from a Context alone.
     */
    public ShapeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ShapeBackground.apply(this, attrs);
    }
}
