/*
 * Binds a step-info screen's views to seven LiveData values of a view model and sends a click on
 * one image to the fragment. Setters and LiveData change callbacks only OR bits into mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the lock, re-reads
 * only the LiveData whose masks match, re-registers their observers, and writes text or visibility
 * to the matching views. invalidateAll sets bit 0x200, which every mask includes, so the first
 * pass after construction reads and writes everything.
 */
package com.beldetra.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.beldetra.walk.R;
import com.beldetra.walk.BR;

import unnamed.ClickListener;

/**
 * Serves as the ClickListener.ClickCallback handed to the listener built in the constructor; that
 * listener's source id arrives in onClick.
 */
public class ToolFragmentDayStepInfoBindingImpl extends ToolFragmentDayStepInfoBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps layout view ids to slots in the bindings array that mapBindings fills; slots 9 to
        // 20 are views found by id, while slots 0 to 8 are the bound views read in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleTv, 9);
        sViewsWithIds.put(R.id.layout1, 10);
        sViewsWithIds.put(R.id.text1Tv, 11);
        sViewsWithIds.put(R.id.icon1Iv, 12);
        sViewsWithIds.put(R.id.stepProgress, 13);
        sViewsWithIds.put(R.id.layout2, 14);
        sViewsWithIds.put(R.id.kmTitleTv, 15);
        sViewsWithIds.put(R.id.layout3, 16);
        sViewsWithIds.put(R.id.kcalTitleTv, 17);
        sViewsWithIds.put(R.id.recordTitleTv, 18);
        sViewsWithIds.put(R.id.lineView, 19);
        sViewsWithIds.put(R.id.recyclerView, 20);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;
    /**
     * Bound views that the base class does not expose: mboundView3 shows stepCount, mboundView4
     * shows target, and layoutVisibleView's visibility follows recordEmpty.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView layoutVisibleView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ToolFragmentDayStepInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 21 is the size of the bindings array, covering slots 0 to 20 used by the constructor
        // and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ToolFragmentDayStepInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of local observable fields, matching the LiveData ids 0 to 6 handled
        // in onFieldChange; the casts hand each slot's view to the base constructor in the order
        // of its parameters.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.view.View) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (com.beldetra.walk.widget.CircleStepProgressView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            );
        // Clearing the tags on bound views drops the layout tags used to find them, and setRootTag
        // lets the root view be mapped back to this binding.
        this.imageView.setTag(null);
        this.tvRecord.setTag(null);
        this.tvDate.setTag(null);
        this.tvCalorie.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.layoutVisibleView = (android.widget.TextView) bindings[8];
        this.layoutVisibleView.setTag(null);
        this.tvKm.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning instead of OR-ing replaces any pending bits with 0x200 alone; since every mask
        // tested in executeBindings contains 0x200, that one bit forces all reads and writes.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending work; the read takes the same lock the writers use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id other than BR.viewModel or BR.click returns false, telling the caller
        // this layout has no such variable; BR.click is stored as the fragment, and a value of the
        // wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.beldetra.walk.viewmodel.ToolDayStepInfoViewModel) variable);
        }
        else if (BR.click == variableId) {
            setFragment((com.beldetra.walk.tool.fragment.ToolDayStepInfoFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.beldetra.walk.viewmodel.ToolDayStepInfoViewModel ViewModel) {
        // The model is stored before bit 0x80 is set, and 0x80 is in every field mask, so the next
        // pass re-reads and re-registers all seven LiveData values from the new model.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.beldetra.walk.tool.fragment.ToolDayStepInfoFragment Fragment) {
        // Bit 0x100 is in no mask tested by executeBindings, so a new fragment rewrites no view;
        // onClick reads this field at click time instead.
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration in executeBindings, 0 for
        // stepCount through 6 for date; a true result schedules a rebind, and an unknown id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onStepCountChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onKmChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onKcalChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onTargetChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onRecordChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onEmptyChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onDateChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of the seven handlers sets one bit, 0x1 to 0x40 in flag-mapping order, and returns
     * true.
     */
    private boolean onStepCountChanged(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStepCount, int fieldId) {
        // Only BR._all, the id delivered for a LiveData change, marks the field dirty. Any other id
        // leaves the flags as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives the km read and the tvKm write.
     */
    private boolean onKmChanged(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelKm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives the kcal read and the tvCalorie write.
     */
    private boolean onKcalChanged(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelKcal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives the target read and the mboundView4 write.
     */
    private boolean onTargetChanged(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTarget, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives the record read and the tvRecord write.
     */
    private boolean onRecordChanged(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRecord, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives the recordEmpty read and the layoutVisibleView visibility.
     */
    private boolean onEmptyChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRecordEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives the date read and the tvDate write.
     */
    private boolean onDateChanged(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a change arriving while views are
        // being written sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelStepCount = null;
        java.lang.String viewModelStepCountGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelKm = null;
        java.lang.String viewModelKmGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelKcal = null;
        java.lang.String viewModelKcalGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTarget = null;
        java.lang.String viewModelTargetGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelRecord = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDate = null;
        java.lang.String viewModelDateGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelRecordEmpty = null;
        boolean viewModelRecordEmptyGetValue = false;
        java.lang.String viewModelRecordGetValue = null;
        // The model is read once into a local; if it is null, every LiveData below is null, each
        // TextView receives null text, and recordEmpty counts as false.
        com.beldetra.walk.viewmodel.ToolDayStepInfoViewModel viewModel = this.viewModel;
        int viewModelRecordEmptyViewGONEViewVISIBLE = 0;

        // 0x2ff is the union of every field mask below, so the whole read block is skipped when
        // only the fragment bit 0x100 is set.
        if ((dirtyFlags & 0x2ffL) != 0) {


            // 0x281 = full rebind 0x200 | view model 0x80 | stepCount 0x1, and each later mask
            // pairs 0x280 with its own field bit. A stepCount change alone (0x1) matches only here
            // and at the mboundView3 write.
            if ((dirtyFlags & 0x281L) != 0) {
                    // read viewModel.stepCount
                    viewModelStepCount = viewModel != null ? viewModel.getStepCount() : null;
                    // Registering under local field 0 routes later stepCount changes to
                    // onFieldChange case 0, which sets bit 0x1.
                    updateLiveDataRegistration(0, viewModelStepCount);


                    // A LiveData that holds no value yet gives null, and that null is what
                    // mboundView3 then receives.
                    if (viewModelStepCount != null) {
                        // read viewModel.stepCount.getValue()
                        viewModelStepCountGetValue = viewModelStepCount.getValue();
                    }
            }
            // km uses local field 1; 0x282 matches on a full rebind, a new model or a km change.
            if ((dirtyFlags & 0x282L) != 0) {
                    // read viewModel.km
                    viewModelKm = viewModel != null ? viewModel.getKm() : null;
                    updateLiveDataRegistration(1, viewModelKm);


                    if (viewModelKm != null) {
                        // read viewModel.km.getValue()
                        viewModelKmGetValue = viewModelKm.getValue();
                    }
            }
            if ((dirtyFlags & 0x284L) != 0) {
                    // read viewModel.kcal
                    viewModelKcal = viewModel != null ? viewModel.getKcal() : null;
                    updateLiveDataRegistration(2, viewModelKcal);


                    if (viewModelKcal != null) {
                        // read viewModel.kcal.getValue()
                        viewModelKcalGetValue = viewModelKcal.getValue();
                    }
            }
            if ((dirtyFlags & 0x288L) != 0) {
                    // read viewModel.target
                    viewModelTarget = viewModel != null ? viewModel.getTarget() : null;
                    updateLiveDataRegistration(3, viewModelTarget);


                    if (viewModelTarget != null) {
                        // read viewModel.target.getValue()
                        viewModelTargetGetValue = viewModelTarget.getValue();
                    }
            }
            // record uses local field 4 and feeds tvRecord.
            if ((dirtyFlags & 0x290L) != 0) {
                    // read viewModel.record
                    viewModelRecord = viewModel != null ? viewModel.getRecord() : null;
                    updateLiveDataRegistration(4, viewModelRecord);


                    if (viewModelRecord != null) {
                        // read viewModel.record.getValue()
                        viewModelRecordGetValue = viewModelRecord.getValue();
                    }
            }
            // Example: recordEmpty true gives View.GONE, while false, null or a missing model
            // gives View.VISIBLE.
            if ((dirtyFlags & 0x2a0L) != 0) {
                    // read viewModel.recordEmpty
                    viewModelRecordEmpty = viewModel != null ? viewModel.getRecordEmpty() : null;
                    updateLiveDataRegistration(5, viewModelRecordEmpty);


                    // safeUnbox turns a null Boolean into false, so an unset recordEmpty leaves
                    // layoutVisibleView visible.
                    if (viewModelRecordEmpty != null) {
                        // read viewModel.recordEmpty.getValue()
                        viewModelRecordEmptyGetValue = ViewDataBinding.safeUnbox(viewModelRecordEmpty.getValue());
                    }


                    if((dirtyFlags & 0x2a0L) != 0) {
                        if(viewModelRecordEmptyGetValue) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                    // read viewModel.recordEmpty.getValue() ? View.GONE : View.VISIBLE
                    viewModelRecordEmptyViewGONEViewVISIBLE = ((viewModelRecordEmptyGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x2c0L) != 0) {
                    // read viewModel.date
                    viewModelDate = viewModel != null ? viewModel.getDate() : null;
                    // date uses local field 6 and feeds tvDate.
                    updateLiveDataRegistration(6, viewModelDate);


                    if (viewModelDate != null) {
                        // read viewModel.date.getValue()
                        viewModelDateGetValue = viewModelDate.getValue();
                    }
            }
        }
        // The click listener is attached only on a full rebind, which the constructor's
        // invalidateAll guarantees once.
        if ((dirtyFlags & 0x200L) != 0) {
            this.imageView.setOnClickListener(mCallback1);
        }
        // Each write uses the same mask as its read, so a view is touched only when its value was
        // re-read in this pass; for example, a kcal change alone (0x4) matches 0x284 and updates
        // tvCalorie only.
        if ((dirtyFlags & 0x290L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRecord, viewModelRecordGetValue);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, viewModelDateGetValue);
        }
        if ((dirtyFlags & 0x284L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCalorie, viewModelKcalGetValue);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelStepCountGetValue);
        }
        if ((dirtyFlags & 0x288L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelTargetGetValue);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {
            // GONE hides the view and frees its space when there are no records.
            this.layoutVisibleView.setVisibility(viewModelRecordEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x282L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvKm, viewModelKmGetValue);
        }
    }
    /**
     * Only one listener, with source id 1, exists here, so sourceId is not checked; a click before
     * setFragment, or after the fragment is set to null, does nothing.
     */
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment
        com.beldetra.walk.tool.fragment.ToolDayStepInfoFragment fragment = this.fragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            fragment.onImageClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.stepCount
        flag 1 (0x2L): viewModel.km
        flag 2 (0x4L): viewModel.kcal
        flag 3 (0x8L): viewModel.target
        flag 4 (0x10L): viewModel.record
        flag 5 (0x20L): viewModel.recordEmpty
        flag 6 (0x40L): viewModel.date
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): fragment
        flag 9 (0x200L): null
        flag 10 (0x400L): viewModel.recordEmpty.getValue() ? View.GONE : View.VISIBLE
        flag 11 (0x800L): viewModel.recordEmpty.getValue() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
