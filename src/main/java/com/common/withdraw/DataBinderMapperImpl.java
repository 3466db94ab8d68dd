/*
 * Maps the four withdraw dialog layouts to their binding classes. getLayoutId turns a root view's
 * tag into a layout id, and getDataBinder builds a binding only when that tag and the requested id
 * agree.
 */
package com.common.withdraw;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.withdraw.databinding.DialogWithdrawBindPayBinding;
import com.common.withdraw.databinding.DialogWithdrawSelectPayTypeBinding;
import com.common.withdraw.databinding.DialogWithdrawSuccessNewBinding;
import com.common.withdraw.databinding.DialogWithdrawTipBinding;

/**
 * The data-binding mapper of the withdraw module: its layouts' root tags ("layout/<name>_0") and
 * their binding classes. Returns null for other layouts so the next mapper is asked.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A view with no tag gives the string "null", which maps to 0, so untagged or mismatched
        // views get null. Example: tag layout/dialog_withdraw_tip_0 with
        // R.layout.dialog_withdraw_tip gives a DialogWithdrawTipBinding.
        if (layoutId == 0 || getLayoutId(String.valueOf(view.getTag())) != layoutId) return null;
        if (layoutId == R.layout.dialog_withdraw_bind_pay) return new DialogWithdrawBindPayBinding(component, view);
        if (layoutId == R.layout.dialog_withdraw_select_pay_type) return new DialogWithdrawSelectPayTypeBinding(component, view);
        if (layoutId == R.layout.dialog_withdraw_success_new) return new DialogWithdrawSuccessNewBinding(component, view);
        if (layoutId == R.layout.dialog_withdraw_tip) return new DialogWithdrawTipBinding(component, view);
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Multi-root layouts are never matched here.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag is switched as the empty string, which matches no case and yields 0.
        switch (tag == null ? "" : tag) {
            case "layout/dialog_withdraw_bind_pay_0": return R.layout.dialog_withdraw_bind_pay;
            case "layout/dialog_withdraw_select_pay_type_0": return R.layout.dialog_withdraw_select_pay_type;
            case "layout/dialog_withdraw_success_new_0": return R.layout.dialog_withdraw_success_new;
            case "layout/dialog_withdraw_tip_0": return R.layout.dialog_withdraw_tip;
            default: return 0;
        }
    }

    @Override
    public String convertBrIdToString(int id) {
        // This always returns null, since these bindings take no variables.
        return null;
    }
}
