/*
 * Pairs a ruler, set up with setValue(45, 30, 150, 1), with a label that is pre-filled with 45.
 * Each ruler change updates the label and the kept text, and confirm writes that text under
 * "体重nav" and calls onConfirm. Closing only dismisses.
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

public class WeightSelectDialog extends CenterPopupView {
    SelectCallback listener;
public WeightSelectDialog(@NonNull Context context, SelectCallback listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dislog_weight_select;
    }
 /**
  * Stays "45" until the ruler reports a value; later values are float text such as "62.0".
  */
 private String selectedWeight = "45";
    TextView weightText;
    RulerView rulerView;
    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.ivClose).setOnClickListener(this::onCloseClick);
        findViewById(R.id.okbtn).setOnClickListener(this::onOkClick);
        weightText = findViewById(R.id.tv_weight_dialog);
        rulerView = findViewById(R.id.rulerView);
        // The label is filled before the listener exists, so it shows the default even if setValue
        // reports no change.
        weightText.setText(45+"");//默认体重
        rulerView.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {

                // The label and the stored text come from the same float, so what is shown is
                // exactly what confirm saves.
                weightText.setText(""+value);
                selectedWeight = ""+value;

            }
        });
        rulerView.setValue(45, 30, 150, 1);
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onOkClick(View v) {
        dismiss();
        // With a null listener the weight is not saved.
        if (listener != null) {
            SharedPrefs.saveValue("体重nav",selectedWeight);
            listener.onConfirm();
        }
    }

}
