/*
 * Concrete binding for tool_health_resport_layout: mapBindings walks the inflated tree once,
 * putting each id'd view into the array slot given by a static id table, and the private
 * constructor casts those slots into the parent's constructor in parameter order. The root
 * ConstraintLayout comes from slot 0 and is kept privately. No expression reads a variable, so the
 * binding cycle reduces to invalidateAll setting mDirtyFlags, hasPendingBindings reading it and
 * executeBindings clearing it, each under the instance lock.
 */
package com.beldetra.walk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.beldetra.walk.BrIds;
import com.beldetra.walk.R;

public class ToolHealthResportLayoutBindingImpl extends ToolHealthResportLayoutBinding  {

    /**
     * Null because the layout has no include tags to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids, values are slots 1 to 29 with no gaps; slot order follows this table,
        // not the constructor's parameter order, e.g. R.id.dialog_new_three_progress is slot 21
        // although it is the first view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flTranslucent, 1);
        sViewsWithIds.put(R.id.imageView3, 2);
        sViewsWithIds.put(R.id.iv_finish, 3);
        sViewsWithIds.put(R.id.textView11, 4);
        sViewsWithIds.put(R.id.top_resport_layout, 5);
        sViewsWithIds.put(R.id.textView20, 6);
        sViewsWithIds.put(R.id.textView23, 7);
        sViewsWithIds.put(R.id.textView22, 8);
        sViewsWithIds.put(R.id.textView24, 9);
        sViewsWithIds.put(R.id.textView25, 10);
        sViewsWithIds.put(R.id.guideline4, 11);
        sViewsWithIds.put(R.id.guideline2, 12);
        sViewsWithIds.put(R.id.guideline5, 13);
        sViewsWithIds.put(R.id.imageView4, 14);
        sViewsWithIds.put(R.id.textView26, 15);
        sViewsWithIds.put(R.id.textView27, 16);
        sViewsWithIds.put(R.id.linearLayout42, 17);
        sViewsWithIds.put(R.id.dialog_new_three_progress2, 18);
        sViewsWithIds.put(R.id.textView28, 19);
        sViewsWithIds.put(R.id.linearLayout4, 20);
        sViewsWithIds.put(R.id.dialog_new_three_progress, 21);
        sViewsWithIds.put(R.id.linearLayout423, 22);
        sViewsWithIds.put(R.id.dialog_new_three_progress23, 23);
        sViewsWithIds.put(R.id.textView43, 24);
        sViewsWithIds.put(R.id.textView44, 25);
        sViewsWithIds.put(R.id.textView45, 26);
        sViewsWithIds.put(R.id.textView201, 27);
        sViewsWithIds.put(R.id.textView21, 28);
        sViewsWithIds.put(R.id.imageView6, 29);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ToolHealthResportLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the array length, the highest slot (29) plus one for the root at slot 0; it must
        // grow with the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ToolHealthResportLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked mapping: bindings[21] becomes dialogNewThreeProgress, bindings[18]
        // dialogNewThreeProgress2 and bindings[23] dialogNewThreeProgress23; the guideline2
        // parameter gets slot 12 (R.id.guideline2) and guideline4 slot 11; linearLayout42 at slot
        // 17 is cast to RelativeLayout, so that view must be a RelativeLayout in the layout or the
        // cast throws. The 0 means no observable fields.
        super(bindingComponent, root, 0
            , (com.beldetra.walk.widget.WithdrawalProgressBar) bindings[21]
            , (com.beldetra.walk.widget.WithdrawalProgressBar) bindings[18]
            , (com.beldetra.walk.widget.WithdrawalProgressBar) bindings[23]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[5]
            );
        // Slot 0 is the root of the layout, so the layout's root element must be a
        // ConstraintLayout for this cast to succeed.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on root so it can be found from that view afterwards, for instance
        // by bind on the same view.
        setRootTag(root);
        // Sets the dirty flags and schedules the first pass, so hasPendingBindings is true until
        // that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guards mDirtyFlags against concurrent writes from invalidateAll and executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The scheduled rebind ends in executeBindings; it is requested after the lock is
        // released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag value counts as pending, whatever bits are set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BrIds.viewModel is accepted; other ids return false. A value not of type
        // ToolHealthResportViewModel makes the cast throw, and null is passed on as is.
        boolean variableSet = true;
        if (BrIds.viewModel == variableId) {
            setViewModel((com.beldetra.walk.viewmodel.ToolHealthResportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.beldetra.walk.viewmodel.ToolHealthResportViewModel ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting to 0 is the only effect of a pass, ending the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
