/*
 * Runs the intro pager shown before the main tool page. The start button begins auto-scrolling the
 * pager, and reaching page index 2 swaps it for an enter button labelled with the app name. Both
 * that button and the skip text call enterMainPage. It opens ToolMainFragment, clears the "第一次导航"
 * flag and finishes this activity.
 */
package com.beldetra.walk.tool.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.garrilix.mvvm.base.BaseDbFragment;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;
import com.beldetra.walk.R;
import com.beldetra.walk.databinding.ToolNavigationFragmentBinding;
import com.beldetra.walk.viewmodel.NavigationViewModel;

import unnamed.SharedPrefs;
import unnamed.StatusBarUtils;

public class ToolNavigationFragment extends BaseDbFragment<NavigationViewModel, ToolNavigationFragmentBinding> {
    private void onEnterClick(View view) {
        enterMainPage();
    }

    private void onNextClick(View view) {
        enterMainPage();
    }

    private void onStartClick(View view) {
        startBannerScroll();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        //使状态栏透明
        StatusBarUtils.makeTransparent(mActivity);
        //设置状态栏字体深色
        StatusBarUtils.setDarkStatusIcons(mActivity);

        getMDatabind().setViewModel(mViewModel);
        // The label becomes "进入" followed by the app_name string resource.
        getMDatabind().shapeButtonInto.setText("进入"+getResources().getString(R.string.app_name));

        getMDatabind().shapeButton.setOnClickListener(this::onStartClick);
        getMDatabind().shapeTextView.setOnClickListener(this::onEnterClick);
        getMDatabind().shapeButtonInto.setOnClickListener(this::onNextClick);

        getMDatabind().navigationViewPager.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

            }
        });


        getMDatabind().navigationViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only page index 2 triggers the swap, and nothing swaps it back. Paging back from
                // there keeps the enter button visible, and the start button stays hidden but
                // still takes up its space (INVISIBLE, not GONE).
                if (position == 2){
                    getMDatabind().shapeButtonInto.setVisibility(View.VISIBLE);
                    getMDatabind().shapeButton.setVisibility(View.INVISIBLE);

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public int layoutId() {
        return R.layout.tool_navigation_fragment;
    }

    public void enterMainPage(){
        BaseReplaceFragmentActivity.Companion.startFragment(new ToolMainFragment(),mActivity);
        // Storing false under "第一次导航" marks the intro as seen.
        SharedPrefs.instance.putBoolean("第一次导航",false);
        mActivity.finish();

        // The stored weight is handed to the view model after finish has been called. "45" is used
        // when "体重nav" is empty, unlike the "60" default on the health pages.
        mViewModel.saveWeight(SharedPrefs.instance.getString("体重nav", "45"));
    }

    public void startBannerScroll(){
        getMDatabind().navigationViewPager.startAutoScroll();
    }
}
