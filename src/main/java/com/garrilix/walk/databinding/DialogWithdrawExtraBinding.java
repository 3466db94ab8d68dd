/*
 * Looks up the extra-withdraw dialog's views by id once, in the constructor, and exposes them as
 * final fields: a list, an ad container, and the buttons of both dialog variants. Callers fill the
 * list and set listeners on these fields themselves. The layout has no variables, so the
 * ViewDataBinding hooks all do nothing.
 */
package com.garrilix.walk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

/** Typed handle for dialog_withdraw_extra: the video rows, the action and withdraw buttons, the XPopup variant's confirm and watch buttons and the banner (views only: no variables, no expressions). */
public class DialogWithdrawExtraBinding extends ViewDataBinding {
    @NonNull
    public final View actionArea;
    @NonNull
    public final android.widget.TextView actionBtn;
    @NonNull
    public final android.widget.FrameLayout adContainer;
    @NonNull
    public final View confirmBtn;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;
    @NonNull
    public final android.widget.ImageView watchBtn;
    @NonNull
    public final View withdrawBtn;

    public DialogWithdrawExtraBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // 0 observable fields, so the base class tracks nothing.
        super(component, root, 0);
        actionArea = root.findViewById(R.id.actionArea);
        actionBtn = root.findViewById(R.id.actionBtn);
        adContainer = root.findViewById(R.id.adContainer);
        confirmBtn = root.findViewById(R.id.confirmBtn);
        recycler = root.findViewById(R.id.recycler);
        watchBtn = root.findViewById(R.id.watchBtn);
        withdrawBtn = root.findViewById(R.id.withdrawBtn);
        // Stores this binding on the root so the runtime can hand it back for the same view.
        setRootTag(root);
    }

    public static DialogWithdrawExtraBinding bind(@NonNull View view) {
        // The runtime resolves the binding from the root's layout tag through the registered
        // mappers and casts it to this type.
        return DataBindingUtil.bind(view);
    }

    /**
     * invalidateAll, hasPendingBindings and executeBindings are empty because no view value is
     * bound from an expression.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is refused because the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
