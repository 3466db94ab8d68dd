/*
 * Turns seven LiveData on the view model into text and visibility updates, driven by a ten-bit
 * dirty mask. Bits 0 to 6 follow one LiveData each, bit 7 the timer controller, bit 8 the view
 * model and bit 9 the initial pass. A LiveData change arrives in onFieldChange and sets its own
 * bit, and the next executeBindings re-reads only that LiveData and writes only the views it
 * drives. executeBindings first gathers every value and then writes the views, with each step
 * gated by the same mask. Pause and resume clicks go through one numbered callback to the timer
 * controller.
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
import com.beldetra.walk.tool.fragment.ToolStartSportFragment;
import com.beldetra.walk.viewmodel.ToolStartSportViewModel;

import unnamed.ClickListener;

/**
 * The countdown shows until processShowValue turns true, then the running panel. Pause shows while
 * running (startTimerValue false) and calls stopTimer; resume shows while paused and calls startTimer.
 */
public class FragmentToolStartSportBindingImpl extends FragmentToolStartSportBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only btnStart has no expression and is found by id; slots 1 to 8 are found by layout
        // tags, so the array needs 10 entries.
        sViewsWithIds.put(R.id.btnStart, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final com.hjq.shape.view.ShapeTextView mboundView7;
    @NonNull
    private final com.hjq.shape.view.ShapeTextView mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentToolStartSportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are 1 countdown text, 2 running panel, 3 sport name, 4 time, 5 length, 6 kcal, 7
     * pause, 8 resume and 9 btnStart; the parent gets 9, 6, 5, 4 in its name order.
     */
    private FragmentToolStartSportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 local fields: startRunTime, processShowValue, sportNameType, curSportTime,
        // curSportsLenValue, curSportsKporCalValue, startTimerValue.
        super(bindingComponent, root, 7
            , (com.beldetra.walk.widget.HJProgressButton) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // The stat texts carry expressions, so their layout tags are cleared like those of the
        // private views below.
        this.tvKcal.setTag(null);
        this.tvLength.setTag(null);
        this.tvTime.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (com.hjq.shape.view.ShapeTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.hjq.shape.view.ShapeTextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new unnamed.ClickListener(this, 1);
        // The listener ids 1 and 2 are the sourceIds _internalCallbackOnClick switches on: 1 is
        // pause, 2 is resume.
        mCallback2 = new unnamed.ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 9 is set, but every mask below contains 0x200, so the first pass reads and
            // observes all seven LiveData and attaches both listeners.
            mDirtyFlags = 0x200L;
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
        // Any other id returns false, marking the variable as not part of this layout.
        if (BR.timerController == variableId) {
            setTimerController((ToolStartSportFragment.TimerController) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ToolStartSportViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTimerController(@Nullable ToolStartSportFragment.TimerController TimerController) {
        this.mTimerController = TimerController;
        synchronized(this) {
            // Read at click time only.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.timerController);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ToolStartSportViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 is in every LiveData mask, so a new view model re-reads all seven and moves
            // each observation to the new LiveData; the listeners, gated by 0x200, stay as they
            // are.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each LiveData reports BR._all. For example, curSportTime in slot 3 sets 1L << 3 = 0x8,
        // so only the 0x308 blocks rerun and tvTime alone is rewritten. Other ids return false and
        // request no rebind.
        if (localFieldId >= 0 && localFieldId < 7 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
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
            // Copying and clearing under the lock lets a change that arrives during this pass
            // re-mark its bit for the next one.
            mDirtyFlags = 0;
        }
        // Read once so every block in this pass uses the same view model, even if setViewModel
        // runs meanwhile.
        ToolStartSportViewModel viewModel = mViewModel;
        java.lang.String viewModelStartRunTimeGet = null;
        // 0 equals View.VISIBLE, but each default is only applied by a write block whose bit also
        // ran the block that sets it.
        int countdownVisibility = 0;
        int panelVisibility = 0;
        java.lang.String viewModelSportNameTypeGet = null;
        java.lang.String viewModelCurSportTimeGet = null;
        java.lang.String viewModelCurSportsLenValueGet = null;
        java.lang.String viewModelCurSportsKporCalValueGet = null;
        int pauseVisibility = 0;
        int resumeVisibility = 0;

        // Each LiveData bit is read with the view model (0x100) and setup (0x200) bits.
        if ((dirtyFlags & 0x301L) != 0) {
            MutableLiveData<java.lang.String> viewModelStartRunTime = viewModel != null ? viewModel.getStartRunTime() : null;
            // Moves slot 0's observer onto this LiveData, or drops it when null; updates reach
            // onFieldChange only once the binding has a lifecycle owner.
            updateLiveDataRegistration(0, viewModelStartRunTime);
            viewModelStartRunTimeGet = viewModelStartRunTime != null ? viewModelStartRunTime.getValue() : null;
        }
        if ((dirtyFlags & 0x302L) != 0) {
            MutableLiveData<java.lang.Boolean> viewModelProcessShowValue = viewModel != null ? viewModel.getProcessShowValue() : null;
            updateLiveDataRegistration(1, viewModelProcessShowValue);
            // safeUnbox makes a null value false, so until the view model posts true the countdown
            // shows and the panel stays hidden.
            boolean shown = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProcessShowValue != null ? viewModelProcessShowValue.getValue() : null);
            countdownVisibility = shown ? android.view.View.GONE : android.view.View.VISIBLE;
            panelVisibility = shown ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x304L) != 0) {
            MutableLiveData<java.lang.String> viewModelSportNameType = viewModel != null ? viewModel.getSportNameType() : null;
            updateLiveDataRegistration(2, viewModelSportNameType);
            // A missing view model or LiveData leaves the text null, which the adapter shows as
            // empty.
            viewModelSportNameTypeGet = viewModelSportNameType != null ? viewModelSportNameType.getValue() : null;
        }
        if ((dirtyFlags & 0x308L) != 0) {
            MutableLiveData<java.lang.String> viewModelCurSportTime = viewModel != null ? viewModel.getCurSportTime() : null;
            updateLiveDataRegistration(3, viewModelCurSportTime);
            viewModelCurSportTimeGet = viewModelCurSportTime != null ? viewModelCurSportTime.getValue() : null;
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // Length and kcal follow the same pattern in LiveData slots 4 and 5, each rewriting
            // only its own text view.
            MutableLiveData<java.lang.String> viewModelCurSportsLenValue = viewModel != null ? viewModel.getCurSportsLenValue() : null;
            updateLiveDataRegistration(4, viewModelCurSportsLenValue);
            viewModelCurSportsLenValueGet = viewModelCurSportsLenValue != null ? viewModelCurSportsLenValue.getValue() : null;
        }
        if ((dirtyFlags & 0x320L) != 0) {
            MutableLiveData<java.lang.String> viewModelCurSportsKporCalValue = viewModel != null ? viewModel.getCurSportsKporCalValue() : null;
            updateLiveDataRegistration(5, viewModelCurSportsKporCalValue);
            viewModelCurSportsKporCalValueGet = viewModelCurSportsKporCalValue != null ? viewModelCurSportsKporCalValue.getValue() : null;
        }
        if ((dirtyFlags & 0x340L) != 0) {
            MutableLiveData<java.lang.Boolean> viewModelStartTimerValue = viewModel != null ? viewModel.getStartTimerValue() : null;
            updateLiveDataRegistration(6, viewModelStartTimerValue);
            // A null value counts as false, so the pause button shows and resume hides.
            boolean paused = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStartTimerValue != null ? viewModelStartTimerValue.getValue() : null);
            pauseVisibility = paused ? android.view.View.GONE : android.view.View.VISIBLE;
            resumeVisibility = paused ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x301L) != 0) {
            // Write half: each view is touched only when its bit was dirty, using the values
            // gathered above; the adapter skips text that has not changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelStartRunTimeGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // Countdown and panel always take opposite visibilities, both from the same flag read.
            this.mboundView1.setVisibility(countdownVisibility);
            this.mboundView2.setVisibility(panelVisibility);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelSportNameTypeGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, viewModelCurSportTimeGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLength, viewModelCurSportsLenValueGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvKcal, viewModelCurSportsKporCalValueGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            this.mboundView7.setVisibility(pauseVisibility);
            this.mboundView8.setVisibility(resumeVisibility);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Set only on passes carrying 0x200, which invalidateAll raises; setting a controller
            // later needs no reattach.
            this.mboundView7.setOnClickListener(mCallback1);
            this.mboundView8.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // timerController
        ToolStartSportFragment.TimerController timerController = mTimerController;
        // Read once per click; with no controller set, the tap is ignored.
        if (timerController == null) {
            return;
        }
        // Example: a tap on pause, slot 7, arrives as id 1 and calls stopTimer; any other id does
        // nothing.
        switch(sourceId) {
            case 1: timerController.stopTimer(); break;
            case 2: timerController.startTimer(); break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.startRunTime
        flag 1 (0x2L): viewModel.processShowValue
        flag 2 (0x4L): viewModel.sportNameType
        flag 3 (0x8L): viewModel.curSportTime
        flag 4 (0x10L): viewModel.curSportsLenValue
        flag 5 (0x20L): viewModel.curSportsKporCalValue
        flag 6 (0x40L): viewModel.startTimerValue
        flag 7 (0x80L): timerController
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
