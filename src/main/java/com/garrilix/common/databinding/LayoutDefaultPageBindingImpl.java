/*
 * Keeps the default page's views in step with uiState and routes the retry tap to pageData. Each
 * setter stores its value, sets a dirty bit and requests a rebind. executeBindings then takes and
 * clears the bits under the lock and updates only the views those bits select. The retry listener
 * is bound once and reads pageData at tap time, so swapping pageData changes no view.
 */
package com.garrilix.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.beldetra.walk.BR;
import com.garrilix.common.network.PageData;
import com.garrilix.common.network.Resource;
import com.garrilix.common.network.Status;

import unnamed.ClickListener;

/**
 * layout_default_page's bindings: the page shows unless uiState is missing or a success; the
 * progress shows while loading; message, hint and retry show after a failure; retry calls
 * pageData.onRefresh(). Flags: 0x1 pageData, 0x2 uiState, 0x4 full rebind.
 */
public class LayoutDefaultPageBindingImpl extends LayoutDefaultPageBinding implements ClickListener.ClickCallback {

    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @Nullable
    private final View.OnClickListener mCallback1;

    public LayoutDefaultPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's six bound views, in order, into the array that the
        // private constructor casts into the fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private LayoutDefaultPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than adding to them: 0x4 alone selects every binding,
            // because the mask 0x6 covers the state views and 0x4 covers the listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.pageData == variableId) {
            setPageData((PageData) variable);
        } else if (BR.uiState == variableId) {
            setUiState((Resource) variable);
        } else {
            // An id this layout doesn't declare returns false, which tells the caller that nothing
            // was bound.
            return false;
        }
        return true;
    }

    @Override
    public void setPageData(@Nullable PageData PageData) {
        this.mPageData = PageData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.pageData);
        // The 0x1 bit selects no view in executeBindings, because the click handler reads
        // mPageData only when the retry is tapped.
        super.requestRebind();
    }

    @Override
    public void setUiState(@Nullable Resource UiState) {
        this.mUiState = UiState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.uiState);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding was built with no observed local fields, so there is never a change to
        // report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits in one locked step means a setter that runs during this
            // pass sets fresh bits and gets its own rebind.
            mDirtyFlags = 0;
        }
        Resource uiState = mUiState;
        if ((dirtyFlags & 0x6L) != 0) {
            Status status = uiState == null ? null : uiState.getStatus();
            // LOADING shows the page and the spinner and hides the error box. ERROR shows the page
            // and the box with the msg and t texts. SUCCESS, or a null state, hides the whole
            // page.
            mboundView0.setVisibility(status == null || status == Status.SUCCESS ? View.GONE : View.VISIBLE);
            mboundView1.setVisibility(status == Status.LOADING ? View.VISIBLE : View.GONE);
            mboundView2.setVisibility(status == Status.ERROR ? View.VISIBLE : View.GONE);
            TextViewBindingAdapter.setText(mboundView3, uiState == null ? null : uiState.getMsg());
            TextViewBindingAdapter.setText(mboundView4, uiState == null ? null : uiState.getT());
        }
        if ((dirtyFlags & 0x4L) != 0) {
            mboundView5.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Read at tap time, so the latest pageData gets the refresh; with none set, the tap does
        // nothing.
        PageData pageData = mPageData;
        if (pageData != null) {
            pageData.onRefresh();
        }
    }

    /**
     * Java assigns this all-ones value before the constructor body runs; invalidateAll() in the
     * constructor then narrows it to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
