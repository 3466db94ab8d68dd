/*
 * Maps the walk module's three dialog layouts to their binding classes for the data-binding
 * runtime. getLayoutId turns a root view's tag into a layout id, and getDataBinder builds a
 * binding only when that id matches the one asked for. Multi-root layouts and BR id names are not
 * handled: those methods return null.
 */
package com.garrilix.walk;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.databinding.DialogRandomGoldResultBinding;
import com.garrilix.walk.databinding.DialogTargetWithdrawBinding;
import com.garrilix.walk.databinding.DialogWithdrawExtraBinding;

/**
 * The data-binding mapper of the walk module: its layouts' root tags ("layout/<name>_0") and
 * their binding classes. Returns null for other layouts so the next mapper is asked.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A zero id, or a root whose tag names another layout, gets null. A view without a tag
        // becomes the string "null", which maps to 0 and so never matches.
        if (layoutId == 0 || getLayoutId(String.valueOf(view.getTag())) != layoutId) return null;
        if (layoutId == R.layout.dialog_random_gold_result) return new DialogRandomGoldResultBinding(component, view);
        if (layoutId == R.layout.dialog_target_withdraw) return new DialogTargetWithdrawBinding(component, view);
        if (layoutId == R.layout.dialog_withdraw_extra) return new DialogWithdrawExtraBinding(component, view);
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout here has several roots, so a binding over a view array is never built.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag is turned into an empty string first because a Java switch on a null String
        // throws; the empty string then falls to default and maps to 0.
        switch (tag == null ? "" : tag) {
            case "layout/dialog_random_gold_result_0": return R.layout.dialog_random_gold_result;
            case "layout/dialog_target_withdraw_0": return R.layout.dialog_target_withdraw;
            case "layout/dialog_withdraw_extra_0": return R.layout.dialog_withdraw_extra;
            default: return 0;
        }
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
