/*
 * mapBindings fills ten slots: 0 to 6 are views tagged in the layout and 7 to 9 come from the id
 * table. The private constructor passes six of them up as public fields and keeps the root, the
 * back image and two rows to itself. Six ClickListeners are built once in the constructor and
 * attached on the first bind pass, which invalidateAll's 0x4 bit raises. All six report through
 * one numbered callback that reads the current fragment at click time, so the listeners never need
 * rebinding when the fragment changes.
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
 * Wires fragment_tool_setting's clicks to ToolSettingFragment: 1 back → closePage, 2..4 switches →
 * on*SwitchChanged (a click has already toggled the switch), 5 cache row → clearCache, 6 log-out
 * row → openLogOutPage. No expressions.
 */
public class FragmentToolSettingBindingImpl extends FragmentToolSettingBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 7 to 9 carry no expressions, so they are found by id; the lower slots are found by
        // their layout tags.
        sViewsWithIds.put(R.id.statusBarSpace, 7);
        sViewsWithIds.put(R.id.cacheSizeText, 8);
        sViewsWithIds.put(R.id.vivoLayout, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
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

    public FragmentToolSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is one past the highest slot, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentToolSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's name order, not slot order: 8 cacheSizeText, 3
        // messageSwitch, 4 notifySwitch, 7 statusBarSpace, 2 stepSwitch, 9 vivoLayout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        // The switches get listeners from the layout, so their binding tags are cleared like those
        // of the private views.
        this.messageSwitch.setTag(null);
        this.notifySwitch.setTag(null);
        this.stepSwitch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        mCallback4 = new ClickListener(this, 4);
        mCallback5 = new ClickListener(this, 5);
        mCallback6 = new ClickListener(this, 6);
        // Runs after the six listeners exist; their numbers 1 to 6 are the sourceIds that
        // _internalCallbackOnClick switches on.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with only the 0x4 setup bit, so the next
                // pass attaches the listeners and does nothing else.
                mDirtyFlags = 0x4L;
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
        // Any id other than click and viewModel leaves variableSet false, telling the caller the
        // variable is not part of this layout.
        if (BR.click == variableId) {
            setFragment((com.beldetra.walk.tool.fragment.ToolSettingFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.beldetra.walk.viewmodel.UserMeSettingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.beldetra.walk.tool.fragment.ToolSettingFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x1 is raised and a rebind requested, but executeBindings acts only on 0x4, so a
            // new fragment changes no views; clicks pick it up through mFragment.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.beldetra.walk.viewmodel.UserMeSettingModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a setter racing this pass re-marks its
            // bits for the next pass instead of losing them.
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(mCallback1);
            // Each switch reports through a click listener, so a change made with setChecked in
            // code never reaches the fragment.
            this.stepSwitch.setOnClickListener(mCallback2);
            this.messageSwitch.setOnClickListener(mCallback3);
            this.notifySwitch.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback5);
            this.mboundView6.setOnClickListener(mCallback6);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The fragment is read once; with none set, the click does nothing.
        com.beldetra.walk.tool.fragment.ToolSettingFragment fragment = mFragment;
        if (fragment == null) {
            return;
        }
        // Example: a tap on the cache row, slot 5, arrives as sourceId 5 and calls clearCache;
        // numbers outside 1 to 6 do nothing.
        switch(sourceId) {
            case 1: {
                fragment.closePage();
                break;
            }
            case 2: {
                // Only the event is passed on; neither the view argument nor the switch's checked
                // state reaches the fragment.
                fragment.onStepSwitchChanged();
                break;
            }
            case 3: {
                fragment.onMessageSwitchChanged();
                break;
            }
            case 4: {
                fragment.onNotifySwitchChanged();
                break;
            }
            case 5: {
                fragment.clearCache();
                break;
            }
            case 6: {
                fragment.openLogOutPage();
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
