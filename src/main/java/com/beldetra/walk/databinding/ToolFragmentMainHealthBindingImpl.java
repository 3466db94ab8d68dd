/*
 * Drives the health layout from a ToolMainHealthViewModel and routes its taps to a
 * HealthClickHandler. Each of the five LiveData values from the view model owns a dirty bit from
 * 0x1 to 0x10. The view model itself has 0x20, the handler 0x40 and a full invalidation 0x80.
 * Setters and LiveData callbacks OR these bits into mDirtyFlags. executeBindings snapshots and
 * clears them, then re-reads and re-registers only the LiveData whose own or parent bits are set.
 * It writes text and visibility, and on full invalidation it attaches the seven click listeners.
 * onClick maps the listener ids onto four handler actions.
 */
package com.beldetra.walk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beldetra.walk.BR;
import com.beldetra.walk.R;
import com.beldetra.walk.tool.fragment.ToolMainHealthFragment;
import com.beldetra.walk.viewmodel.ToolMainHealthViewModel;

public class ToolFragmentMainHealthBindingImpl extends ToolFragmentMainHealthBinding implements unnamed.ClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views located by id take slots 12 to 20. Slots 0 to 11 are the views whose tags the
        // constructor clears.
        sViewsWithIds.put(R.id.shapeConstraintLayout, 12);
        sViewsWithIds.put(R.id.textView9, 13);
        sViewsWithIds.put(R.id.imageView11, 14);
        sViewsWithIds.put(R.id.circularProgress, 15);
        sViewsWithIds.put(R.id.shapeConstraintLayout2, 16);
        sViewsWithIds.put(R.id.shapeConstraintLayout3, 17);
        sViewsWithIds.put(R.id.textView32, 18);
        sViewsWithIds.put(R.id.view, 19);
        sViewsWithIds.put(R.id.rvToolMainHealth, 20);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Slot 10, a text view that only receives mCallback5.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Slot 2, shows remainText.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Slot 4, shows targetText.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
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
    private final android.view.View.OnClickListener mCallback1;

    public ToolFragmentMainHealthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-one slots cover indices 0 to 20, the highest being the RecyclerView at 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ToolFragmentMainHealthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 local fields, one per observed LiveData: newsImageVisible, percentText, remainText,
        // stepCount and targetText.
        // These match registration ids 0 to 4 and the onFieldChange cases.
        super(bindingComponent, root, 5
            , (com.mikhaellopez.circularprogressbar.CircularProgressBar) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (com.hjq.shape.view.ShapeImageView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[12]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[16]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[19]
            );
        // super has already assigned the base fields such as ivLeft, so their tags can be cleared
        // before this class reads its own views from the array.
        this.ivLeft.setTag(null);
        this.ivRight.setTag(null);
        this.ivCenter.setTag(null);
        this.shapeImage.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvTitle.setTag(null);
        this.tvValue.setTag(null);
        this.tvLabel.setTag(null);
        this.tvUnit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new unnamed.ClickListener(this, 3);
        mCallback3 = new unnamed.ClickListener(this, 4);
        mCallback4 = new unnamed.ClickListener(this, 5);
        mCallback5 = new unnamed.ClickListener(this, 6);
        mCallback6 = new unnamed.ClickListener(this, 7);
        mCallback7 = new unnamed.ClickListener(this, 2);
        mCallback1 = new unnamed.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing. Every mask in executeBindings includes 0x80, so all
                // reads, writes and listener setups run on the next pass.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true after any setter or LiveData change until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any other id leaves state untouched and returns false. A variable of the wrong type
            // for a matched id throws ClassCastException at the cast.
            if (BR.viewModel == variableId) {
                setViewModel((ToolMainHealthViewModel) variable);
            }
            else if (BR.handler == variableId) {
                setHandler((ToolMainHealthFragment.HealthClickHandler) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ToolMainHealthViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is part of all five read masks, so a new view model makes the next pass
            // re-read and re-register every LiveData. A null view model clears every text and
            // hides shapeImage.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable ToolMainHealthFragment.HealthClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Changing the handler needs no view update, because onClick reads mHandler on each
            // tap.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts object to the LiveData type kept in that slot. Returning true tells the
        // base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNewsImageVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelPercentText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelRemainText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelStepCount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelTargetText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNewsImageVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNewsImageVisible, int fieldId) {
        // Any fieldId other than BR._all is ignored and returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPercentText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPercentText, int fieldId) {
        // Bit 0x2 feeds the 0xa2 block, which refreshes only tvUnit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRemainText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRemainText, int fieldId) {
        // Bit 0x4 refreshes only mboundView2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStepCount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelStepCount, int fieldId) {
        // Bit 0x8 refreshes only tvTitle.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTargetText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTargetText, int fieldId) {
        // Bit 0x10 refreshes only mboundView4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
            // Snapshot and clear under the lock. Bits set by a setter or a LiveData change during
            // the pass stay in mDirtyFlags for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPercentTextGet = null;
        // Read once into a local, so the whole pass uses one view model even if setViewModel runs
        // meanwhile.
        com.beldetra.walk.viewmodel.ToolMainHealthViewModel viewModel = mViewModel;
        int viewModelNewsImageVisibleViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelNewsImageVisible = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPercentText = null;
        java.lang.String viewModelRemainTextGet = null;
        java.lang.String viewModelStepCountGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRemainText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStepCount = null;
        java.lang.String viewModelTargetTextGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTargetText = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelNewsImageVisibleGet = false;

        // 0xbf is every bit except the handler bit 0x40. For example, setHandler alone leaves
        // dirtyFlags at 0x40, so 0x40 & 0xbf and 0x40 & 0x80 are both 0 and the pass changes
        // nothing.
        if ((dirtyFlags & 0xbfL) != 0) {


            // 0xa1 is newsImageVisible (0x1), viewModel (0x20) and setup (0x80). The same split
            // gives 0xa2 for percentText, 0xa4 for remainText, 0xa8 for stepCount and 0xb0 for
            // targetText.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.newsImageVisible()
                        viewModelNewsImageVisible = viewModel.newsImageVisible();
                    }
                // Called even when the reference is null, so that slot 0 follows the current view
                // model rather than an earlier one.
                updateLiveDataRegistration(0, viewModelNewsImageVisible);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.newsImageVisible().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelNewsImageVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNewsImageVisible != null ? viewModelNewsImageVisible.getValue() : null);
                if((dirtyFlags & 0xa1L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelNewsImageVisibleGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.newsImageVisible().getValue()) ? View.VISIBLE : View.GONE
                    viewModelNewsImageVisibleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelNewsImageVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.percentText()
                        viewModelPercentText = viewModel.percentText();
                    }
                updateLiveDataRegistration(1, viewModelPercentText);


                    // A null LiveData and a null value both leave the string null, and setText
                    // then shows empty text.
                    if (viewModelPercentText != null) {
                        // read viewModel.percentText().getValue()
                        viewModelPercentTextGet = viewModelPercentText.getValue();
                    }
            }
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.remainText()
                        viewModelRemainText = viewModel.remainText();
                    }
                updateLiveDataRegistration(2, viewModelRemainText);


                    if (viewModelRemainText != null) {
                        // read viewModel.remainText().getValue()
                        viewModelRemainTextGet = viewModelRemainText.getValue();
                    }
            }
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.stepCount()
                        viewModelStepCount = viewModel.stepCount();
                    }
                updateLiveDataRegistration(3, viewModelStepCount);


                    if (viewModelStepCount != null) {
                        // read viewModel.stepCount().getValue()
                        viewModelStepCountGet = viewModelStepCount.getValue();
                    }
            }
            // Example: targetText changing alone gives dirtyFlags 0x10. This matches 0xb0 here and
            // at the mboundView4 write but no other mask, so only that text view is touched.
            if ((dirtyFlags & 0xb0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.targetText()
                        viewModelTargetText = viewModel.targetText();
                    }
                updateLiveDataRegistration(4, viewModelTargetText);


                    if (viewModelTargetText != null) {
                        // read viewModel.targetText().getValue()
                        viewModelTargetTextGet = viewModelTargetText.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {

            // Listeners are set only on full invalidation (0x80), which the constructor triggers.
            // Later view-model or handler changes leave them as they are.
            this.ivLeft.setOnClickListener(mCallback1);
            this.ivRight.setOnClickListener(mCallback2);
            this.ivCenter.setOnClickListener(mCallback4);
            // shapeImage keeps its listener even while GONE and opens the news page once it is
            // visible.
            this.shapeImage.setOnClickListener(mCallback6);
            this.mboundView10.setOnClickListener(mCallback5);
            this.tvValue.setOnClickListener(mCallback7);
            this.tvLabel.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // safeUnbox turns a null Boolean into false, so shapeImage is GONE until
            // newsImageVisible holds true.
            this.shapeImage.setVisibility(viewModelNewsImageVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelRemainTextGet);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelTargetTextGet);
        }
        // stepCount fills tvTitle and percentText fills tvUnit. tvValue and tvLabel get no bound
        // text and act only as click targets.
        if ((dirtyFlags & 0xa8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelStepCountGet);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUnit, viewModelPercentTextGet);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View view) {
        // handler
        ToolMainHealthFragment.HealthClickHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // Ids 1 and 2 (ivLeft, tvValue) open the day target, 3 and 4 (ivRight, tvLabel) the health
        // assessment, 5 and 6 (ivCenter, mboundView10) the day step info, and 7 (shapeImage) the
        // news page. An unknown id or a null handler does nothing.
        switch(sourceId) {
            case 1: {
                // The handler is taken from the field when the tap arrives, so whichever handler
                // is current at that moment receives the call.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.openDayTarget();
                }
                break;
            }
            case 2: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.openDayTarget();
                }
                break;
            }
            case 3: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.openHealthAssess();
                }
                break;
            }
            case 4: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.openHealthAssess();
                }
                break;
            }
            case 5: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.openDayStepInfo();
                }
                break;
            }
            case 6: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.openDayStepInfo();
                }
                break;
            }
            case 7: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.openNewsPage();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.newsImageVisible()
        flag 1 (0x2L): viewModel.percentText()
        flag 2 (0x4L): viewModel.remainText()
        flag 3 (0x8L): viewModel.stepCount()
        flag 4 (0x10L): viewModel.targetText()
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): handler
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.newsImageVisible().getValue() is false
        flag 9 (0x200L): viewModel.newsImageVisible().getValue() is true
    flag mapping end*/
}
