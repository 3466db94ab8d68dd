/*
 * Connects the sport tab's layout to a ToolMainSportViewModel and a click handler through one bit
 * mask, mDirtyFlags. Setters and LiveData change callbacks OR bits into the mask under the
 * instance lock and ask for a rebind. executeBindings takes the mask and clears it, re-reads only
 * the LiveData whose bits are set, re-registers their observers and pushes the strings into six
 * text views. Nine ClickListener objects, each carrying a source id from 1 to 9, are attached
 * once. They call back into _internalCallbackOnClick, which forwards to whatever handler is
 * current at click time.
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
import com.beldetra.walk.tool.fragment.ToolMainSportFragment;
import com.beldetra.walk.viewmodel.ToolMainSportViewModel;

import unnamed.ClickListener;

/**
 * Binding for the sport tab: six LiveData texts (three rank names, the slogan, current and target
 * weight) and nine click targets routed to the handler.
 */
public class ToolFragmentMainSportBindingImpl extends ToolFragmentMainSportBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that have an id but no binding expression get slots 16 to 33 of the bindings
        // array. Slots 0 to 15 hold the root and the views with expressions or listeners, which
        // are found by their layout tags.
        sViewsWithIds.put(R.id.ivAdd, 16);
        sViewsWithIds.put(R.id.pentagonOne, 17);
        sViewsWithIds.put(R.id.pentagonTwo, 18);
        sViewsWithIds.put(R.id.pentagonThree, 19);
        sViewsWithIds.put(R.id.linearLayout5, 20);
        sViewsWithIds.put(R.id.linearLayout6, 21);
        sViewsWithIds.put(R.id.linearLayout7, 22);
        sViewsWithIds.put(R.id.linearLayout8, 23);
        sViewsWithIds.put(R.id.linearLayout9, 24);
        sViewsWithIds.put(R.id.linearLayout10, 25);
        sViewsWithIds.put(R.id.shapeConstraintLayout, 26);
        sViewsWithIds.put(R.id.shapeConstraintLayout2, 27);
        sViewsWithIds.put(R.id.shapeConstraintLayout3, 28);
        sViewsWithIds.put(R.id.textView5, 29);
        sViewsWithIds.put(R.id.textView6, 30);
        sViewsWithIds.put(R.id.view3, 31);
        sViewsWithIds.put(R.id.view5, 32);
        sViewsWithIds.put(R.id.view6, 33);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public ToolFragmentMainSportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the length of the bindings array and must stay one above the highest slot in
        // sViewsWithIds, which is 33.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the base constructor's parameter order, not slot order, so slot 27 is
     * passed before slot 26. A slot that maps to a view of another type fails here with a
     * ClassCastException.
     */
    private ToolFragmentMainSportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 local fields, one per observed LiveData: rankName1..3, slogan, weightValue, targetValue.
        super(bindingComponent, root, 6
            , (com.hjq.shape.view.ShapeTextView) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[16]
            , (com.garrilix.mvvm.widget.PentagonalView) bindings[17]
            , (com.garrilix.mvvm.widget.PentagonalView) bindings[18]
            , (com.garrilix.mvvm.widget.PentagonalView) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[27]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[26]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[28]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[12]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[14]
            , (com.hjq.shape.view.ShapeTextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[33]
            );
        // Clears the tags that mapBindings used to locate these views, leaving each tag free for
        // other use.
        this.ivFirst.setTag(null);
        this.ivSecond.setTag(null);
        this.ivThird.setTag(null);
        this.llFirst.setTag(null);
        this.llSecond.setTag(null);
        this.tvStart.setTag(null);
        this.tvEnd.setTag(null);
        this.tvValueOne.setTag(null);
        this.tvValueTwo.setTag(null);
        this.tvValueThree.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later. Each
        // listener created next carries a source id from 1 to 9, and that id must match both a
        // case in _internalCallbackOnClick and the view it is attached to in executeBindings.
        setRootTag(root);
        // listeners
        mCallback1 = new unnamed.ClickListener(this, 1);
        mCallback2 = new unnamed.ClickListener(this, 2);
        mCallback3 = new unnamed.ClickListener(this, 3);
        mCallback4 = new unnamed.ClickListener(this, 4);
        mCallback5 = new unnamed.ClickListener(this, 5);
        mCallback6 = new unnamed.ClickListener(this, 6);
        mCallback7 = new unnamed.ClickListener(this, 7);
        mCallback8 = new unnamed.ClickListener(this, 8);
        mCallback9 = new unnamed.ClickListener(this, 9);
        // Runs last so every view and listener field is set before the first pass, which attaches
        // the listeners and reads all six values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The mask is only read or written under this lock, the same one executeBindings holds
        // while it takes and clears the mask.
        synchronized(this) {
            // 0x100 wires the listeners once and, being in every value mask, reads all six LiveData.
            mDirtyFlags = 0x100L;
        }
        // Schedules executeBindings instead of running it now, so several changes made together
        // are applied in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so a pending handler-only change (0x80) reports true even though
            // its pass changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for the two known variable ids; any other id changes nothing and
        // returns false.
        if (BR.viewModel == variableId) {
            // A value of another type throws ClassCastException here instead of being ignored.
            setViewModel((ToolMainSportViewModel) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((ToolMainSportFragment.SportClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ToolMainSportViewModel ViewModel) {
        // 0x40 is part of every value mask from 0x141 to 0x160, so a new view model makes the next
        // pass re-read and re-register all six LiveData. A null view model clears all six texts.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Tells listeners on this binding that viewModel changed, then schedules the pass.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable ToolMainSportFragment.SportClickHandler Handler) {
        this.handler = Handler;
        synchronized(this) {
            // Read at click time only, so no view is rebound for it.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    /**
     * Only a whole-value change (BR._all) of one of the six registered LiveData sets a bit. For
     * example, a new slogan arrives as id 3 and sets 0x8, so the next pass matches only 0x148 and
     * rewrites mboundView5.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration; it is also the flag bit.
        if (localFieldId >= 0 && localFieldId < 6 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            // Returning true lets the base class schedule a rebind; false leaves the change
            // unhandled.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask in one locked step means a change that arrives during
            // the pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass uses one view model even if setViewModel runs meanwhile.
        ToolMainSportViewModel viewModel = this.viewModel;
        // Each value stays null unless its block below runs. The setText masks match the read
        // masks, so a view is never written with a value that was not read.
        java.lang.String viewModelRankName1Get = null;
        java.lang.String viewModelRankName2Get = null;
        java.lang.String viewModelRankName3Get = null;
        java.lang.String viewModelSloganGet = null;
        java.lang.String viewModelWeightValueGet = null;
        java.lang.String viewModelTargetValueGet = null;

        // 0x17f: the six LiveData, the view model and the setup flag; not the handler.
        if ((dirtyFlags & 0x17fL) != 0) {
            // For example, invalidateAll's 0x100 passes the outer check and every inner mask,
            // while a handler-only 0x80 skips them all. Here 0x141 means rankName1, the view model
            // or the setup flag.
            if ((dirtyFlags & 0x141L) != 0) {
                // With no view model the LiveData is null. Registering null in slot 0 drops any
                // observer on the previous LiveData, and the text becomes null.
                MutableLiveData<java.lang.String> viewModelRankName1 = viewModel != null ? viewModel.rankName1() : null;
                // Index 0 ties this LiveData's changes to flag 0x1 through onFieldChange.
                updateLiveDataRegistration(0, viewModelRankName1);
                viewModelRankName1Get = viewModelRankName1 != null ? viewModelRankName1.getValue() : null;
            }
            if ((dirtyFlags & 0x142L) != 0) {
                MutableLiveData<java.lang.String> viewModelRankName2 = viewModel != null ? viewModel.rankName2() : null;
                updateLiveDataRegistration(1, viewModelRankName2);
                viewModelRankName2Get = viewModelRankName2 != null ? viewModelRankName2.getValue() : null;
            }
            if ((dirtyFlags & 0x144L) != 0) {
                MutableLiveData<java.lang.String> viewModelRankName3 = viewModel != null ? viewModel.rankName3() : null;
                updateLiveDataRegistration(2, viewModelRankName3);
                viewModelRankName3Get = viewModelRankName3 != null ? viewModelRankName3.getValue() : null;
            }
            if ((dirtyFlags & 0x148L) != 0) {
                MutableLiveData<java.lang.String> viewModelSlogan = viewModel != null ? viewModel.slogan() : null;
                updateLiveDataRegistration(3, viewModelSlogan);
                viewModelSloganGet = viewModelSlogan != null ? viewModelSlogan.getValue() : null;
            }
            if ((dirtyFlags & 0x150L) != 0) {
                MutableLiveData<java.lang.String> viewModelWeightValue = viewModel != null ? viewModel.weightValue() : null;
                updateLiveDataRegistration(4, viewModelWeightValue);
                viewModelWeightValueGet = viewModelWeightValue != null ? viewModelWeightValue.getValue() : null;
            }
            if ((dirtyFlags & 0x160L) != 0) {
                MutableLiveData<java.lang.String> viewModelTargetValue = viewModel != null ? viewModel.targetValue() : null;
                updateLiveDataRegistration(5, viewModelTargetValue);
                viewModelTargetValueGet = viewModelTargetValue != null ? viewModelTargetValue.getValue() : null;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x100L) != 0) {
            // Listeners are attached only on the 0x100 pass. Each one resolves the handler at
            // click time, so changing the handler never requires attaching them again.
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView6.setOnClickListener(mCallback2);
            this.ivFirst.setOnClickListener(mCallback3);
            this.ivSecond.setOnClickListener(mCallback4);
            this.ivThird.setOnClickListener(mCallback5);
            this.mboundView10.setOnClickListener(mCallback6);
            this.mboundView11.setOnClickListener(mCallback7);
            this.llFirst.setOnClickListener(mCallback8);
            this.llSecond.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValueOne, viewModelRankName1Get);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValueTwo, viewModelRankName2Get);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValueThree, viewModelRankName3Get);
        }
        if ((dirtyFlags & 0x148L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelSloganGet);
        }
        if ((dirtyFlags & 0x150L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStart, viewModelWeightValueGet);
        }
        if ((dirtyFlags & 0x160L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEnd, viewModelTargetValueGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler
        ToolMainSportFragment.SportClickHandler handler = this.handler;
        // Clicks that arrive before setHandler, or after the handler is set to null, are dropped.
        if (handler == null) {
            return;
        }
        // Source ids map to views as attached in executeBindings: 1 mboundView1, 2 mboundView6, 3
        // to 5 ivFirst, ivSecond and ivThird, 6 mboundView10, 7 mboundView11, 8 llFirst, 9
        // llSecond. Any other id does nothing.
        switch(sourceId) {
            case 1: handler.openSportRank(); break;
            case 2: handler.nextText(); break;
            case 3: handler.openWalkingType(); break;
            case 4: handler.openRunningType(); break;
            case 5: handler.openCyclingType(); break;
            case 6: handler.openSports(); break;
            case 7: handler.openWeightHistory(); break;
            case 8: handler.onWeightClick(); break;
            case 9: handler.onTargetClick(); break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.rankName1()
        flag 1 (0x2L): viewModel.rankName2()
        flag 2 (0x4L): viewModel.rankName3()
        flag 3 (0x8L): viewModel.slogan()
        flag 4 (0x10L): viewModel.weightValue()
        flag 5 (0x20L): viewModel.targetValue()
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): handler
        flag 8 (0x100L): null
    flag mapping end*/
}
