/*
 * Binds the sports screen: four texts and the list/empty visibility come from five LiveData on the
 * view model, and two views send clicks to the fragment. Setter bits 0x20 and 0x40, LiveData bits
 * 0 to 4 and the setup bit 0x80 collect in mDirtyFlags. executeBindings takes them under the lock,
 * re-reads only the LiveData whose masks are hit, then updates the matching views. Every LiveData
 * mask contains 0x20 and 0x80, so a new view model or invalidateAll refreshes all five and moves
 * their registrations.
 */
package com.beldetra.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.beldetra.walk.BR;
import com.beldetra.walk.tool.fragment.ToolSportsFragment;
import com.beldetra.walk.viewmodel.ToolSportsViewModel;

import unnamed.ClickListener;

/**
 * Shows the type name and the three totals; hasData switches between the list and the empty text.
 * Back calls click.goBack(), the type name click.showTypePopup().
 */
public class ToolFragmentSportsBindingImpl extends ToolFragmentSportsBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings finds all eight views through their layout tags alone,
        // which gives the slots 0 to 7 used below.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ToolFragmentSportsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root sits in slot 0, the list in slot 6 and the type name in slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ToolFragmentSportsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 local fields: typeNameLive, distanceLive, timeLive, caloriesLive, hasDataLive.
        super(bindingComponent, root, 5
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // The parent fields are assigned by this point, so their tags are cleared here like the
        // rest.
        this.recyclerView.setTag(null);
        this.typeView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new unnamed.ClickListener(this, 1);
        mCallback2 = new unnamed.ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the setup bit is set, yet it sits in every mask, so the first pass reads all
            // LiveData and attaches both listeners.
            mDirtyFlags = 0x80L;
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
            setViewModel((ToolSportsViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((ToolSportsFragment) variable);
        }
        else {
            // Any other id leaves the binding unchanged and reports false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ToolSportsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 hits all five LiveData masks, so switching view models re-registers every
            // observer on the new instance, or drops them all when the value is null.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable ToolSportsFragment Click) {
        this.mClick = Click;
        synchronized(this) {
            // Read at click time only.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.click);
        // Bit 0x40 is in no mask, so the rebind it requests only clears it, and the click reads
        // mClick when it fires.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: hasDataLive is field 4, so its change sets 1 << 4 = 0x10. That bit meets only
        // the 0xb0 mask, so only the two visibilities are recomputed.
        if (localFieldId >= 0 && localFieldId < 5 && fieldId == BR._all) {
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
            // Clearing inside the lock lets changes that arrive mid-pass queue a new rebind
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ToolSportsViewModel viewModel = mViewModel;
        java.lang.String viewModelTypeNameLiveGet = null;
        java.lang.String viewModelDistanceLiveGet = null;
        java.lang.String viewModelTimeLiveGet = null;
        java.lang.String viewModelCaloriesLiveGet = null;
        // Both start at 0, which is View.VISIBLE, but they are applied only under the same mask
        // that recomputes them.
        int listVisibility = 0;
        int emptyVisibility = 0;

        // Each LiveData bit is read with the view model (0x20) and setup (0x80) bits.
        if ((dirtyFlags & 0xa1L) != 0) {
            MutableLiveData<java.lang.String> viewModelTypeNameLive = viewModel != null ? viewModel.typeNameLive() : null;
            updateLiveDataRegistration(0, viewModelTypeNameLive);
            viewModelTypeNameLiveGet = viewModelTypeNameLive != null ? viewModelTypeNameLive.getValue() : null;
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            MutableLiveData<java.lang.String> viewModelDistanceLive = viewModel != null ? viewModel.distanceLive() : null;
            updateLiveDataRegistration(1, viewModelDistanceLive);
            viewModelDistanceLiveGet = viewModelDistanceLive != null ? viewModelDistanceLive.getValue() : null;
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            MutableLiveData<java.lang.String> viewModelTimeLive = viewModel != null ? viewModel.timeLive() : null;
            updateLiveDataRegistration(2, viewModelTimeLive);
            viewModelTimeLiveGet = viewModelTimeLive != null ? viewModelTimeLive.getValue() : null;
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            MutableLiveData<java.lang.String> viewModelCaloriesLive = viewModel != null ? viewModel.caloriesLive() : null;
            updateLiveDataRegistration(3, viewModelCaloriesLive);
            viewModelCaloriesLiveGet = viewModelCaloriesLive != null ? viewModelCaloriesLive.getValue() : null;
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            MutableLiveData<java.lang.Boolean> viewModelHasDataLive = viewModel != null ? viewModel.hasDataLive() : null;
            updateLiveDataRegistration(4, viewModelHasDataLive);
            // safeUnbox turns a null Boolean into false, so a missing view model or an unset value
            // shows the empty text and hides the list.
            boolean hasData = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasDataLive != null ? viewModelHasDataLive.getValue() : null);
            // The two values are always opposite, so exactly one of the list and the empty text is
            // visible.
            listVisibility = hasData ? android.view.View.VISIBLE : android.view.View.GONE;
            emptyVisibility = hasData ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {
            // Listeners are set only when the setup bit is present, not on every data change.
            this.mboundView1.setOnClickListener(mCallback1);
            this.typeView.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            // A null string shows empty text, and the adapter skips views whose text has not
            // changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeView, viewModelTypeNameLiveGet);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelDistanceLiveGet);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelTimeLiveGet);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelCaloriesLiveGet);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            // Visibility is the only property this binding writes on the list.
            this.recyclerView.setVisibility(listVisibility);
            this.mboundView7.setVisibility(emptyVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // click
        ToolSportsFragment click = mClick;
        // With no click target, every click is ignored whatever its source.
        if (click == null) {
            return;
        }
        // Source ids other than 1 and 2 match no case and do nothing.
        switch(sourceId) {
            case 1: click.goBack(); break;
            case 2: click.showTypePopup(); break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.typeNameLive()
        flag 1 (0x2L): viewModel.distanceLive()
        flag 2 (0x4L): viewModel.timeLive()
        flag 3 (0x8L): viewModel.caloriesLive()
        flag 4 (0x10L): viewModel.hasDataLive()
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): click
        flag 7 (0x80L): null
    flag mapping end*/
}
