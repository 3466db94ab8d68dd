/*
 * Concrete binding for tool_navigation_fragment: a four-entry id table tells mapBindings where to
 * store each view, and the private constructor casts the slots into the parent's constructor in
 * its parameter order. setVariable routes two variable ids, one to setViewModel and one to
 * setFragment. A binding pass only clears mDirtyFlags, which invalidateAll sets and
 * hasPendingBindings reads, each under the instance lock.
 */
package com.beldetra.walk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.beldetra.walk.BrIds;
import com.beldetra.walk.R;

public class ToolNavigationFragmentBindingImpl extends ToolNavigationFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 4 hold the id'd views; slot 0 is the root ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shapeTextView, 1);
        sViewsWithIds.put(R.id.navigationViewPager, 2);
        sViewsWithIds.put(R.id.shapeButton, 3);
        sViewsWithIds.put(R.id.shapeButtonInto, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ToolNavigationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the highest slot (4) plus one for the root; it must grow with the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ToolNavigationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (R.id.navigationViewPager) becomes navigationViewPager, slots 3 and 4 the two
        // buttons, and slot 1 (R.id.shapeTextView), although first in the table, is passed last as
        // shapeTextView.
        super(bindingComponent, root, 0
            , (com.beldetra.walk.widget.NavigationViewPager) bindings[2]
            , (com.hjq.shape.view.ShapeTextView) bindings[3]
            , (com.hjq.shape.view.ShapeTextView) bindings[4]
            , (com.hjq.shape.view.ShapeTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on root so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks work pending until executeBindings sets it to 0.
                mDirtyFlags = 0x4L;
        }
        // Queues a pass that ends in executeBindings; requested after the lock is released.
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
        // BrIds.viewModel goes to setViewModel and BrIds.click is cast to ToolNavigationFragment
        // for setFragment; any other id returns false, and a value of the wrong type makes the
        // cast throw.
        boolean variableSet = true;
        if (BrIds.viewModel == variableId) {
            setViewModel((com.beldetra.walk.viewmodel.NavigationViewModel) variable);
        }
        else if (BrIds.click == variableId) {
            setFragment((com.beldetra.walk.tool.fragment.ToolNavigationFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.beldetra.walk.viewmodel.NavigationViewModel ViewModel) {
    }
    public void setFragment(@Nullable com.beldetra.walk.tool.fragment.ToolNavigationFragment Fragment) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass; hasPendingBindings then returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
