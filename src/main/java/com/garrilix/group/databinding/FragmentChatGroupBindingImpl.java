/*
 * Turns the chat screen's four variables into view state through dirty bits: each setter stores
 * its value, sets one bit and requests a rebind, and executeBindings later clears the bits and
 * touches only the views whose mask matches. Controller and viewModel are forwarded to the money
 * and input includes, whose own bindings run at the end of the same pass, and the lifecycle owner
 * is forwarded too so their LiveData can be observed. Resource drives the loading/error panel, and
 * the three click listeners read controller or retryListener only when tapped.
 */
package com.garrilix.group.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.beldetra.walk.BR;
import com.garrilix.common.bean.chat_group.ChatGroupPageBean;
import com.garrilix.common.network.OnRetryListener;
import com.garrilix.common.network.Resource;
import com.garrilix.common.network.Status;
import com.garrilix.group.R;
import com.garrilix.group.chat_group.ui.fragment.ChatGroupFragment;
import com.garrilix.group.viewmodel.ChatGroupViewModel;

import unnamed.ClickListener;

/**
 * Passes controller and viewModel to the money and input includes; shows the loading/error page
 * while resource is not a success (its message and hint, and 重试 calling retryListener.onRetry());
 * 返回 calls controller.onBackClick(), 现金打款 controller.onLotteryClick().
 */
