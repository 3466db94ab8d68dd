/*
 * Data binding for a layout with no variables or expressions. Construction maps the root and eight
 * id-tagged views into fixed slots and passes them to the generated base class. The rebind cycle
 * only tracks a dirty flag. invalidateAll marks work as pending and asks for a rebind, and
 * hasPendingBindings reports that flag. executeBindings resets the flag without touching any view.
 */
package com.garrilix.group.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.group.R;

/** red_anim_layout has no variables or expressions: the binding only maps its views. */
public class RedAnimLayoutBindingImpl extends RedAnimLayoutBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the eight
        // ids take slots 1 to 8 and mapBindings is asked for 9 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_text, 1);
        sViewsWithIds.put(R.id.red_anim_coin_count, 2);
        sViewsWithIds.put(R.id.red_anim_gone, 3);
        sViewsWithIds.put(R.id.red_anim_icon, 4);
        sViewsWithIds.put(R.id.red_anim_icon_tan, 5);
        sViewsWithIds.put(R.id.red_anim_more_btn, 6);
        sViewsWithIds.put(R.id.red_coin_animation, 7);
        sViewsWithIds.put(R.id.red_sprot, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RedAnimLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private RedAnimLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (com.hjq.shape.view.ShapeView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag marks the root as belonging to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        // There are no variables, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to one bit.
     * Bindings stay pending until the first executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
