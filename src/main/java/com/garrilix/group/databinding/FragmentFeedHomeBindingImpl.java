/*
 * Keeps the feed home screen's header texts, service icon visibility and included default-page
 * layout in step with a view model's LiveData values and three settable variables. Setters and
 * LiveData change callbacks only OR bits into mDirtyFlags under the object lock and ask for a
 * rebind. executeBindings later takes and clears those bits and writes only to the views whose
 * bits are set. Clicks reach _internalCallbackOnClick through two ClickListener instances, and
 * that method reads the current click proxy at click time. The included layout gets pageData and
 * uiState, and its own pending bindings run at the end of each pass.
 */
package com.garrilix.group.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.garrilix.common.network.PageData;
import com.garrilix.common.network.Resource;
import com.garrilix.group.BR;

import unnamed.ClickListener;

/**
 * Binds the feed home layout to a FeedHomeViewModel, a PageData, a Resource ui state and a click
 * proxy, and is the click listener for its two clickable views. Bits of mDirtyFlags: 0x1
 * userName, 0x2 kefuVisible, 0x4 included page, 0x8 subtitle, 0x10 userMoney, 0x20 viewModel, 0x40
 * pageData, 0x80 clickProxy, 0x100 uiState, 0x200 full rebind. 0x400 and 0x800 record the
 * visibility branch.
 */
