/*
 * Shows a centered popup with two image toggles. Tapping one swaps both images to show which is
 * selected and records "男" or "女", and confirm stores that under "性别nav" before calling onConfirm.
 * Closing here also calls onCancel on the callback.
 */
package com.beldetra.walk.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.beldetra.walk.R;
import com.lxj.xpopup.core.CenterPopupView;

import unnamed.SelectCallback;
import unnamed.SharedPrefs;

public class SexSelectDialog extends CenterPopupView {
    SelectCallback listener;
/**
 * Remains "男" while neither image has been tapped, so confirming right away stores that value.
 */
private String selectedSex = "男";
    public SexSelectDialog(@NonNull Context context, SelectCallback listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dislog_sex_select;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.ivClose).setOnClickListener(this::onCloseClick);
        findViewById(R.id.okbtn).setOnClickListener(this::onOkClick);

        ImageView iv_boy = findViewById(R.id.iv_boy);
        ImageView iv_girle = findViewById(R.id.iv_girle);

        iv_boy.setOnClickListener(view -> {
            selectBoy(iv_boy, iv_girle,view);
        });
        iv_girle.setOnClickListener(view -> {
            selectGirl(iv_boy, iv_girle,view);
        });
    }

    /**
     * Sets both images together so only the tapped one shows its selected artwork, then records
     * the matching value.
     */
    private void selectBoy(ImageView iv_boy, ImageView iv_girle, View v) {
        iv_boy.setImageResource(R.mipmap.boyicon);
        iv_girle.setImageResource(R.mipmap.girl_nomal);
        selectedSex = "男";
    }

    private void selectGirl(ImageView iv_boy, ImageView iv_girle, View v) {
        iv_boy.setImageResource(R.mipmap.boy_nomal);
        iv_girle.setImageResource(R.mipmap.girlicon);
        selectedSex = "女";
    }

    private void onCloseClick(View v) {
        // Dismisses first, then reports the cancellation only when a listener exists.
        dismiss();
        if (listener != null) listener.onCancel();
    }

    private void onOkClick(View v) {
        dismiss();
        // Without a listener the choice is neither saved nor reported.
        if (listener != null) {
            SharedPrefs.saveValue("性别nav", selectedSex);
            listener.onConfirm();
        }
    }

}
