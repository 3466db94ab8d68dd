/*
 * Draws three progress bars for height, weight and BMI from the values stored under "身高nav" and
 * "体重nav", defaulting to 165 cm and 60 kg. All of the work happens once, in initView. Each value
 * is mapped onto 0..1, and its text label shows the stored value.
 */
package com.beldetra.walk.tool.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.garrilix.mvvm.base.BaseDbFragment;
import com.beldetra.walk.R;
import com.beldetra.walk.databinding.ToolHealthResportLayoutBinding;
import com.beldetra.walk.viewmodel.ToolHealthResportViewModel;

import unnamed.SharedPrefs;
import unnamed.StatusBarUtils;

public class ToolHealthReportFragment extends BaseDbFragment<ToolHealthResportViewModel, ToolHealthResportLayoutBinding> {
    /**
     * 关闭页面
     */
    private void onCloseClick(View view) {
        mActivity.finish();
    }


    @Override
    public int layoutId() {
        return R.layout.tool_health_resport_layout;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        //使状态栏透明
        StatusBarUtils.makeTransparent(mActivity);
        //设置状态栏字体深色
        StatusBarUtils.setLightStatusBar(mActivity);
        getMDatabind().ivFinish.setOnClickListener(this::onCloseClick);

        String heightString = SharedPrefs.instance.getString("身高nav", "165");
        String weightString = SharedPrefs.instance.getString("体重nav", "60");

        // Float.valueOf throws NumberFormatException when the stored text is not a number, and
        // that aborts initView.
        float height = Float.valueOf(heightString);
        float weight = Float.valueOf(weightString);

        // 体重的最大和最小值
        float minWeight = 30;
        // Height and weight are not clamped, so 50 cm gives a negative progress and 210 cm gives
        // one above 1. With 170 cm and 65 kg, height maps to (170-60)/140 ≈ 0.79 and weight to
        // (65-30)/120 ≈ 0.29.
        float maxWeight = 150;

        // 计算身高的比例
        float heightProgress = (height - 60) / (200 - 60); // 将身高映射到 0 到 1 的范围

        // 计算体重的比例
        float weightProgress = (weight - minWeight) / (maxWeight - minWeight); // 将体重映射到 0 到 1 的范围

        // 计算BMI
        float bmi = (float) (weight / Math.pow(height / 100, 2)); // BMI 公式：体重(kg) / (身高(m))^2

        // 设置 BMI 的最大值为 32
        if (bmi > 32) {
            // A BMI above 32 is pinned to 32, and one of 13 or less is pinned to 13. The bar and
            // the label below both use the pinned value.
            bmi = 32;
        }

        // 设置 BMI 的最小值为 13
        if (bmi <= 13) {
            bmi = 13;
        }

        // 将 BMI 映射到 0 到 1 的范围
        float bmiProgress = (bmi - 13) / (32 - 13);



        // Example: 65 kg at 170 cm gives a BMI of 65/1.7² ≈ 22.49, so the BMI bar gets
        // (22.49-13)/19 ≈ 0.50 and the label reads "22.49".
        getMDatabind().dialogNewThreeProgress.setProgressNum(heightProgress);
        getMDatabind().dialogNewThreeProgress.setTipText(heightString+"cm");

        getMDatabind().dialogNewThreeProgress2.setProgressNum(weightProgress);
        getMDatabind().dialogNewThreeProgress2.setTipText(weightString+"kg");


        getMDatabind().dialogNewThreeProgress23.setProgressNum(bmiProgress);
        getMDatabind().dialogNewThreeProgress23.setTipText(String.format("%.2f", bmi));
    }
}
