/*
 * Shows the user center's entries as grid cells; each cell holds only the entry's text.
 */
package com.beldetra.walk.tool.adapter;

import androidx.annotation.NonNull;

import com.beldetra.walk.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrilix.common.model.walk.ToolWalkUserModel;

/** The user center's entry grid: one cell per entry, showing its text. */
public class ToolUserCenterAdapter extends BaseQuickAdapter<ToolWalkUserModel.Result.About, BaseViewHolder> {

    public ToolUserCenterAdapter() {
        // This adapter uses the same model type as ToolUserPageAdapter; only the layout and the
        // text view differ.
        super(R.layout.item_tool_user_center);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ToolWalkUserModel.Result.About item) {
        // Only the text is bound, so clicks on a cell must be set up by whoever owns the adapter.
        holder.setText(R.id.tvUserCenterText, item.getText());
    }
}
