/*
 * Gives dialog_withdraw_tip's two texts and two buttons as fields, found once by id when the
 * binding is built. It registers itself on the root for later lookups.
 */
package com.common.withdraw.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.withdraw.R;

/** Typed handle for dialog_withdraw_tip: title, text and the two buttons (views only: no variables, no expressions). */
public class DialogWithdrawTipBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvDesc;
    @NonNull
    public final View btnConfirm;
    @NonNull
    public final View btnCancel;

    public DialogWithdrawTipBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // Zero observable fields: nothing in this layout is watched for changes.
        super(component, root, 0);
        // Each id must be present in the layout, or findViewById returns null despite the @NonNull
        // mark.
        tvTitle = root.findViewById(R.id.tvTitle);
        tvDesc = root.findViewById(R.id.tvDesc);
        btnConfirm = root.findViewById(R.id.btnConfirm);
        btnCancel = root.findViewById(R.id.btnCancel);
        setRootTag(root);
    }

    public static DialogWithdrawTipBinding bind(@NonNull View view) {
        // A root that already carries a binding gets it back. Otherwise the root's tag must be
        // layout/dialog_withdraw_tip_0 for the mapper to build this class.
        return DataBindingUtil.bind(view);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
