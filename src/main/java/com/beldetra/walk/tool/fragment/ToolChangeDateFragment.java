/*
 * Edits one profile text. A mode flag is read from SharedPrefs once, which picks the title, the
 * hint and the storage key. The field is prefilled with the stored text, and onActionClick saves
 * the trimmed input under the same key, then closes.
 */
package com.beldetra.walk.tool.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.garrilix.mvvm.base.BaseDbFragment;
import com.beldetra.walk.R;
import com.beldetra.walk.databinding.ToolChangeDateLayoutBinding;
import com.beldetra.walk.viewmodel.ToolHealthResportViewModel;

import unnamed.SharedPrefs;
import unnamed.ToastUtils;

/**
 * Edits one profile text: the nickname ("昵称nav") when "修改信息" is "name", the signature
 * ("签名nav") when it is "singe". Saving an empty text is refused.
 */
public class ToolChangeDateFragment extends BaseDbFragment<ToolHealthResportViewModel, ToolChangeDateLayoutBinding> {

    /**
     * Set once in initView, so key() keeps returning the same key for the whole life of the
     * screen.
     */
    private boolean editName;

    @Override
    public int layoutId() {
        return R.layout.tool_change_date_layout;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        getMDatabind().setFragment(this);
        getMDatabind().setViewModel(mViewModel);
        // A missing "修改信息" value defaults to "name". Any stored value other than "name" selects
        // the signature.
        editName = "name".equals(SharedPrefs.getString("修改信息", "name"));
        getMDatabind().barTitle.setText(editName ? "修改昵称" : "修改签名");
        getMDatabind().changeDateDetail.setHint(editName ? "请输入昵称" : "请输入签名");
        // An empty default means a first edit starts with a blank field.
        getMDatabind().changeDateDetail.setText(SharedPrefs.getString(key(), ""));
        getMDatabind().ivFinish.setOnClickListener(v -> mActivity.finish());
    }

    private String key() {
        return editName ? "昵称nav" : "签名nav";
    }

    public void onActionClick() {
        // The text is trimmed first, so whitespace-only input counts as empty, and the trimmed
        // text is what gets stored.
        String text = getMDatabind().changeDateDetail.getText().toString().trim();
        if (text.isEmpty()) {
            ToastUtils.showShort("内容不能为空");
            return;
        }
        SharedPrefs.putString(key(), text);
        ToastUtils.showShort("修改成功");
        // The screen closes only after a successful save; an empty input keeps it open.
        mActivity.finish();
    }
}
