/*
 * Shows the user center's pages as list rows; each row holds only the page's text.
 */
package com.beldetra.walk.tool.adapter;

import androidx.annotation.NonNull;

import com.beldetra.walk.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.common.model.walk.ToolWalkUserModel;

/** The user center's page list: one row per page, showing its text. */
public class ToolUserPageAdapter extends BaseQuickAdapter<ToolWalkUserModel.Result.About, BaseViewHolder> {

    public ToolUserPageAdapter() {
        // The model type is shared with ToolUserCenterAdapter; this adapter uses the page row
        // layout.
        super(R.layout.item_tool_user_page);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ToolWalkUserModel.Result.About item) {
        // No click or other field is bound here, only the text.
        holder.setText(R.id.tvUserPageText, item.getText());
    }
}
