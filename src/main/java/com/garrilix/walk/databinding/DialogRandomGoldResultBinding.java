/*
 * Looks up the random-gold dialog's views by id once, in the constructor, and exposes them as
 * final fields. The nested GuideFingerBinding finds its two views under the included guide layout
 * only. The layout has no variables or observables, so every ViewDataBinding hook is a no-op and
 * callers set texts and listeners on the fields directly.
 */
package com.garrilix.walk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

/** Typed handle for dialog_random_gold_result: gold, running total, progress, double button with its corner badge and finger guide, close (views only: no variables, no expressions). */
public class DialogRandomGoldResultBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView closeIv;
    @NonNull
    public final View doubleBtnLay;
    @NonNull
    public final android.widget.ImageView ivDouble;
    @NonNull
    public final android.widget.TextView goldTv;
    @NonNull
    public final android.widget.TextView btnTv;
    @NonNull
    public final View tagLay;
    @NonNull
    public final android.widget.TextView jiaobiaoTv;
    @NonNull
    public final android.widget.TextView totalGoldTv;
    @NonNull
    public final com.garrilix.walk.widget.GoldProgressBar progressBar;
    @NonNull
    public final View progressFill;
    @NonNull
    public final GuideFingerBinding guideFingerLay;

    public DialogRandomGoldResultBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // The 0 tells the base class there are no observable fields to track.
        super(component, root, 0);
        closeIv = root.findViewById(R.id.closeIv);
        doubleBtnLay = root.findViewById(R.id.doubleBtnLay);
        ivDouble = root.findViewById(R.id.ivDouble);
        goldTv = root.findViewById(R.id.goldTv);
        btnTv = root.findViewById(R.id.btnTv);
        tagLay = root.findViewById(R.id.tagLay);
        jiaobiaoTv = root.findViewById(R.id.jiaobiaoTv);
        totalGoldTv = root.findViewById(R.id.totalGoldTv);
        progressBar = root.findViewById(R.id.progressBar);
        progressFill = root.findViewById(R.id.progressFill);
        // Ids are looked up under the guideFingerLay view, not the whole root, so the nested
        // fields come from that include only.
        guideFingerLay = new GuideFingerBinding(root.findViewById(R.id.guideFingerLay));
        // Records this binding on the root view so the data-binding runtime can return it for that
        // view later.
        setRootTag(root);
    }

    /** The finger guide inside the double button's area. */
    public static class GuideFingerBinding {
        @NonNull
        public final View guideFingerContainer;
        @NonNull
        public final View cashRedTipsTv;

        GuideFingerBinding(View root) {
            guideFingerContainer = root.findViewById(R.id.guideFingerContainer);
            cashRedTipsTv = root.findViewById(R.id.cashRedTipsTv);
        }
    }

    public static DialogRandomGoldResultBinding bind(@NonNull View view) {
        // The runtime reads the root's layout tag, asks the registered mappers such as
        // DataBinderMapperImpl for the binding, and casts the result to this type.
        return DataBindingUtil.bind(view);
    }

    /**
     * invalidateAll, hasPendingBindings and executeBindings have nothing to do because no view
     * value comes from an expression.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    /**
     * Every variable id is refused with false because the layout declares none.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * No observable is ever registered, so no field change is reported.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
