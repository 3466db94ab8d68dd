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
 * Target-weight picker that writes "体重nav目标" on every ruler change rather than on confirm.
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

    TextView weightText;
    RulerView rulerView;
    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.ivClose).setOnClickListener(this::onCloseClick);
        findViewById(R.id.okbtn).setOnClickListener(this::onOkClick);
        weightText = (TextView) findViewById(R.id.tv_weight_dialog);
        rulerView = findViewById(R.id.rulerView);
        weightText.setText(45+"");//默认体重
        // Just opening the dialog overwrites any earlier target with "45"; closing undoes neither
        // this nor later changes.
        SharedPrefs.saveValue("体重nav目标","45");
        rulerView.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {

                weightText.setText(""+value);
                SharedPrefs.saveValue("体重nav目标",""+value);
            }
        });
        rulerView.setValue(45, 30, 150, 1);
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onOkClick(View v) {
        dismiss();
        // Only notifies the callback, because the value is already stored.
        if (listener != null) listener.onConfirm();
    }

}
