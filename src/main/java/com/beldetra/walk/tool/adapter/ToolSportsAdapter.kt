/*
 * Lists one row per month of workouts, with the count and the month's totals as preformatted text.
 */
package com.beldetra.walk.tool.adapter

import com.beldetra.walk.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.model.walk.ToolSportsPageBean

/** The records screen's month list: month, number of workouts and the month's totals. */
class ToolSportsAdapter : BaseQuickAdapter<ToolSportsPageBean.SportsData, BaseViewHolder>(R.layout.tool_item_sports) {
    override fun convert(holder: BaseViewHolder, item: ToolSportsPageBean.SportsData) {
        // For example, num 3 shows "… 共3次", and len 5.2 shows "5.2公里 · " followed by x_h, then
        // x_ka with 千卡. x_h and x_ka are shown as stored.
        holder.setText(R.id.tvMonth, "${item.month}  共${item.num}次")
            .setText(R.id.tvMonthValues, "${item.len}公里 · ${item.x_h} · ${item.x_ka}千卡")
    }
}
