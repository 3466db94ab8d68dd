/*
 * Concrete binding for tool_health_assess_layout that finds each id'd view once and hands them to
 * the abstract parent's constructor. A static table maps each view id to a slot in the array that
 * mapBindings fills, slot 0 being the root ConstraintLayout, and the private constructor casts
 * each slot to its view type in the parent's parameter order. No view property is set from a
 * variable, so a binding pass only clears mDirtyFlags, which invalidateAll sets and
 * hasPendingBindings reads, all under the instance lock.
 */
package com.beldetra.walk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.beldetra.walk.BrIds;
import com.beldetra.walk.R;

public class ToolHealthAssessLayoutBindingImpl extends ToolHealthAssessLayoutBinding  {

    /**
     * No include tags are resolved, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array; slots run 1 to 26 without
        // gaps, and slot 0 is the root, read separately in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flTranslucent, 1);
        sViewsWithIds.put(R.id.imageView3, 2);
        sViewsWithIds.put(R.id.iv_finish, 3);
        sViewsWithIds.put(R.id.textView11, 4);
        sViewsWithIds.put(R.id.textView12, 5);
        sViewsWithIds.put(R.id.topShape_layoutone_sex, 6);
        sViewsWithIds.put(R.id.imageView5, 7);
        sViewsWithIds.put(R.id.textView13, 8);
        sViewsWithIds.put(R.id.imageView7, 9);
        sViewsWithIds.put(R.id.tv_girle, 10);
        sViewsWithIds.put(R.id.topShape_layouttwo_age, 11);
        sViewsWithIds.put(R.id.imageView52, 12);
        sViewsWithIds.put(R.id.textView132, 13);
        sViewsWithIds.put(R.id.imageView72, 14);
        sViewsWithIds.put(R.id.tv_age, 15);
        sViewsWithIds.put(R.id.topShape_layoutthree_height, 16);
        sViewsWithIds.put(R.id.imageView523, 17);
        sViewsWithIds.put(R.id.textView1323, 18);
        sViewsWithIds.put(R.id.imageView723, 19);
        sViewsWithIds.put(R.id.tv_height, 20);
        sViewsWithIds.put(R.id.topShape_layoutfour_weight, 21);
        sViewsWithIds.put(R.id.imageView5234, 22);
        sViewsWithIds.put(R.id.textView13234, 23);
        sViewsWithIds.put(R.id.imageView7234, 24);
        sViewsWithIds.put(R.id.tv_weight, 25);
        sViewsWithIds.put(R.id.health_assess_btn, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ToolHealthAssessLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the array length, one more than the highest slot (26); a new entry in the table
        // needs this number raised with it or the array is too short for the new slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ToolHealthAssessLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is a cast of one slot: R.id.iv_finish sits at slot 3, so bindings[3]
        // becomes ivFinish; slot 21 (R.id.topShape_layoutfour_weight) becomes weightLayout, slot 6
        // (R.id.topShape_layoutone_sex) sexLayout and slot 15 (R.id.tv_age) ageText. The 0 means
        // no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (com.hjq.shape.view.ShapeButton) bindings[26]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[21]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[6]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[16]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[25]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once the views are mapped, then setRootTag records this binding on
        // root so it can be looked up from that view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write consistent with hasPendingBindings and executeBindings when
        // they run on different threads.
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // resets the flags to 0.
                mDirtyFlags = 0x2L;
        }
        // Called outside the lock, so the lock is not held while the rebind is scheduled; the
        // scheduled pass ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero right after construction or invalidateAll, zero after executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // True only for BrIds.viewModel, so the caller can tell any other id was not handled; the
        // cast throws ClassCastException for an object of another type, while null passes through.
        boolean variableSet = true;
        if (BrIds.viewModel == variableId) {
            setViewModel((com.beldetra.walk.viewmodel.ToolHealthAssesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.beldetra.walk.viewmodel.ToolHealthAssesViewModel ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags, so hasPendingBindings reports false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
