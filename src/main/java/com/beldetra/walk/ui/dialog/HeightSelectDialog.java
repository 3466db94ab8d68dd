/*
 * Pairs a ruler, set up with setValue(165, 60, 200, 1), with a label. Each ruler change is
 * mirrored into the label and kept as text, and confirm stores that text under "身高nav" and then
 * calls onConfirm. Closing only dismisses.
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

public class HeightSelectDialog extends CenterPopupView {
    SelectCallback listener;
public HeightSelectDialog(@NonNull Context context, SelectCallback listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dislog_height_select;
    }
/**
 * Stays "165" until the ruler reports a value; after that it is float text such as "170.0", so a
 * stored height can take either form.
 */
private String selectedHeight = "165";
    TextView heightText;
    RulerView rulerView;
    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.ivClose).setOnClickListener(this::onCloseClick);
        findViewById(R.id.okbtn).setOnClickListener(this::onOkClick);
        heightText = findViewById(R.id.tv_height_dialog);
        rulerView = findViewById(R.id.rulerView);
        // The listener is registered before setValue, so any change callback fired while the
        // initial value is applied already reaches the label and the field.
        rulerView.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                heightText.setText(""+value);
                selectedHeight = ""+value;
            }
        });
        rulerView.setValue(165, 60, 200, 1);
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onOkClick(View v) {
        dismiss();
        // With a null listener the height is not saved.
        if (listener != null) {
            SharedPrefs.saveValue("身高nav",selectedHeight);
            listener.onConfirm();
        }
    }

}
