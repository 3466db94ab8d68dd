/*
 * Collects the sport result screen's root and seven child views into one binding object, with no
 * bound values or listeners. The static id table gives each child id a slot from 1 to 7.
 * mapBindings fills an eight-slot array with the root in slot 0, and the private constructor hands
 * slots 1 to 7 to the parent in that order. Construction marks a single dirty bit, and the first
 * executeBindings call only clears it, since nothing is bound.
 */
package com.beldetra.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** No variables and no expressions: the views are found by id and the fragment fills them. */
public class ToolFragmentSportResultBindingImpl extends ToolFragmentSportResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the casts in the private constructor: slot 1 is cast to
        // ImageView and slots 2 to 7 to TextView, so reordering one side alone breaks a cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.beldetra.walk.R.id.ivBack, 1);
        sViewsWithIds.put(com.beldetra.walk.R.id.tvType, 2);
        sViewsWithIds.put(com.beldetra.walk.R.id.tvLength, 3);
        sViewsWithIds.put(com.beldetra.walk.R.id.tvTime, 4);
        sViewsWithIds.put(com.beldetra.walk.R.id.tvKcal, 5);
        sViewsWithIds.put(com.beldetra.walk.R.id.tvStartTime, 6);
        sViewsWithIds.put(com.beldetra.walk.R.id.tvEndTime, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ToolFragmentSportResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the array size: the root in slot 0 plus the seven ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ToolFragmentSportResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because no observable value is read, so nothing is ever
        // registered for change tracking.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with the single bit 0x1, so hasPendingBindings reports
            // true until executeBindings zeroes it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for every id, so setting any variable on this binding has no effect.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