public class FragmentFeedHomeBindingImpl extends FragmentFeedHomeBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for the 18 binding slots of the layout. Slot 0, the root, holds one include,
        // layout_default_page, and that include's binding lands in slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"layout_default_page"},
            new int[] {6},
            new int[] {com.garrilix.common.R.layout.layout_default_page});
        // Maps view ids that have no binding expression to fixed slots 7 through 17, so
        // mapBindings can place those views in the array the superclass constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garrilix.group.R.id.flTranslucent, 7);
        sViewsWithIds.put(com.garrilix.group.R.id.iv_main_bg, 8);
        sViewsWithIds.put(com.garrilix.group.R.id.shapeFrameLayout, 9);
        sViewsWithIds.put(com.garrilix.group.R.id.ivHead, 10);
        sViewsWithIds.put(com.garrilix.group.R.id.linearLayoutCompat, 11);
        sViewsWithIds.put(com.garrilix.group.R.id.sfl_main, 12);
        sViewsWithIds.put(com.garrilix.group.R.id.textView3, 13);
        sViewsWithIds.put(com.garrilix.group.R.id.textView5, 14);
        sViewsWithIds.put(com.garrilix.group.R.id.rvRedPaper, 15);
        sViewsWithIds.put(com.garrilix.group.R.id.flAd, 16);
        sViewsWithIds.put(com.garrilix.group.R.id.gp_main, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentFeedHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an 18-element array of views indexed by the slot numbers above. The
        // private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentFeedHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observed local fields and matches the ids 0 to 4 that
        // onFieldChange handles. The slot order in this argument list must match the superclass
        // constructor's parameter order.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[17]
            , (com.garrilix.common.databinding.LayoutDefaultPageBinding) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.hjq.shape.layout.ShapeFrameLayout) bindings[12]
            , (com.hjq.shape.layout.ShapeFrameLayout) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            );
        // The layout's tags were only there so mapBindings could find the bound views, so they are
        // dropped once those views are held.
        this.withdrawIv.setTag(null);
        // Attaches the included binding to this one, so its rebind requests go through this
        // binding and it is refreshed within this binding's passes.
        setContainedBinding(this.layoutDefaultPage);
        this.ivService.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.moneyTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickListener(this, 2);
        mCallback2 = new ClickListener(this, 1);
        // Starts with the full-rebind bit set, so the first executeBindings writes every view and
        // attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x200 alone is enough because every mask tested in
                // executeBindings contains it.
                mDirtyFlags = 0x200L;
        }
        // The included layout keeps its own dirty state, so it has to be invalidated separately.
        layoutDefaultPage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There is pending work if either this binding or the included binding still has dirty
            // bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutDefaultPage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stays false for any id this layout does not declare, so the caller can tell that the
        // variable was not taken.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.group.viewmodel.FeedHomeViewModel) variable);
        }
        else if (BR.pageData == variableId) {
            setPageData((com.garrilix.common.network.PageData) variable);
        }
        else if (BR.clickProxy == variableId) {
            setClickProxy((com.garrilix.group.ui.fragment.FeedHomeFragment.ProxyClick) variable);
        }
        else if (BR.uiState == variableId) {
            setUiState((Resource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.group.viewmodel.FeedHomeViewModel ViewModel) {
        // The field is written before the bit is set, so a pass that sees 0x20 also sees the new
        // view model. 0x20 is part of all four view model masks, so all four LiveData
        // registrations are redone against the new object.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setClickProxy(@Nullable com.garrilix.group.ui.fragment.FeedHomeFragment.ProxyClick ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // No mask in executeBindings tests 0x80 without 0x200. The click handlers read
            // mClickProxy when a click happens, so a new proxy takes effect on the next click.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }
    @Override
    public void setPageData(@Nullable com.garrilix.common.network.PageData PageData) {
        this.mPageData = PageData;
        synchronized(this) {
            // 0x40 reaches only layoutDefaultPage.setPageData and leaves the header views alone.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.pageData);
        super.requestRebind();
    }
    @Override
    public void setUiState(@Nullable Resource UiState) {
        this.mUiState = UiState;
        synchronized(this) {
            // 0x100 only forwards uiState to the included layout.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.uiState);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same owner, so its own LiveData bindings follow the same
        // lifecycle.
        layoutDefaultPage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration (0, 1, 3 or 4), or 2 for
        // the included layout. Any other id returns false, which asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelKefuVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeLayoutDefaultPage((com.garrilix.common.databinding.LayoutDefaultPageBinding) object, fieldId);
            case 3 :
                return onChangeViewModelSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelUserMoney((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUserName, int fieldId) {
        // Only a change of the whole value (BR._all) marks the user name dirty. Returning true asks
        // for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelKefuVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelKefuVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * No mask in executeBindings tests 0x4 on its own. Returning true still triggers a pass, and
     * that pass ends with executeBindingsOn for the included layout.
     */
    private boolean onChangeLayoutDefaultPage(com.garrilix.common.databinding.LayoutDefaultPageBinding LayoutDefaultPage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserMoney(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUserMoney, int fieldId) {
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
        // Takes the bits and clears them under the lock. A change that arrives during the pass
        // therefore sets new bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass works with one consistent set of
        // values.
        com.garrilix.group.viewmodel.FeedHomeViewModel viewModel = mViewModel;
        PageData pageData = mPageData;
        Resource uiState = mUiState;
        java.lang.String viewModelUserNameGetValue = null;
        // 0 is View.VISIBLE. It is applied only when 0x222 matched, and in that case it has been
        // recomputed before use.
        int viewModelKefuVisibleVisibility = 0;
        java.lang.String viewModelSubtitleGetValue = null;
        java.lang.String viewModelUserMoneyGetValue = null;

        // 0x23b is the union of the four view model masks below. If none of their bits is set, all
        // LiveData lookups are skipped.
        if ((dirtyFlags & 0x23bL) != 0) {
            // Example: a user name update sets only 0x1. Then 0x221 matches but 0x222, 0x228 and
            // 0x230 do not, so only the user name is read again and only mboundView2 is written.
            if ((dirtyFlags & 0x221L) != 0) {
                LiveData<java.lang.String> viewModelUserName = null;
                if (viewModel != null) {
                    viewModelUserName = viewModel.getUserName();
                }
                // Points observer slot 0 at the current view model's user name, so a replaced view
                // model no longer drives this text. With no view model the text becomes null.
                updateLiveDataRegistration(0, viewModelUserName);
                if (viewModelUserName != null) {
                    viewModelUserNameGetValue = viewModelUserName.getValue();
                }
            }
            long visibleFlags = dirtyFlags & 0x222L;
            if (visibleFlags != 0) {
                LiveData<java.lang.Boolean> viewModelKefuVisible = null;
                if (viewModel != null) {
                    viewModelKefuVisible = viewModel.getKefuVisible();
                }
                updateLiveDataRegistration(1, viewModelKefuVisible);
                java.lang.Boolean viewModelKefuVisibleGetValue = null;
                if (viewModelKefuVisible != null) {
                    viewModelKefuVisibleGetValue = viewModelKefuVisible.getValue();
                }
                // A null value unboxes to false, so ivService stays GONE until kefuVisible holds
                // true.
                boolean visible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelKefuVisibleGetValue);
                if (visibleFlags != 0) {
                    // marks which branch of the visibility expression was taken
                    dirtyFlags |= visible ? 0x800L : 0x400L;
                }
                viewModelKefuVisibleVisibility = visible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x228L) != 0) {
                LiveData<java.lang.String> viewModelSubtitle = null;
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.getSubtitle();
                }
                // Uses slot 3 because slot 2 belongs to the included layout in onFieldChange.
                updateLiveDataRegistration(3, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    viewModelSubtitleGetValue = viewModelSubtitle.getValue();
                }
            }
            if ((dirtyFlags & 0x230L) != 0) {
                LiveData<java.lang.String> viewModelUserMoney = null;
                if (viewModel != null) {
                    viewModelUserMoney = viewModel.getUserMoney();
                }
                updateLiveDataRegistration(4, viewModelUserMoney);
                if (viewModelUserMoney != null) {
                    viewModelUserMoneyGetValue = viewModelUserMoney.getValue();
                }
            }
        }

        // The ClickListener objects are final, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x200L) != 0) {
            this.withdrawIv.setOnClickListener(mCallback3);
            this.ivService.setOnClickListener(mCallback2);
        }
        // Matches when pageData changed or on a full rebind.
        if ((dirtyFlags & 0x240L) != 0) {
            this.layoutDefaultPage.setPageData(pageData);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            this.layoutDefaultPage.setUiState(uiState);
        }
        // Uses the same mask as the block that computes the value, so the visibility written here
        // is always the one just computed.
        if ((dirtyFlags & 0x222L) != 0) {
            this.ivService.setVisibility(viewModelKefuVisibleVisibility);
        }
        if ((dirtyFlags & 0x228L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelSubtitleGetValue);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelUserNameGetValue);
        }
        if ((dirtyFlags & 0x230L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moneyTv, viewModelUserMoneyGetValue);
        }
        // Runs the included layout's pending bindings in this same pass, after its variables were
        // set above.
        executeBindingsOn(layoutDefaultPage);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 comes from mCallback2 on ivService and 2 from mCallback3 on withdrawIv.
        switch (sourceId) {
            case 1: {
                com.garrilix.group.ui.fragment.FeedHomeFragment.ProxyClick clickProxy = mClickProxy;
                boolean clickProxyJavaLangObjectNull = false;
                // A click while no proxy is set does nothing.
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {
                    clickProxy.onServiceClick();
                }
                break;
            }
            case 2: {
                com.garrilix.group.ui.fragment.FeedHomeFragment.ProxyClick clickProxy = mClickProxy;
                boolean clickProxyJavaLangObjectNull = false;
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {
                    clickProxy.onWithdrawClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
