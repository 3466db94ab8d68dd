/*
 * Binds a day-target screen: one title LiveData from the view model goes to titleTv, and clicks on
 * iconView and mboundView3 go to the fragment's onMinusClick and onPlusClick. Setters and the
 * LiveData callback OR bits into mDirtyFlags, and executeBindings takes and clears them under the
 * lock, then re-reads and writes only what the bits select. invalidateAll sets bit 0x8, so the
 * first pass attaches both listeners and writes the title. Two ClickListener instances carry
 * source ids 1 and 2, which onClick uses to choose the fragment method.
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

public class ToolFragmentDayTargetBindingImpl extends ToolFragmentDayTargetBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 8 hold views found by id; slots 0 to 3 are bound views read in the
        // constructor, giving the array size 9.
        sViewsWithIds.put(R.id.titleTv, 4);
        sViewsWithIds.put(R.id.desTv1, 5);
        sViewsWithIds.put(R.id.desTv2, 6);
        sViewsWithIds.put(R.id.setStepSeekBar, 7);
        sViewsWithIds.put(R.id.text1Tv, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener minusClickListener;
    @Nullable
    private final android.view.View.OnClickListener plusClickListener;

    public ToolFragmentDayTargetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ToolFragmentDayTargetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes the base class's titleTv field, while slot 4, the view with R.id.titleTv,
        // fills the headerTv parameter; slot 7, R.id.setStepSeekBar, becomes stepSeekBar.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        this.iconView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.titleTv.setTag(null);
        setRootTag(root);
        // listeners
        minusClickListener = new ClickListener(this, 1);
        plusClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone forces a full pass, since both masks in executeBindings, 0x8 and
                // 0xb, contain it.
                mDirtyFlags = 0x8L;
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
            setViewModel((com.beldetra.walk.viewmodel.ToolDayTargetViewModel) variable);
        }
        else if (BR.click == variableId) {
            setFragment((com.beldetra.walk.tool.fragment.ToolDayTargetFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.beldetra.walk.viewmodel.ToolDayTargetViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in mask 0xb, so a new model has its title re-read and re-registered.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.beldetra.walk.tool.fragment.ToolDayTargetFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // Bit 0x4 is in no mask, so a new fragment rewrites nothing; onClick reads the field
            // at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title LiveData, exists, matching the 1 passed to the base
        // constructor.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle, int fieldId) {
        // Example: a title change sets 0x1; 0x1 & 0xb is nonzero, so the next pass sets the title
        // again, while 0x1 & 0x8 is zero, so the listeners are left alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        com.beldetra.walk.viewmodel.ToolDayTargetViewModel viewModel = this.viewModel;

        // 0xb is 0x8 for a full rebind, 0x2 for the model and 0x1 for the title.
        if ((dirtyFlags & 0xbL) != 0) {


                    // read viewModel.title
                    viewModelTitle = viewModel != null ? viewModel.getTitle() : null;
                    updateLiveDataRegistration(0, viewModelTitle);


                    // A missing model or an unset title leaves null, which titleTv then receives.
                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
        }
        // Listeners are set only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.iconView.setOnClickListener(minusClickListener);
            this.mboundView3.setOnClickListener(plusClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, viewModelTitleGetValue);
        }
    }
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // Any other source id does nothing, and in both cases a missing fragment turns the click
        // into a no-op.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // fragment
                com.beldetra.walk.tool.fragment.ToolDayTargetFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onMinusClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment
                com.beldetra.walk.tool.fragment.ToolDayTargetFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onPlusClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): fragment
        flag 3 (0x8L): null
    flag mapping end*/
}
