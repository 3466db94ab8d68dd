/*
 * Setting viewModel marks a bit that makes the next pass fetch its inputContent LiveData, register
 * it in local field slot 0 and write the current value. A later value change returns through
 * onFieldChange, which sets bit 0x1 and schedules another pass that rereads the value. The
 * controller is never copied into a view, so its bit matches no mask and it is only looked up when
 * the button is tapped.
 */
package com.garrilix.group.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.beldetra.walk.BR;
import com.garrilix.group.chat_group.ui.fragment.ChatGroupFragment;
import com.garrilix.group.viewmodel.ChatGroupViewModel;

import unnamed.ClickListener;

/** Shows viewModel.inputContent; the button calls controller.sendMessage(1). */
public class IncludeChatGroupInputBindingImpl extends IncludeChatGroupInputBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No nested layouts and no id-only views, so mapBindings collects only the three tagged
        // views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public IncludeChatGroupInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IncludeChatGroupInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used for the inputContent LiveData registered in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvSend.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new unnamed.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the full-refresh bit and sits in both masks below: 0x8 & 0xd and 0x8 & 0x8
            // are both non-zero.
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
        // There are no includes, so only this binding's own dirty bits count.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.controller == variableId) {
            setController((ChatGroupFragment.Controller) variable);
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
            // Read at click time only.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ChatGroupViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the inputContent LiveData; a value change arrives with fieldId BR._all and
        // marks bit 0x1, while any other slot or field is ignored and returns false.
        if (localFieldId == 0 && fieldId == BR._all) {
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
        ChatGroupViewModel viewModel = mViewModel;
        java.lang.String viewModelInputContentGetValue = null;

        // Mask 0xd covers bits 0x1, 0x4 and 0x8: a new inputContent value, a new viewModel or a
        // full refresh; for example setViewModel gives 0x4, and 0x4 & 0xd = 0x4, so the text is
        // reread.
        if ((dirtyFlags & 0xdL) != 0) {
            MutableLiveData<java.lang.String> viewModelInputContent = viewModel != null ? viewModel.getInputContent() : null;
            // Swaps the observer in slot 0 to the current LiveData, or drops it when viewModel is
            // null, so an old viewModel's LiveData stops triggering rebinds.
            updateLiveDataRegistration(0, viewModelInputContent);
            // With no viewModel or no value yet, null is written and the text view is cleared.
            viewModelInputContentGetValue = viewModelInputContent != null ? viewModelInputContent.getValue() : null;
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelInputContentGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener object never changes, so it is set only on a full refresh.
            this.tvSend.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        ChatGroupFragment.Controller controller = mController;
        if (controller != null) {
            // This button always passes 1; the controller is read at tap time, and a null
            // controller skips the call.
            controller.sendMessage(1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.inputContent
        flag 1 (0x2L): controller
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
