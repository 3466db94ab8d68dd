/*
 * Concrete binding for the user screen. It maps the inflated view tree into an array, keeps the
 * views the layout expressions touch, and turns changes of the view model, the navigator and three
 * LiveData strings into bits of one dirty mask. Setters and LiveData callbacks only set bits and
 * request a rebind. executeBindings later takes and clears the mask under the lock, re-reads only
 * the values whose bits are set, re-registers the LiveData observers and writes the texts. Taps on
 * the info panel come back through _internalCallbackOnClick to the navigator, and the included
 * title bar is invalidated, polled and executed along with this binding.
 */
package com.beldetra.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.beldetra.walk.BrIds;

import unnamed.ClickListener;

public class ToolFragmentUserBindingImpl extends ToolFragmentUserBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The bindings array has twelve slots; slot 1, the ConstraintLayout, holds the
        // title_bar_white include, whose binding lands in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"title_bar_white"},
            new int[] {6},
            new int[] {com.example.library_mvvm.R.layout.title_bar_white});
        // Views that have an id but no expression get fixed slots 7 to 11; the constructor casts
        // by these indexes, so both must stay in step.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.beldetra.walk.R.id.flToolUserHead, 7);
        sViewsWithIds.put(com.beldetra.walk.R.id.ivToolUserHead, 8);
        sViewsWithIds.put(com.beldetra.walk.R.id.imageView, 9);
        sViewsWithIds.put(com.beldetra.walk.R.id.rvToolUserCenter, 10);
        sViewsWithIds.put(com.beldetra.walk.R.id.rvToolUserPage, 11);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ToolFragmentUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 12-element array by the slot indexes above before the
        // private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ToolFragmentUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves observed slots: 0 for the title bar binding and 1 to 3 for the name,
        // subtitle and nickname LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (com.hjq.shape.layout.ShapeFrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (com.example.library_mvvm.databinding.TitleBarWhiteBinding) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (com.hjq.shape.layout.ShapeRecyclerView) bindings[10]
            , (com.hjq.shape.layout.ShapeRecyclerView) bindings[11]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the layout tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.userInfoLayout.setTag(null);
        this.userNameText.setTag(null);
        this.userSubText.setTag(null);
        // Registers the include as a child binding so that its changes reach onFieldChange slot 0.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // listeners
        mCallback1 = new unnamed.ClickListener(this, 1);
        // Forces a first pass, so the click listener and texts are set even if no variable is ever
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x40 replaces the mask instead of or-ing into it. 0x40 is part of every
            // group mask (0x52, 0x54, 0x58 and 0x5e), so the next pass re-reads all three LiveData
            // and reattaches the click listener.
            mDirtyFlags = 0x40L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar also counts as pending here.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only viewModel and click are known ids, and click goes to setListener. Any other id
        // returns false so the caller knows it was not taken, and a value of the wrong type throws
        // ClassCastException.
        if (BrIds.viewModel == variableId) {
            setViewModel((com.beldetra.walk.viewmodel.ToolUserViewModel) variable);
        }
        else if (BrIds.click == variableId) {
            setListener((com.beldetra.walk.tool.fragment.ToolUserFragment.ToolUserNavigator) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.beldetra.walk.viewmodel.ToolUserViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in all three LiveData masks, so a new view model re-reads name, subtitle
            // and nickname and moves the observers over to its LiveData.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BrIds.viewModel);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.beldetra.walk.tool.fragment.ToolUserFragment.ToolUserNavigator Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No branch in executeBindings tests bit 0x20; the click callback reads mListener at
            // tap time, so a new listener works without rewriting any view.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BrIds.click);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Observers registered in executeBindings follow this owner; forwarding it ties the title
        // bar's observers to the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration or setContainedBinding; any
        // other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.example.library_mvvm.databinding.TitleBarWhiteBinding) object, fieldId);
            case 1 :
                return onChangeViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelNickname((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.example.library_mvvm.databinding.TitleBarWhiteBinding TitleBar, int fieldId) {
        // Only an all-fields change sets bit 0x1 and returns true, which schedules a rebind. No
        // mask in executeBindings contains 0x1, so the bit only keeps hasPendingBindings true
        // until the next pass.
        if (fieldId == BrIds._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        // A LiveData change arrives as BrIds._all and sets bit 0x2, which selects the 0x52 group
        // that writes name into mboundView5.
        if (fieldId == BrIds._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == BrIds._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNickname(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNickname, int fieldId) {
        if (fieldId == BrIds._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask under the lock means a change that arrives during the pass
        // sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNameGet = null;
        com.beldetra.walk.viewmodel.ToolUserViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelNickname = null;
        java.lang.String viewModelNicknameGet = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelName = null;
        java.lang.String viewModelSubtitleGet = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSubtitle = null;

        // 0x5e is the union of the three group masks, so the view model is read only when some
        // text needs a refresh. For example, a nickname change sets 0x8, which gives a nonzero
        // result against 0x5e and 0x58 but zero against 0x52 and 0x54, so only userNameText is
        // rewritten.
        if ((dirtyFlags & 0x5eL) != 0) {


            if ((dirtyFlags & 0x52L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
                    // Registration runs even when viewModelName is null, which drops the observer
                    // left from a replaced or cleared view model.
                    updateLiveDataRegistration(1, viewModelName);


                    // A null view model or LiveData leaves the text null, and setText then clears
                    // the TextView.
                    if (viewModelName != null) {
                        // read viewModel.name.getValue()
                        viewModelNameGet = viewModelName.getValue();
                    }
            }
            if ((dirtyFlags & 0x54L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.getSubtitle();
                    }
                    updateLiveDataRegistration(2, viewModelSubtitle);


                    if (viewModelSubtitle != null) {
                        // read viewModel.subtitle.getValue()
                        viewModelSubtitleGet = viewModelSubtitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x58L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nickname
                        viewModelNickname = viewModel.getNickname();
                    }
                    updateLiveDataRegistration(3, viewModelNickname);


                    if (viewModelNickname != null) {
                        // read viewModel.nickname.getValue()
                        viewModelNicknameGet = viewModelNickname.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Set only on a full pass, since mCallback1 is final and never changes.
            this.userInfoLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            // name goes to mboundView5, while nickname, below, goes to userNameText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelNameGet);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameText, viewModelNicknameGet);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userSubText, viewModelSubtitleGet);
        }
        // The title bar's pending bindings run after this layout's own bindings.
        executeBindingsOn(titleBar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.beldetra.walk.tool.fragment.ToolUserFragment.ToolUserNavigator listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull1 = false;



        listenerJavaLangObjectNull1 = (listener) != (null);
        // With a null listener the tap is dropped.
        if (listenerJavaLangObjectNull1) {


            listener.openUserInfo();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): viewModel.name
        flag 2 (0x4L): viewModel.subtitle
        flag 3 (0x8L): viewModel.nickname
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): click
        flag 6 (0x40L): null
    flag mapping end*/
}
