/*
 * Pairs a ruler, set up with setValue(45, 30, 150, 1), with a label pre-filled with 45, and
 * mirrors each ruler change into the label and selectedTarget. Confirm saves that text whether or
 * not a callback was supplied.
 */
package com.beldetra.walk.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.beldetra.walk.R;
import com.beldetra.walk.widget.RulerView;
import com.lxj.xpopup.core.CenterPopupView;

import unnamed.SelectCallback;
import unnamed.SharedPrefs;

/**
 * Target-weight picker; confirm stores the value under "体重nav目标", and close discards the choice.
 */
public class WeightTargetSelectDialog extends CenterPopupView {
    SelectCallback listener;
public WeightTargetSelectDialog(@NonNull Context context, SelectCallback listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dislog_weight_selecttarget;
    }

    /**
     * Stays "45" until the ruler reports a value; after that it is float text such as "58.0".
     */
    private String selectedTarget = "45";
    TextView weightText;
    RulerView rulerView;
    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.ivClose).setOnClickListener(this::onCloseClick);
        findViewById(R.id.okbtn).setOnClickListener(this::onOkClick);
        weightText = findViewById(R.id.tv_weight_dialog);
        rulerView = findViewById(R.id.rulerView);
        // Filled before the listener is attached, so the default shows even if setValue reports
        // nothing.
        weightText.setText(45+"");//默认体重
        rulerView.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {

                weightText.setText(""+value);
                selectedTarget = ""+value;
            }
        });
        rulerView.setValue(45, 30, 150, 1);
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onOkClick(View v) {
        dismiss();
        // Saved ahead of the null check, so confirm always stores the target; only the onConfirm
        // call depends on a listener.
        SharedPrefs.saveValue("体重nav目标",selectedTarget);
        if (listener != null) listener.onConfirm();
    }

}
