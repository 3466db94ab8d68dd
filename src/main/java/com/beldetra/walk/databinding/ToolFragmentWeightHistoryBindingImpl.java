/*
 * Concrete binding for the weight history screen, with no observed data. It maps fifteen view
 * slots, keeps the root and three clickable views, and wires back, history and add taps to the
 * fragment. The dirty mask only gates the one-time listener setup. setFragment sets a bit and
 * requests a rebind, but the click callback reads mFragment at the moment of the tap, so a later
 * fragment takes effect without new listeners. Source ids 1, 2 and 3 lead to onBackClick,
 * onWeightClick and onTargetClick.
 */
package com.beldetra.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.beldetra.walk.BrIds;

import unnamed.ClickListener;

public class ToolFragmentWeightHistoryBindingImpl extends ToolFragmentWeightHistoryBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 14 are views with an id but no expression. Slots 0 to 3 hold the root and the
        // three views carrying click expressions, and the constructor casts by these indexes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.beldetra.walk.R.id.imageView9, 4);
        sViewsWithIds.put(com.beldetra.walk.R.id.titleTv, 5);
        sViewsWithIds.put(com.beldetra.walk.R.id.desTv1, 6);
        sViewsWithIds.put(com.beldetra.walk.R.id.tvWeightTarget, 7);
        sViewsWithIds.put(com.beldetra.walk.R.id.textView42, 8);
        sViewsWithIds.put(com.beldetra.walk.R.id.textView46, 9);
        sViewsWithIds.put(com.beldetra.walk.R.id.recy_weight_layout, 10);
        sViewsWithIds.put(com.beldetra.walk.R.id.recyclerView1, 11);
        sViewsWithIds.put(com.beldetra.walk.R.id.nodate_layou, 12);
        sViewsWithIds.put(com.beldetra.walk.R.id.imageView15, 13);
        sViewsWithIds.put(com.beldetra.walk.R.id.textView47, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ToolFragmentWeightHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots, because the highest index used is 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ToolFragmentWeightHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, since nothing is observed; so onFieldChange has no slot to
        // dispatch. Through the parent's parameter order, bindings[1] becomes backIcon, [3]
        // addButton, [2] historyButton and [6] titleText.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.hjq.shape.view.ShapeTextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (com.hjq.shape.view.ShapeTextView) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.beldetra.walk.widget.WeightRecycerView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.backIcon.setTag(null);
        this.addButton.setTag(null);
        this.historyButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new unnamed.ClickListener(this, 3);
        mCallback1 = new unnamed.ClickListener(this, 1);
        mCallback2 = new unnamed.ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the only bit executeBindings tests, so listener setup happens only after
            // invalidateAll; the 0x2 set by setFragment leaves the views as they are.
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
        // Only viewModel and click are known ids, and click goes to setFragment. Any other id
        // returns false, and a value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (BrIds.viewModel == variableId) {
            setViewModel((com.beldetra.walk.viewmodel.ToolWeightHistoryViewModel) variable);
        }
        else if (BrIds.click == variableId) {
            setFragment((com.beldetra.walk.tool.fragment.ToolWeightHistoryFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.beldetra.walk.viewmodel.ToolWeightHistoryViewModel ViewModel) {
    }
    @Override
    public void setFragment(@Nullable com.beldetra.walk.tool.fragment.ToolWeightHistoryFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 keeps hasPendingBindings true until the next pass, but no branch in
            // executeBindings tests it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BrIds.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is taken and cleared under the lock so that a bit set during the pass leads to
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached once per full pass; the listeners are final, so reattaching them is never
            // needed for a new fragment.
            this.backIcon.setOnClickListener(mCallback1);
            this.addButton.setOnClickListener(mCallback3);
            this.historyButton.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment
        com.beldetra.walk.tool.fragment.ToolWeightHistoryFragment fragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull;



        // Each case reads mFragment again so that the current fragment gets the tap; an unknown id
        // or a null fragment does nothing.
        switch(sourceId) {
            case 1: {
                // fragment
                fragment = mFragment;
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onBackClick();
                }
                break;
            }
            case 2: {
                // fragment
                fragment = mFragment;
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    // historyButton, id 2, lands here.
                    fragment.onWeightClick();
                }
                break;
            }
            case 3: {
                // fragment
                fragment = mFragment;
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    // addButton, id 3, lands here.
                    fragment.onTargetClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
}
