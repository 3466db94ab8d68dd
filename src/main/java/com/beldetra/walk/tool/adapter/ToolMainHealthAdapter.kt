/*
 * Shows the health news in two row layouts chosen by each item's itemType. Every row gets its
 * title, and the divider is hidden on the item marked end.
 */
package com.beldetra.walk.tool.adapter

import android.view.View
import com.beldetra.walk.R
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.model.walk.ToolWalkHealthModel

/** The health news list: the first item (itemType 0) as the headline, the last (end) without a divider. */
class ToolMainHealthAdapter :
    BaseMultiItemQuickAdapter<ToolWalkHealthModel.News, BaseViewHolder>() {

    init {
        // Each itemType is mapped to its own layout, and convert runs for both. Both layouts must
        // therefore contain tvHealthNewsTitle and vHealthNewsLine.
        addItemType(ToolWalkHealthModel.TYPE_FIRST, R.layout.tool_item_health_news_first)
        addItemType(ToolWalkHealthModel.TYPE_ITEM, R.layout.tool_item_health_news)
    }

    override fun convert(holder: BaseViewHolder, item: ToolWalkHealthModel.News) {
        holder.setText(R.id.tvHealthNewsTitle, item.text1)
        // Visibility is set both ways because holders are recycled. A holder reused from an end
        // row would otherwise keep its divider hidden.
        holder.getView<View>(R.id.vHealthNewsLine).visibility = if (item.end) View.GONE else View.VISIBLE
    }
}