public class FragmentChatGroupBindingImpl extends FragmentChatGroupBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots cover every tracked view; slots 8 and 9 receive the money and input
        // include bindings whose tags sit inside the root at index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0,
            new String[] {"include_chat_group_money", "include_chat_group_input"},
            new int[] {8, 9},
            new int[] {R.layout.include_chat_group_money, R.layout.include_chat_group_input});
        // These views carry ids but no expressions, so they are only looked up at indices 10 to 14
        // for the public fields and never updated here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flStatusBar, 10);
        sViewsWithIds.put(R.id.tvTitle, 11);
        sViewsWithIds.put(R.id.includeMoneyWithdrawProgress, 12);
        sViewsWithIds.put(R.id.refreshLayout, 13);
        sViewsWithIds.put(R.id.recyclerView, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.ProgressBar mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public FragmentChatGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 15-entry array, which the private constructor unpacks by index
        // into the fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentChatGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: this layout observes no LiveData of its own, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[10]
            , (IncludeChatGroupInputBinding) bindings[9]
            , (IncludeChatGroupMoneyBinding) bindings[8]
            , (bindings[12] != null) ? IncludeChatGroupWithdrawProgressBinding.bind((android.view.View) bindings[12]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.garrilix.group.chat_group.widget.ChatRefreshLayout) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvBack.setTag(null);
        this.tvLottery.setTag(null);
        // setRootTag stores this binding on the root view, so a later bind or
        // DataBindingUtil.getBinding on that view returns this instance.
        setRootTag(root);
        // listeners
        mCallback1 = new unnamed.ClickListener(this, 1);
        mCallback2 = new unnamed.ClickListener(this, 2);
        mCallback3 = new unnamed.ClickListener(this, 3);
        // The first pass must write every view, so the constructor marks everything dirty before
        // any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning only 0x10 is enough for a full refresh because every mask in
            // executeBindings includes that bit; for example 0x10 & 0x12 and 0x10 & 0x18 are both
            // non-zero.
            mDirtyFlags = 0x10L;
        }
        // Invalidating the includes as well makes their next pass rewrite all their views, not
        // just those marked by their own dirty bits.
        includeMoney.invalidateAll();
        includeInput.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here, since executeBindings flushes
        // both.
        return includeMoney.hasPendingBindings() || includeInput.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.controller == variableId) {
            setController((ChatGroupFragment.Controller) variable);
        }
        else if (BR.resource == variableId) {
            setResource((Resource<ChatGroupPageBean>) variable);
        }
        else if (BR.retryListener == variableId) {
            setRetryListener((OnRetryListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ChatGroupViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setController(@Nullable ChatGroupFragment.Controller Controller) {
        this.mController = Controller;
        synchronized(this) {
            // Controller bit 0x1 matches only the 0x11 mask, so the next pass pushes the new
            // controller into both includes; the click handlers read the field directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.controller);
        // requestRebind schedules rather than runs executeBindings, so several setters called in a
        // row are merged into one pass.
        super.requestRebind();
    }
    @Override
    public void setResource(@Nullable Resource<ChatGroupPageBean> Resource) {
        this.mResource = Resource;
        synchronized(this) {
            // Resource bit 0x2 matches only the 0x12 mask, so a new resource redraws the
            // loading/error panel and nothing else.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.resource);
        super.requestRebind();
    }
    @Override
    public void setRetryListener(@Nullable OnRetryListener RetryListener) {
        this.mRetryListener = RetryListener;
        synchronized(this) {
            // Read at click time only.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.retryListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ChatGroupViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ViewModel bit 0x8 matches only the 0x18 mask, which hands it to both includes.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Without forwarding, the includes would have no lifecycle owner and their userMoney and
        // inputContent LiveData registrations would not deliver updates.
        super.setLifecycleOwner(lifecycleOwner);
        includeMoney.setLifecycleOwner(lifecycleOwner);
        includeInput.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared under the lock, so a setter that runs during the pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChatGroupFragment.Controller controller = mController;
        Resource<ChatGroupPageBean> resource = mResource;
        ChatGroupViewModel viewModel = mViewModel;
        // Defaults are GONE and null, so when resource is null or neither loading nor error, the
        // whole panel hides and both texts clear.
        int pageVisibility = View.GONE;
        int loadingVisibility = View.GONE;
        int errorVisibility = View.GONE;
        java.lang.String resourceMsg = null;
        java.lang.String resourceT = null;

        // Worked case: setResource with status LOADING gives bits 0x2, and 0x2 & 0x12 is non-zero,
        // so the panel and spinner become visible, the message reads 加载中..., and the hint and
        // retry button stay gone.
        if ((dirtyFlags & 0x12L) != 0) {
            Status status = resource != null ? resource.getStatus() : null;
            boolean loading = status == Status.LOADING;
            boolean error = status == Status.ERROR;
            pageVisibility = (loading || error) ? View.VISIBLE : View.GONE;
            loadingVisibility = loading ? View.VISIBLE : View.GONE;
            errorVisibility = error ? View.VISIBLE : View.GONE;
            // getMsg() and getT() are reached only when status is ERROR, which requires a non-null
            // resource, so neither call can see a null resource.
            resourceMsg = loading ? "加载中..." : (error ? resource.getMsg() : null);
            resourceT = error ? resource.getT() : null;
        }
        // batch finished
        if ((dirtyFlags & 0x11L) != 0) {
            this.includeInput.setController(controller);
            this.includeMoney.setController(controller);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // mboundView3 is the panel shown for loading or error, mboundView4 the spinner,
            // mboundView5 the message, mboundView6 the hint and mboundView7 the retry button.
            this.mboundView3.setVisibility(pageVisibility);
            this.mboundView4.setVisibility(loadingVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, resourceMsg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, resourceT);
            this.mboundView6.setVisibility(errorVisibility);
            this.mboundView7.setVisibility(errorVisibility);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Listeners are attached only on a full refresh, because the listener objects never
            // change and look up their targets at click time.
            this.mboundView7.setOnClickListener(mCallback3);
            this.tvBack.setOnClickListener(mCallback1);
            this.tvLottery.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.includeInput.setViewModel(viewModel);
            this.includeMoney.setViewModel(viewModel);
        }
        // The includes run after the parent has handed them controller and viewModel, so they draw
        // with the new values in this same pass.
        executeBindingsOn(includeMoney);
        executeBindingsOn(includeInput);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the ClickListener in the constructor; each case reads the
        // current field, so a null controller or retryListener makes the tap do nothing.
        switch(sourceId) {
            case 1: {
                ChatGroupFragment.Controller controller = mController;
                if (controller != null) {
                    controller.onBackClick();
                }
                break;
            }
            case 2: {
                ChatGroupFragment.Controller controller = mController;
                if (controller != null) {
                    controller.onLotteryClick();
                }
                break;
            }
            case 3: {
                OnRetryListener retryListener = mRetryListener;
                if (retryListener != null) {
                    retryListener.onRetry();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): controller
        flag 1 (0x2L): resource
        flag 2 (0x4L): retryListener
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
