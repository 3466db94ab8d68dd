/*
 * Binds each red-packet group row from its name and click flag.
 */
package com.garrilix.group.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.bean.DDHLMainModel
import com.garrilix.group.R

/** The home feed's red-packet groups: name, and whether it was tapped. */
class RedPaperAdapter : BaseQuickAdapter<DDHLMainModel.RedPaper, BaseViewHolder>(R.layout.item_red_paper) {
    override fun convert(holder: BaseViewHolder, item: DDHLMainModel.RedPaper) {
        // The click flag picks both the state label and the background drawable, so the two always
        // change together; both are set again on every bind.
        holder.setText(R.id.tvRedPaperName, item.name)
            .setText(R.id.tvRedPaperState, if (item.click) "已进入" else "抢红包")
            .setBackgroundResource(R.id.llRedPaper, if (item.click) R.drawable.feed_red_paper_clicked else R.drawable.feed_red_paper)
    }
}
