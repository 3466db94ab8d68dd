/*
 * Shows a user profile screen whose text fields are filled from SharedPrefs string values, each
 * with a fixed default when nothing is stored. onResume refills every field. Each picker dialog's
 * onSelect callback rereads its one key and refreshes only that field, because the SelectCallback
 * carries no value. The public handlers reach the layout through the binding set up in initView.
 * The two edit handlers store a mode string under one shared key, then open ToolChangeDateFragment
 * in a BaseReplaceFragmentActivity.
 */
package com.beldetra.walk.tool.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.garrilix.mvvm.base.BaseDbFragment;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;
import com.beldetra.walk.R;
import com.beldetra.walk.databinding.ToolUserInfoLayoutBinding;
import com.beldetra.walk.ui.dialog.AgeSelectDialog;
import com.beldetra.walk.ui.dialog.HeightSelectDialog;
import com.beldetra.walk.ui.dialog.SexSelectDialog;
import com.beldetra.walk.ui.dialog.WeightSelectDialog;
import com.beldetra.walk.viewmodel.ToolHealthResportViewModel;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.XPopup;

import unnamed.SharedPrefs;
import unnamed.SelectCallback;
import unnamed.ViewPaddingHelper;
import unnamed.StatusBarUtils;
import unnamed.ImageLoader;

public class ToolUserInfoFragment extends BaseDbFragment<ToolHealthResportViewModel, ToolUserInfoLayoutBinding> {


    private void onBackClick(View view) {
        mActivity.finish();
    }

    private void showAgeDialog() {
        XPopup.Builder builder = new XPopup.Builder(getContext());
        BasePopupView popupView = new AgeSelectDialog(mActivity, new SelectCallback() {
            @Override
            public void onSelect() {
                // The callback carries no value, so the age is read back from the preference when
                // it fires; the suffix and default match onResume, so both paths render the same
                // text.
                getMDatabind().ageText.setText(SharedPrefs.INSTANCE.getString("年龄nav", "23") + "岁");
            }

            @Override
            public void onCancel() {

            }
        });
        // asCustom runs before show so the builder's settings are applied to the popup view; every
        // dialog method here keeps this same order.
        builder.asCustom(popupView);
        popupView.show();
    }

    private void showWeightDialog() {
        XPopup.Builder builder = new XPopup.Builder(getContext());
        BasePopupView popupView = new WeightSelectDialog(mActivity, new SelectCallback() {
            @Override
            public void onSelect() {
                getMDatabind().weightText.setText(SharedPrefs.INSTANCE.getString("体重nav", "60") + "kg");
            }

            @Override
            public void onCancel() {

            }
        });
        builder.asCustom(popupView);
        popupView.show();
    }

    private void showHeightDialog() {
        XPopup.Builder builder = new XPopup.Builder(getContext());
        BasePopupView popupView = new HeightSelectDialog(mActivity, new SelectCallback() {
            @Override
            public void onSelect() {
                getMDatabind().heightText.setText(SharedPrefs.INSTANCE.getString("身高nav", "165") + "cm");
            }

            @Override
            public void onCancel() {

            }
        });
        builder.asCustom(popupView);
        popupView.show();
    }

    private void showSexDialog() {
        XPopup.Builder builder = new XPopup.Builder(getContext());
        BasePopupView popupView = new SexSelectDialog(mActivity, new SelectCallback() {
            @Override
            public void onSelect() {
                getMDatabind().sexText.setText(SharedPrefs.INSTANCE.getString("性别nav", "未设置"));
            }

            @Override
            public void onCancel() {

            }
        });
        builder.asCustom(popupView);
        popupView.show();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Handing the fragment and view model to the binding lets the layout reach the public
        // handlers below, none of which are called from this class.
        getMDatabind().setFragment(this);
        getMDatabind().setViewModel(mViewModel);
        StatusBarUtils.makeTransparent(mActivity);
        // Once the status bar is transparent, the header is padded by the status bar height so its
        // content starts below the bar instead of under it.
        ViewPaddingHelper.INSTANCE.addTopPadding(getMDatabind().headerView, StatusBarUtils.getStatusBarHeight(mActivity));
        // 设置状态栏
        StatusBarUtils.applyStatusBar(mActivity);
        getMDatabind().backButton.setOnClickListener(this::onBackClick);
    }

    @Override
    public int layoutId() {
        return R.layout.tool_user_info_layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty stored URL skips loading, which leaves the avatar image as the layout sets it.
        if (!SharedPrefs.INSTANCE.getString("USER_HEAD_URL", "").equals("")) {
            ImageLoader.INSTANCE.loadImage(mActivity, SharedPrefs.INSTANCE.getString("USER_HEAD_URL", ""), getMDatabind().avatarImage);
        }
        // Refilling every field on each resume picks up values stored while another screen, such
        // as the one the edit handlers start, was in front.
        getMDatabind().ageText.setText(SharedPrefs.INSTANCE.getString("年龄nav", "23") + "岁");
        getMDatabind().weightText.setText(SharedPrefs.INSTANCE.getString("体重nav", "60") + "kg");
        getMDatabind().heightText.setText(SharedPrefs.INSTANCE.getString("身高nav", "165") + "cm");
        getMDatabind().sexText.setText(SharedPrefs.INSTANCE.getString("性别nav", "未设置"));
        getMDatabind().nickNameText.setText(SharedPrefs.INSTANCE.getString("昵称nav", "昵称"));
        getMDatabind().signText.setText(SharedPrefs.INSTANCE.getString("签名nav", "生命不息，运动不止……"));
    }

    public void openDateEdit() {
        // Both edit handlers open the same fragment and differ only in the string stored under
        // this key just before starting it.
        SharedPrefs.INSTANCE.putString("修改信息", "singe");
        BaseReplaceFragmentActivity.Companion.start(new ToolChangeDateFragment(), mActivity);
    }

    public void onSexClick() {
        showSexDialog();
    }

    public void openNameEdit() {
        SharedPrefs.INSTANCE.putString("修改信息", "name");
        BaseReplaceFragmentActivity.Companion.start(new ToolChangeDateFragment(), mActivity);
    }

    public void onWeightClick() {
        showWeightDialog();
    }

    public void onAgeClick() {
        showAgeDialog();
    }

    public void onHeightClick() {
        showHeightDialog();
    }
}
