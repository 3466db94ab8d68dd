/*
 * Settings page with three switches, the cache size and clearing, and a link to the log-out page.
 * The switch states live in SharedPrefs under "手机计步", "消息通知" and "显示通知栏步数", each defaulting to
 * true. initData loads them into the switches, and the public handlers write them back. The
 * binding receives this fragment through setFragment, so those public methods are not wired to
 * views in this class itself.
 */
package com.beldetra.walk.tool.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.garrilix.common.bean.walk.OpenNotifyEvent;
import com.garrilix.mvvm.base.BaseDbFragment;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;
import com.beldetra.walk.R;
import com.beldetra.walk.databinding.FragmentToolSettingBinding;
import com.beldetra.walk.viewmodel.UserMeSettingModel;

import org.greenrobot.eventbus.EventBus;

import unnamed.CacheUtils;
import unnamed.SharedPrefs;
import unnamed.ToastUtils;
import unnamed.StatusBarUtils;
import unnamed.ViewPaddingHelper;

public class ToolSettingFragment extends BaseDbFragment<UserMeSettingModel, FragmentToolSettingBinding> {


    @Override
    public void initData() {
        super.initData();
        getMDatabind().messageSwitch.setChecked(SharedPrefs.instance.getBoolean("消息通知",true));
        getMDatabind().notifySwitch.setChecked(SharedPrefs.instance.getBoolean("显示通知栏步数",true));

        getMDatabind().stepSwitch.setChecked(SharedPrefs.instance.getBoolean("手机计步",true));

        // Any exception while reading the cache size is printed and swallowed, leaving the text as
        // the layout set it.
        try {
            getMDatabind().cacheSizeText.setText(CacheUtils.getCacheSize(mActivity)+"MB");//获取缓存大小
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        getMDatabind().setViewModel(mViewModel);
        getMDatabind().setFragment(this);
        getMDatabind().setLifecycleOwner(this);
        //使状态栏透明
        StatusBarUtils.makeTransparent(mActivity);
        // Because the status bar is made transparent, the spacer view gets top padding equal to
        // the status bar height.
        ViewPaddingHelper.instance.applyTopPadding( getMDatabind().statusBarSpace,StatusBarUtils.getStatusBarHeight(mActivity));

        //设置状态栏字体深色

        StatusBarUtils.setDarkStatusIcons(mActivity);

        // "IS_VIVO" defaults to false, so vivoLayout is hidden only when that flag has been stored
        // as true.
        if (SharedPrefs.instance.getBoolean("IS_VIVO",false)){
            getMDatabind().vivoLayout.setVisibility(View.GONE);
        }
    }



    @Override
    public int layoutId() {
        return R.layout.fragment_tool_setting;
    }



    public void onStepSwitchChanged() {
        // Stores the switch's current state; the if/else writes exactly what isChecked() returns.
        if (getMDatabind().stepSwitch.isChecked()){
            SharedPrefs.instance.putBoolean("手机计步",true);
        }else {
            SharedPrefs.instance.putBoolean("手机计步",false);
        }
    }
    public void onMessageSwitchChanged() {
        if (getMDatabind().messageSwitch.isChecked()){
            SharedPrefs.instance.putBoolean("消息通知",true);
        }else {
            SharedPrefs.instance.putBoolean("消息通知",false);
        }
    }
    public void onNotifySwitchChanged() {
        if (getMDatabind().notifySwitch.isChecked()){
            SharedPrefs.instance.putBoolean("显示通知栏步数",true);
        }else {
            SharedPrefs.instance.putBoolean("显示通知栏步数",false);
        }
        // After saving, posts an OpenNotifyEvent carrying the same checked state to subscribers on
        // the default EventBus.
        EventBus.getDefault().post(new OpenNotifyEvent(getMDatabind().notifySwitch.isChecked()));
    }

    public void openLogOutPage(){
        BaseReplaceFragmentActivity.Companion.startFragment(new LogOutFragment(),mActivity);
    }

    /**
     * 清除缓存
     */
    public void clearCache(){
        try {
            // If clearing throws, both the toast and the size refresh are skipped. On success, the
            // size is read again so the label shows what remains.
            CacheUtils.clearCache(mActivity);
            ToastUtils.showShort("清除成功");
            getMDatabind().cacheSizeText.setText(CacheUtils.getCacheSize(mActivity)+"MB");//获取缓存大小
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void closePage(){
        mActivity.finish();
    }
}
