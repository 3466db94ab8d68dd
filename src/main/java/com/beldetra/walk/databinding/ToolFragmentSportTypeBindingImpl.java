/*
 * Binds the sport type screen: two text views show the view model's total and distance LiveData,
 * and a shape button runs the click variable's onStartSport. Setters, LiveData changes and
 * invalidateAll each set bits in mDirtyFlags and request a rebind. executeBindings takes and
 * clears those bits under the lock, then updates only the views whose masks intersect them. The
 * LiveData are re-read and re-registered on each such pass, so replacing the view model moves
 * observation to the new one.
 */
package com.beldetra.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.beldetra.walk.BR;
import com.beldetra.walk.R;
import com.beldetra.walk.tool.fragment.ToolSportTypeFragment;
import com.beldetra.walk.viewmodel.ToolSportTypeViewModel;

import unnamed.ClickListener;

/** Shows the total label and the distance from the view model; the start button calls click.onStartSport(). */
public class ToolFragmentSportTypeBindingImpl extends ToolFragmentSportTypeBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The include is a plain layout: it is found by its id and bound through its view binding.
        sViewsWithIds = new SparseIntArray();
        // Slot 4 lies above the four tagged views 0 to 3, which is why mapBindings is given 5
        // slots.
        sViewsWithIds.put(R.id.inTitle, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final com.hjq.shape.view.ShapeTextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ToolFragmentSportTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ToolFragmentSportTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: sportTypeTotal and sportTypeDistance.
        super(bindingComponent, root, 2
            , (bindings[4] != null) ? ToolIncludeTitleBarBinding.bind((android.view.View) bindings[4]) : null
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.hjq.shape.view.ShapeTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new unnamed.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting only 0x10 still refreshes everything, because both text masks (0x19 and
            // 0x1a) include it and the listener block checks it alone.
            mDirtyFlags = 0x10L;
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
        if (BR.click == variableId) {
            // A value of the wrong type throws ClassCastException here rather than making the
            // method return false.
            setClick((ToolSportTypeFragment.StartSportAction) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ToolSportTypeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClick(@Nullable ToolSportTypeFragment.StartSportAction Click) {
        this.mClick = Click;
        synchronized(this) {
            // Read at click time only.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        // Bit 0x4 matches none of the masks in executeBindings, so this rebind only clears it.
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ToolSportTypeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is part of both text masks, so a new view model, or null, re-reads both LiveData
            // and replaces their registrations.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: a new distance value reaches field 1 and sets 0x2. That bit meets only the 0x1a
        // mask, so only the distance text is rewritten. Other field ids, or changes to one
        // specific property, return false and mark nothing.
        if (localFieldId >= 0 && localFieldId < 2 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the bits are copied and then cleared inside the lock, a change that arrives
            // during the view updates sets fresh bits and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ToolSportTypeViewModel viewModel = mViewModel;
        java.lang.String viewModelSportTypeTotalGet = null;
        java.lang.String viewModelSportTypeDistanceGet = null;

        if ((dirtyFlags & 0x19L) != 0) {
            // With no view model this yields null, and registering null for slot 0 drops any
            // earlier observer there.
            MutableLiveData<java.lang.String> viewModelSportTypeTotal = viewModel != null ? viewModel.getSportTypeTotal() : null;
            updateLiveDataRegistration(0, viewModelSportTypeTotal);
            // The text is null when either the view model or its LiveData value is null, and the
            // text view then shows nothing.
            viewModelSportTypeTotalGet = viewModelSportTypeTotal != null ? viewModelSportTypeTotal.getValue() : null;
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            MutableLiveData<java.lang.String> viewModelSportTypeDistance = viewModel != null ? viewModel.getSportTypeDistance() : null;
            updateLiveDataRegistration(1, viewModelSportTypeDistance);
            viewModelSportTypeDistanceGet = viewModelSportTypeDistance != null ? viewModelSportTypeDistance.getValue() : null;
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {
            // The adapter skips the call when the text is unchanged, so an unchanged value causes
            // no relayout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelSportTypeTotalGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelSportTypeDistanceGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Attached only on a full refresh. The listener reads mClick when a click arrives, so
            // a later setClick needs no rebind.
            this.mboundView3.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // click
        ToolSportTypeFragment.StartSportAction click = mClick;
        // A null action makes the click do nothing.
        if (click != null) {
            click.onStartSport();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.sportTypeTotal
        flag 1 (0x2L): viewModel.sportTypeDistance
        flag 2 (0x4L): click
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
