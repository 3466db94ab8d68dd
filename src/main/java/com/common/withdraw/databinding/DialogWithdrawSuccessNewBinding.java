/*
 * Gives dialog_withdraw_success_new's views as fields, found once by id: four TextViews for the
 * texts and two plain Views for the buttons. The binding registers itself on the root, so later
 * lookups of the same view return this instance.
 */
package com.common.withdraw.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.withdraw.R;

/** Typed handle for dialog_withdraw_success_new: amount, account, message, next task and the two buttons (views only: no variables, no expressions). */
public class DialogWithdrawSuccessNewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView moneyTv;
    @NonNull
    public final android.widget.TextView payTypeTv;
    @NonNull
    public final android.widget.TextView txtHeadContentTitle;
    @NonNull
    public final android.widget.TextView contentTv;
    @NonNull
    public final View closeBtn;
    @NonNull
    public final View detailBtn;

    public DialogWithdrawSuccessNewBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // Zero observable fields: nothing in this layout is watched for changes.
        super(component, root, 0);
        // Each id must be present in the layout, or findViewById returns null despite the @NonNull
        // mark.
        moneyTv = root.findViewById(R.id.moneyTv);
        payTypeTv = root.findViewById(R.id.payTypeTv);
        txtHeadContentTitle = root.findViewById(R.id.txtHeadContentTitle);
        contentTv = root.findViewById(R.id.contentTv);
        closeBtn = root.findViewById(R.id.closeBtn);
        detailBtn = root.findViewById(R.id.detailBtn);
        setRootTag(root);
    }

    public static DialogWithdrawSuccessNewBinding bind(@NonNull View view) {
        // A root that already carries a binding gets it back. Otherwise the root's tag must be
        // layout/dialog_withdraw_success_new_0 for the mapper to build this class.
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
        // False for every id tells the caller this layout has no such variable.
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
