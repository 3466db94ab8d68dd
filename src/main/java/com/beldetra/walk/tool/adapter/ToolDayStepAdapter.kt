/*
 * Lists the day records as rows, writing each day's date and step total into one row layout.
 */
package com.beldetra.walk.tool.adapter

import com.beldetra.walk.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** The day-detail screen's records: one row per day with its steps. */
class ToolDayStepAdapter : BaseQuickAdapter<ToolDayStepAdapter.DayStep, BaseViewHolder>(R.layout.tool_item_day_step) {

    /**
     * The today value holds the date text exactly as it was read from the saved JSON.
     */
    data class DayStep(val today: String, val step: Int)

    override fun convert(holder: BaseViewHolder, item: DayStep) {
        holder.setText(R.id.tvDayStepDate, item.today)
        /**
         * The step count gets the 步 suffix; for example, 8000 is shown as "8000步".
         */
        holder.setText(R.id.tvDayStepCount, "${item.step}步")
    }
}
