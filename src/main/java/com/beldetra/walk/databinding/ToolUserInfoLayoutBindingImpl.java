/*
 * Binds the user-info layout: mapBindings fills 16 view slots, the six row LinearLayouts in slots
 * 1 to 6 are kept, and each gets a ClickListener carrying its own number. A tap on a row comes
 * back into _internalCallbackOnClick with that number, which picks the fragment method to call.
 * Binding state lives in one dirty-flag word guarded by this object's lock. invalidateAll in the
 * constructor marks flag 0x4 and requests a rebind, and executeBindings later consumes the flags
 * and attaches the listeners. Taps do nothing until a fragment is supplied through setVariable or
 * setFragment.
 */
package com.beldetra.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.beldetra.walk.BR;
import com.beldetra.walk.R;

import unnamed.ClickListener;

/**
 * Routes taps on the six profile rows (slots 1..6) to the fragment: nickname, signature, sex, age,
 * height, weight. No expressions; the fragment sets the texts itself.
 */
public class ToolUserInfoLayoutBindingImpl extends ToolUserInfoLayoutBinding implements ClickListener.ClickCallback {

    /**
     * Always null, because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array built by mapBindings; slots 0 to 6 are not listed
     * here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 7 to 15 are the views with ids that are handed to the base class; slot 7 is
        // headerView and slot 15 is weightText.
        sViewsWithIds.put(R.id.headerView, 7);
        sViewsWithIds.put(R.id.backButton, 8);
        sViewsWithIds.put(R.id.avatarImage, 9);
        sViewsWithIds.put(R.id.nickNameText, 10);
        sViewsWithIds.put(R.id.signText, 11);
        sViewsWithIds.put(R.id.sexText, 12);
        sViewsWithIds.put(R.id.ageText, 13);
        sViewsWithIds.put(R.id.heightText, 14);
        sViewsWithIds.put(R.id.weightText, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Rows 1 to 6 have no id, so they are reached only through these fields, one per clickable
     * row.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * One listener per row, created once in the constructor and never replaced; the number given
     * to each listener selects the case in _internalCallbackOnClick.
     */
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

    public ToolUserInfoLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count, 0 to 15; it must exceed the highest slot number used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ToolUserInfoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast pairs a slot from sViewsWithIds with its widget type. For example, slot 13 is
        // ageText as a TextView, and slot 8 is backButton as an ImageView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag is cleared after lookup so the view no longer holds the marker mapBindings used
        // to find it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        // Tags the root with this binding, so the binding can later be looked up from the root
        // view.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // ClickListener(this, n) calls back into this object, so the numbers 1 to 6 must match the
        // switch cases below.
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        mCallback4 = new ClickListener(this, 4);
        mCallback5 = new ClickListener(this, 5);
        mCallback6 = new ClickListener(this, 6);
        // Schedules the first executeBindings pass, which is the only place the row listeners get
        // attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than OR-ed, so any earlier flags are replaced by
                // the 0x4 "attach listeners" flag.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock that setFragment and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id, so the caller can tell that this layout has no such
        // variable.
        if (BR.click == variableId) {
            setFragment((com.beldetra.walk.tool.fragment.ToolUserInfoFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.beldetra.walk.viewmodel.ToolHealthResportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.beldetra.walk.tool.fragment.ToolUserInfoFragment Fragment) {
        // The field is written before the flag and the rebind, so the next executeBindings sees
        // the new fragment.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.beldetra.walk.viewmodel.ToolHealthResportViewModel ViewModel) {
        // No flag is set and no rebind is requested, because no binding in this layout reads the
        // view model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields, so no change is ever reported.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a flag set during this pass
            // starts a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(mCallback1);
            // Runs only when 0x4 is set. A later setFragment (0x1) does not re-attach listeners,
            // and none are needed, because they read mFragment at tap time.
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback5);
            this.mboundView6.setOnClickListener(mCallback6);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The fragment is read once; with none set, the tap does nothing.
        com.beldetra.walk.tool.fragment.ToolUserInfoFragment fragment = mFragment;
        // Tapping before setFragment is a no-op rather than a crash.
        if (fragment == null) {
            return;
        }
        // Row 1 calls openNameEdit and row 2 calls openDateEdit; rows 3 to 6 call the sex, age,
        // height and weight handlers. Any other number is ignored.
        switch(sourceId) {
            case 1: {
                fragment.openNameEdit();
                break;
            }
            case 2: {
                fragment.openDateEdit();
                break;
            }
            case 3: {
                fragment.onSexClick();
                break;
            }
            case 4: {
                fragment.onAgeClick();
                break;
            }
            case 5: {
                fragment.onHeightClick();
                break;
            }
            case 6: {
                fragment.onWeightClick();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
