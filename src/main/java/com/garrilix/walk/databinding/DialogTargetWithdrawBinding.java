/*
 * Binds the target-withdraw dialog's three views and wires its two buttons to a handler that can
 * be supplied later. The click listeners are set once in the constructor and read mHandler only
 * when a tap happens, so setHandler, or setVariable with the handler id, can set or replace it at
 * any time. executeBindings stays empty because the handler is used by the listeners, not bound
 * into views.
 */
package com.garrilix.walk.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;
import com.garrilix.walk.dialog.TargetWithdrawDialog;

/**
 * Typed handle for dialog_target_withdraw: the money, the withdraw and close buttons, and the
 * variable handler, whose onWithdrawClick / onCloseClick the buttons call.
 */
public class DialogTargetWithdrawBinding extends ViewDataBinding {
    @NonNull
    public final View closeBtn;
    @NonNull
    public final TextView moneyText;
    @NonNull
    public final View withdrawBtn;
    @Nullable
    private TargetWithdrawDialog.ActionHandler mHandler;

    public DialogTargetWithdrawBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // 0 observable fields, so the base class tracks nothing.
        super(component, root, 0);
        closeBtn = root.findViewById(R.id.closeBtn);
        moneyText = root.findViewById(R.id.moneyText);
        withdrawBtn = root.findViewById(R.id.withdrawBtn);
        setRootTag(root);
        // Until a handler is set, or after it is set to null, taps on either button do nothing.
        withdrawBtn.setOnClickListener(v -> {
            if (mHandler != null) mHandler.onWithdrawClick();
        });
        closeBtn.setOnClickListener(v -> {
            if (mHandler != null) mHandler.onCloseClick();
        });
    }

    public void setHandler(@Nullable TargetWithdrawDialog.ActionHandler handler) {
        mHandler = handler;
    }

    @Nullable
    public TargetWithdrawDialog.ActionHandler getHandler() {
        return mHandler;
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
        // Only the handler variable is accepted; any other id returns false.
        if (variableId != com.beldetra.walk.BR.handler) return false;
        // A value of another type fails the cast with ClassCastException; null clears the handler.
        setHandler((TargetWithdrawDialog.ActionHandler) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
