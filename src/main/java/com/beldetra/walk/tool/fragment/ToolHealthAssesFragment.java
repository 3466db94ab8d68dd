/*
 * Lets the user pick sex, age, height and weight through four popup dialogs, then opens the health
 * report page. Each picker's confirm callback and onResume read the same SharedPrefs keys
 * ("性别nav", "年龄nav", "身高nav", "体重nav"). They write the stored values into the four text views with
 * a unit suffix. The labels therefore show whatever is stored under those keys, not a value passed
 * back through the callback. The report page reads the height and weight keys again when it builds
 * its view.
 */
package com.beldetra.walk.tool.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.garrilix.mvvm.base.BaseDbFragment;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;
import com.beldetra.walk.R;
import com.beldetra.walk.databinding.ToolHealthAssessLayoutBinding;
import com.beldetra.walk.ui.dialog.AgeSelectDialog;
import com.beldetra.walk.ui.dialog.HeightSelectDialog;
import com.beldetra.walk.ui.dialog.SexSelectDialog;
import com.beldetra.walk.ui.dialog.WeightSelectDialog;
import com.beldetra.walk.viewmodel.ToolHealthAssesViewModel;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.XPopup;

import unnamed.SharedPrefs;
import unnamed.SelectCallback;
import unnamed.StatusBarUtils;

public class ToolHealthAssesFragment extends BaseDbFragment<ToolHealthAssesViewModel, ToolHealthAssessLayoutBinding> {
    /**
     * 返回上一页
     */
    private void onBackClick(View view) {
        mActivity.finish();
    }

    /**
     * 打开性别选择弹窗
     */
    private void onSexClick(View view) {
        showSexDialog();
    }

    /**
     * 打开年龄选择弹窗
     */
    private void onAgeClick(View view) {
        showAgeDialog();
    }

    /**
     * 打开身高选择弹窗
     */
    private void onHeightClick(View view) {
        showHeightDialog();
    }

    /**
     * 打开体重选择弹窗
     */
    private void onWeightClick(View view) {
        showWeightDialog();
    }

    /**
     * 打开健康评估页
     */
    private void onReportClick(View view) {
        openReport();
    }

    /**
     * Wraps the sex dialog in an XPopup builder through asCustom and shows it. onCancel leaves the
     * label unchanged. On confirm, the label is refilled from "性别nav", falling back to "未设置" when
     * nothing is stored.
     */
    private void showSexDialog(){
        XPopup.Builder b = new XPopup.Builder(getContext());
        BasePopupView popupView = new SexSelectDialog(mActivity, new SelectCallback() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                getMDatabind().sexText.setText(SharedPrefs.instance.getString("性别nav", "未设置"));
            }
        });
        b.asCustom(popupView);
        popupView.show();
    }
    private void showAgeDialog(){
        XPopup.Builder b = new XPopup.Builder(getContext());
        BasePopupView popupView = new AgeSelectDialog(mActivity, new SelectCallback() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                // The stored age gets "岁" appended, so a store with no age shows "23岁".
                getMDatabind().ageText.setText(SharedPrefs.instance.getString("年龄nav", "23")+"岁");
            }
        });
        b.asCustom(popupView);

        popupView.show();
    }
    private void showHeightDialog(){
        XPopup.Builder b = new XPopup.Builder(getContext());
        BasePopupView popupView = new HeightSelectDialog(mActivity, new SelectCallback() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                // Height falls back to "165" and is shown with "cm", for example "165cm". The
                // report page parses the same key as a float.
                getMDatabind().heightText.setText(SharedPrefs.instance.getString("身高nav", "165")+"cm");

            }
        });
        b.asCustom(popupView);
        popupView.show();
    }
    private void showWeightDialog(){
        XPopup.Builder b = new XPopup.Builder(getContext());
        BasePopupView popupView = new WeightSelectDialog(mActivity, new SelectCallback() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                // Weight falls back to "60" and is shown with "kg". The report page uses the same
                // default when it computes BMI.
                getMDatabind().weightText.setText(SharedPrefs.instance.getString("体重nav", "60")+"kg");
            }
        });
        b.asCustom(popupView);
        popupView.show();
    }
    private void openReport(){
        // This page is not finished here, so when it returns to the foreground onResume refreshes
        // the labels again.
        BaseReplaceFragmentActivity.Companion.startFragment(new ToolHealthReportFragment(),getActivity());
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refills all four labels from storage on every resume, with the same defaults and
        // suffixes as the dialog callbacks, so values stored by other pages also show up here.
        getMDatabind().sexText.setText(SharedPrefs.instance.getString("性别nav", "未设置"));
        getMDatabind().heightText.setText(SharedPrefs.instance.getString("身高nav", "165")+"cm");
        getMDatabind().ageText.setText(SharedPrefs.instance.getString("年龄nav", "23")+"岁");
        getMDatabind().weightText.setText(SharedPrefs.instance.getString("体重nav", "60")+"kg");
    }

    @Override
    public int layoutId() {
        return R.layout.tool_health_assess_layout;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        //使状态栏透明
        StatusBarUtils.makeTransparent(mActivity);
        //设置状态栏字体深色
        StatusBarUtils.setLightStatusBar(mActivity);

        // Wires each row to its picker, the back icon to finishing the host activity, and the
        // assess button to the report page.
        getMDatabind().ivFinish.setOnClickListener(this::onBackClick);
        getMDatabind().sexLayout.setOnClickListener(this::onSexClick);
        getMDatabind().ageLayout.setOnClickListener(this::onAgeClick);
        getMDatabind().heightLayout.setOnClickListener(this::onHeightClick);
        getMDatabind().weightLayout.setOnClickListener(this::onWeightClick);
        getMDatabind().healthAssessBtn.setOnClickListener(this::onReportClick);
    }
}
