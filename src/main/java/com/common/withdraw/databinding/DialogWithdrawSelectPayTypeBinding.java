/*
 * Gives dialog_withdraw_select_pay_type's six views as plain View fields, found once by id.
 * Callers can click, show or hide them, but setting text needs a cast. The binding registers
 * itself on the root for later lookups.
 */
package com.common.withdraw.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.withdraw.R;

/** Typed handle for dialog_withdraw_select_pay_type: the two pay types with their marks and hints, close and confirm (views only: no variables, no expressions). */
public class DialogWithdrawSelectPayTypeBinding extends ViewDataBinding {
    @NonNull
    public final View btnClose;
    @NonNull
    public final View checkAlipay;
    @NonNull
    public final View checkWechat;
    @NonNull
    public final View changeNickname;
    @NonNull
    public final View changeZfb;
    @NonNull
    public final View btnConfirm;

    public DialogWithdrawSelectPayTypeBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // Zero observable fields: nothing in this layout is watched for changes.
        super(component, root, 0);
        // Each id must be present in the layout, or findViewById returns null despite the @NonNull
        // mark.
        btnClose = root.findViewById(R.id.btnClose);
        checkAlipay = root.findViewById(R.id.checkAlipay);
        checkWechat = root.findViewById(R.id.checkWechat);
        changeNickname = root.findViewById(R.id.changeNickname);
        changeZfb = root.findViewById(R.id.changeZfb);
        btnConfirm = root.findViewById(R.id.btnConfirm);
        setRootTag(root);
    }

    public static DialogWithdrawSelectPayTypeBinding bind(@NonNull View view) {
        // A root that already carries a binding gets it back. Otherwise the root's tag must be
        // layout/dialog_withdraw_select_pay_type_0 for the mapper to build this class.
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
