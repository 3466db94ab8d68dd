/*
 * Shows a weight history loaded through ToolWeightHistoryViewModel, along with the current and
 * target weights read from SharedPrefs. initData requests the first load, and every later
 * refreshState emission reloads. Each weightHistory result is split into runs of records that
 * share a day key and handed to recordRecyclerView. The two picker dialogs refresh their text from
 * SharedPrefs in onSelect, and the weight picker also passes the chosen value to selectWeight.
 */
package com.beldetra.walk.tool.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;

import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.common.bean.WeightResultBean;
import com.garrilix.mvvm.base.BaseDbFragment;
import com.beldetra.walk.R;
import com.beldetra.walk.databinding.ToolFragmentWeightHistoryBinding;
import com.beldetra.walk.ui.dialog.WeightSelectDialog;
import com.beldetra.walk.ui.dialog.WeightTargetSelectDialog;
import com.beldetra.walk.viewmodel.ToolWeightHistoryViewModel;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

import unnamed.SharedPrefs;
import unnamed.SelectCallback;

public class ToolWeightHistoryFragment extends BaseDbFragment<ToolWeightHistoryViewModel, ToolFragmentWeightHistoryBinding> {

    private void showWeightHistory(WeightResultBean weightResultBean) {

        // An empty list hides the header and shows the empty layout, then still falls through and
        // passes an empty group list to the recycler view.
        if (weightResultBean.getList().size() == 0) {
            getMDatabind().headerLayout.setVisibility(View.INVISIBLE);
            getMDatabind().emptyLayout.setVisibility(View.VISIBLE);
        } else {
            getMDatabind().emptyLayout.setVisibility(View.INVISIBLE);
            getMDatabind().headerLayout.setVisibility(View.VISIBLE);
        }

        int i = 0;
        String TimeKey = "";

        ArrayList<List<WeightResultBean.WeightBean>> groups = new ArrayList<>();

        List<WeightResultBean.WeightBean> currentGroup = new ArrayList<>();

        // 按日期（前10位）分组记录
        for (WeightResultBean.WeightBean weightBean : weightResultBean.getList()) {
            // i counts every record, including those with a null add_time that are skipped, so it
            // tracks the position in the list for the final flush.
            i++;
            String time = weightBean.getAdd_time();
            if (time != null) {
                // Records are keyed by the first 10 characters of add_time, and only adjacent
                // records with equal keys are joined; a non-null time shorter than 10 characters
                // throws StringIndexOutOfBoundsException. Example: keys A, A, B give [[r1, r2],
                // [r3]]. r1 starts a group because its key differs from the empty TimeKey, and r2
                // is appended. r3's new key flushes [r1, r2], and the last-record check then
                // flushes [r3].
                String key = time.substring(0, 10);
                if (!TimeKey.equals(key)) {
                    if (currentGroup.size() > 0) {
                        // The group is copied before clearing because currentGroup is reused for the
                        // next group.
                        List<WeightResultBean.WeightBean> group = new ArrayList<>();
                        group.addAll(currentGroup);
                        groups.add(group);
                        currentGroup.clear();
                    }
                    currentGroup.add(weightBean);
                } else {
                    currentGroup.add(weightBean);
                }
                TimeKey = key;
                // No later record exists to trigger a flush, so the open group is added here when
                // the final record is reached.
                if (i == weightResultBean.getList().size()) {
                    List<WeightResultBean.WeightBean> group = new ArrayList<>();
                    group.addAll(currentGroup);
                    groups.add(group);
                    currentGroup.clear();
                }
                Log.e("time", time);
            }

        }

        Log.e("hasMapSize", groups.size() + "");

        getMDatabind().recordRecyclerView.setWeightDate(groups);
    }


    private void showWeightSelectDialog() {
        XPopup.Builder builder = new XPopup.Builder(getContext());
        BasePopupView popupView = new WeightSelectDialog(mActivity, new SelectCallback() {
            @Override
            public void onSelect() {

                getMDatabind().titleText.setText(SharedPrefs.INSTANCE.getString("体重nav", "45"));
                // The value is read back from SharedPrefs because the callback carries none; the
                // same string is shown in the title and sent to the view model.
                mViewModel.selectWeight(SharedPrefs.INSTANCE.getString("体重nav", "45"));

            }


            @Override
            public void onCancel() {

            }
        });
        builder.asCustom(popupView);
        popupView.show();
    }

    private void showTargetSelectDialog() {
        XPopup.Builder builder = new XPopup.Builder(getContext());
        BasePopupView popupView = new WeightTargetSelectDialog(mActivity, new SelectCallback() {
            @Override
            public void onSelect() {
                getMDatabind().weightTargetText.setText(SharedPrefs.INSTANCE.getString("体重nav目标", "60"));
            }

            @Override
            public void onCancel() {

            }
        });
        builder.asCustom(popupView);
        popupView.show();
    }

    @Override
    public void createObserver() {
        super.createObserver();
        // Observing with the view lifecycle owner ties this observer to the fragment's view, so it
        // stops when the view is destroyed.
        mViewModel.getWeightHistory().observe(getViewLifecycleOwner(), weightHistoryBean -> {
            showWeightHistory(weightHistoryBean);
        });
        mViewModel.getRefreshState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean state) {
                // The emitted Boolean is ignored, so any refreshState emission, true or false,
                // triggers a reload.
                mViewModel.loadWeightHistory();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        mViewModel.loadWeightHistory();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initImmersionBar();
        getMDatabind().setViewModel(mViewModel);
        getMDatabind().setFragment(this);
    }

    @Override
    public int layoutId() {
        return R.layout.tool_fragment_weight_history;
    }

    @Override
    public void onResume() {
        super.onResume();
        getMDatabind().weightTargetText.setText(SharedPrefs.INSTANCE.getString("体重nav目标", "60"));
        getMDatabind().titleText.setText(SharedPrefs.INSTANCE.getString("体重nav", "60"));
    }

    //体重记录弹窗
    public void onWeightClick() {
        showWeightSelectDialog();
    }

    /**
     * 初始化沉浸式
     */
    protected void initImmersionBar() {
        //设置共同沉浸式样式
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        // reset clears earlier ImmersionBar settings before white bars with dark status bar icons
        // are set, and init applies them.
        mImmersionBar.reset();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.statusBarColor("#ffffff");
        mImmersionBar.navigationBarColor("#ffffff");
        mImmersionBar.init();
    }

    public void onBackClick() {
        if (mActivity != null)
            mActivity.onBackPressed();
    }

    public void onTargetClick() {
        showTargetSelectDialog();
    }
}
