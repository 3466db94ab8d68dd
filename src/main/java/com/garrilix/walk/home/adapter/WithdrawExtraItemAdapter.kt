/*
 * Fills each withdraw-extra row with its text and a coloured status label chosen by the item's
 * status index.
 */
package com.garrilix.walk.home.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.bean.WithdrawExtraProgressBean
import com.garrilix.walk.R

/** The extra-reward withdraw's rows: "看第N个视频" and its state (未完成 / 进行中 / 已完成). */
class WithdrawExtraItemAdapter : BaseQuickAdapter<WithdrawExtraProgressBean, BaseViewHolder>(R.layout.item_withdraw_extra) {
    override fun convert(holder: BaseViewHolder, item: WithdrawExtraProgressBean) {
        holder.setText(R.id.itemTextTv, item.text)
        // Status 0, 1 and 2 pick from STATES; any other value, such as 3 or -1, shows an empty
        // label.
        holder.setText(R.id.itemStatusTv, STATES.getOrElse(item.status) { "" })
        // Only status 2 is green; every other status, unknown ones included, is grey, so status 1
        // shows 进行中 in grey.
        holder.setTextColor(R.id.itemStatusTv, if (item.status == 2) Color.parseColor("#07C160") else Color.parseColor("#999999"))
    }

    private companion object {
        val STATES = listOf("未完成", "进行中", "已完成")
    }
}
