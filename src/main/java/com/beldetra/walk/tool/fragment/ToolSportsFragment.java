/*
 * Shows sports totals and an item list for one sport type, chosen by a "TYPE" argument or from a
 * popup. initView seeds the LiveData fields with zero values, maps the type code to a title and
 * asks the view model to load that type. createObserver routes each loaded ToolSportsPageBean into
 * showSportsData, which fills in the totals, the has-data flag and the list. The type code is kept
 * in a field, so a list click can stamp it onto the tapped item before starting the detail page.
 */
package com.beldetra.walk.tool.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.common.model.walk.ToolSportsPageBean;
import com.garrilix.mvvm.base.BaseDbFragment;
import com.beldetra.walk.R;
import com.beldetra.walk.databinding.ToolFragmentSportsBinding;
import com.beldetra.walk.tool.activity.SportDetailReplaceFragmentActivity;
import com.beldetra.walk.tool.adapter.ToolSportsAdapter;
import com.beldetra.walk.viewmodel.ToolSportsViewModel;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.XPopup;

import unnamed.DensityUtils;
import unnamed.ItemClickListener;

public class ToolSportsFragment extends BaseDbFragment<ToolSportsViewModel, ToolFragmentSportsBinding> {
    /**
     * Created lazily on the first result with a non-empty list and reused after that, so the click
     * listener and the RecyclerView hookup happen only once.
     */
    private ToolSportsAdapter adapter;

    /**
     * Holds the shown type code as a string (the "TYPE" argument, then each popup choice) and is
     * stamped on each item opened from the list.
     */
    private String type = "0";


    @Override
    public void createObserver() {
        // Observes with the view lifecycle owner, so the observer is removed together with the
        // fragment's view.
        mViewModel.sportsPageLive().observe(getViewLifecycleOwner(), new Observer<ToolSportsPageBean>() {
            @Override
            public void onChanged(ToolSportsPageBean toolSportsPageBean) {
                showSportsData(toolSportsPageBean);
            }
        });
    }

    /**
     * 显示运动数据
     *
     * @param data 运动数据
     */
    private void showSportsData(ToolSportsPageBean data) {
        // A null page only clears the has-data flag; the totals keep their previous values.
        if (data == null) {
            mViewModel.hasDataLive().setValue(false);
        } else {
            mViewModel.distanceLive().setValue(data.getAll().getLen());
            mViewModel.timeLive().setValue(data.getAll().getX_h());
            mViewModel.caloriesLive().setValue(data.getAll().getX_ka());

            // When the "yue" list is empty, the flag is cleared but the adapter keeps its previous
            // list.
            if (data.getYue().isEmpty()) {
                mViewModel.hasDataLive().setValue(false);
            } else {
                mViewModel.hasDataLive().setValue(true);
                if (adapter == null) {
                    adapter = new ToolSportsAdapter();
                    adapter.setOnItemClickListener(new ItemClickListener() {
                        @Override
                        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> itemAdapter, @NonNull View view, int position) {
                            // Reads the tapped item from the adapter's current data and writes the
                            // type code into it. The detail page therefore gets the type selected
                            // at the time of the tap, not the one in effect when the adapter was
                            // created.
                            ToolSportsPageBean.SportsData sportsData = (ToolSportsPageBean.SportsData) itemAdapter.getData().get(position);

                            // 设置type字段

                            sportsData.setType(type);
                            // 打开Activity并传递数据
                            SportDetailReplaceFragmentActivity.Companion.startFragment(new ToolSportDetailListFragment(), getActivity(), sportsData);

                        }
                    });
                    getMDatabind().recyclerView.setAdapter(adapter);
                }
                adapter.setList(data.getYue());
            }
        }
    }

    /**
     * 切换运动类型
     *
     * @param position 运动类型索引
     * @param typeName 运动类型名称
     */
    private void onTypeSelected(int position, String typeName) {
        // The popup index doubles as the type code. Choosing "跑步" (index 2) sets that title, loads
        // "2" and stores "2" for later list clicks.
        mViewModel.typeNameLive().setValue(typeName);
        mViewModel.loadSports(position + "");
        type = position + "";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initImmersionBar();
        getMDatabind().setViewModel(mViewModel);
        getMDatabind().setLifecycleOwner(this);
        getMDatabind().setClick(this);

        type = "0";
        // A missing bundle and a missing "TYPE" key both fall back to "0".
        if (getArguments() != null) type = getArguments().getString("TYPE", "0");

        // 初始化数据
        mViewModel.distanceLive().setValue("0.0");
        mViewModel.timeLive().setValue("00:00:00");
        mViewModel.caloriesLive().setValue("0");
        // hasDataLive starts true and is set to false only by showSportsData.
        mViewModel.hasDataLive().setValue(true);




        String typeTitle = "所有运动";
        // Codes "1" to "3" get their own titles, while "0" or any other code shows "所有运动".
        // loadSports still receives the raw code in every case.
        if (TextUtils.equals("1", type)) {
            typeTitle = "步行";

        } else if (TextUtils.equals("2", type)) {
            typeTitle = "跑步";
        } else if (TextUtils.equals("3", type)) {
            typeTitle = "骑行";
        }
        mViewModel.typeNameLive().setValue(typeTitle);
        mViewModel.loadSports(type); // 加载数据


    }

    @Override
    public int layoutId() {
        return R.layout.tool_fragment_sports;
    }


    public void goBack() {
        // Back is forwarded only when mActivity is non-null.
        if (mActivity != null) mActivity.onBackPressed();
    }

    public void showTypePopup() {
        XPopup.Builder builder = new XPopup.Builder(getContext());
        builder.hasShadowBg(false);
        // Offsets and width are given in dp and converted to pixels. The list entries follow the
        // same order as the titles in initView, so the chosen index equals the type code.
        builder.offsetX(DensityUtils.dp2px(mActivity, 12));
        builder.offsetY(DensityUtils.dp2px(mActivity, -12));
        builder.popupWidth(DensityUtils.dp2px(mActivity, 132));
        builder.popupAnimation(PopupAnimation.ScrollAlphaFromTop);
        builder.atView(getMDatabind().typeView);
        builder.asAttachList(new String[]{"所有运动", "步行", "跑步", "骑行"}, null,
                (position, typeName) -> onTypeSelected(position, typeName)).show();
    }

    protected void initImmersionBar() {
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        // reset clears earlier ImmersionBar settings, and init then applies white status and
        // navigation bars with dark status text.
        mImmersionBar.reset();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.statusBarColor("#ffffff");
        mImmersionBar.navigationBarColor("#ffffff");
        mImmersionBar.init();
    }
}
