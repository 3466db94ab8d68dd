/*
 * Concrete binding for the change-date layout: it locates six views, keeps a dirty-flag word and
 * wires one click listener on actionText to the current fragment. The constructor maps the views,
 * creates the listener and calls invalidateAll, whose flag 0x4 makes the first executeBindings
 * attach it. setFragment stores the fragment and sets 0x2. The click path reads mFragment only
 * when a click arrives and calls its onActionClick if it is non-null.
 */
package com.beldetra.walk.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeEditText;
import com.beldetra.walk.BR;
import com.beldetra.walk.R;

import unnamed.ClickListener;

public class ToolChangeDateLayoutBindingImpl extends ToolChangeDateLayoutBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slots 0 and 1, the root and actionText,
        // are not in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flTranslucent, 2);
        sViewsWithIds.put(R.id.iv_finish, 3);
        sViewsWithIds.put(R.id.barTitle, 4);
        sViewsWithIds.put(R.id.changeDateDetail, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = -1;

    public ToolChangeDateLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ToolChangeDateLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot-to-field mapping: 4 barTitle, 5 changeDateDetail, 2 flTranslucent, 3 iv_finish, 1
        // actionText.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (ShapeEditText) bindings[5]
            , (FrameLayout) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // Runs after mCallback1 is created, so the queued full rebind has a listener to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.beldetra.walk.viewmodel.ToolHealthResportViewModel) variable);
        }
        else if (BR.click == variableId) {
            // The fragment arrives under the click variable id, not under a fragment id.
            setFragment((com.beldetra.walk.tool.fragment.ToolChangeDateFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.beldetra.walk.viewmodel.ToolHealthResportViewModel ViewModel) {
    }
    @Override
    public void setFragment(@Nullable com.beldetra.walk.tool.fragment.ToolChangeDateFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 marks a fragment change without 0x4, so executeBindings does not reattach
            // the listener; it needs no refresh because it reads mFragment on each click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Example: after the constructor the flags are 0x4, 0x4 & 0x4 is non-zero, and the
        // listener is set; after only setFragment they are 0x2, 0x2 & 0x4 is 0, and that step is
        // skipped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and then clearing under the lock lets a change made during binding mark the
            // binding dirty again instead of being lost.
            mDirtyFlags = 0;
        }
        // the click listener is attached only on a full rebind
        if ((dirtyFlags & 0x4L) != 0) {

            this.actionText.setOnClickListener(mCallback1);
        }
    }


    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        com.beldetra.walk.tool.fragment.ToolChangeDateFragment fragment = mFragment;



        // A click before setFragment, or after null is passed, does nothing.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {




            fragment.onActionClick();
        }
    }
}
