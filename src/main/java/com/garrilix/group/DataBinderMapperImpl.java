package com.garrilix.group;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.group.databinding.FragmentNineLotteryBindingImpl;
import com.garrilix.group.databinding.ItemNineLotteryGridBindingImpl;

/**
 * The data-binding mapper of the group module: its layouts' root tags ("layout/<name>_0") and
 * their binding classes. Returns null for other layouts so the next mapper is asked.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == 0 || getLayoutId(String.valueOf(view.getTag())) != layoutId) return null;
        if (layoutId == R.layout.fragment_nine_lottery) return new FragmentNineLotteryBindingImpl(component, view);
        if (layoutId == R.layout.item_nine_lottery_grid) return new ItemNineLotteryGridBindingImpl(component, view);
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        switch (tag == null ? "" : tag) {
            case "layout/fragment_nine_lottery_0": return R.layout.fragment_nine_lottery;
            case "layout/item_nine_lottery_grid_0": return R.layout.item_nine_lottery_grid;
            default: return 0;
        }
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
