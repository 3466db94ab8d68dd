/*
 * Shows one month's workouts. The SportsData that SportDetailReplaceFragmentActivity put under
 * DATA titles the screen, and its list of records fills a private adapter that writes each record
 * as two text lines.
 */
package com.beldetra.walk.tool.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.beldetra.walk.R
import com.beldetra.walk.databinding.ToolFragmentSportDetailListBinding
import com.beldetra.walk.tool.activity.SportDetailReplaceFragmentActivity
import com.beldetra.walk.viewmodel.ToolSportsViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.model.walk.ToolSportsPageBean
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.setup

/**
 * 运动明细：记录页点开的一个月，标题为月份与运动类型，列出该月每次运动。
 */
class ToolSportDetailListFragment : BaseDbFragment<ToolSportsViewModel, ToolFragmentSportDetailListBinding>() {

    /**
     * Indexed by the data's type: 0 is all, 1 walking, 2 running and 3 cycling.
     */
    private val typeNames = listOf("所有运动", "步行", "跑步", "骑行")

    override fun layoutId(): Int = R.layout.tool_fragment_sport_detail_list

    override fun initView(savedInstanceState: Bundle?) {
        // requireArguments throws if no arguments were set. The cast then fails if DATA is missing
        // or holds another type.
        val data = requireArguments().getSerializable(SportDetailReplaceFragmentActivity.DATA) as ToolSportsPageBean.SportsData
        mDatabind.ivBack.setOnClickListener { mActivity.finish() }
        // The type, via toInt, must be 0 to 3 to index typeNames; for example, 2 gives "… 跑步".
        mDatabind.tvTitle.text = "${data.month} ${typeNames[data.type.toInt()]}"
        // The list is filled before the adapter is attached, so the first layout already shows
        // every record.
        mDatabind.recyclerView.setup(LinearLayoutManager(mActivity), DetailAdapter().apply { setList(data.list) })
    }

    /**
     * A plain nested class, so it holds no reference to the fragment.
     */
    private class DetailAdapter : BaseQuickAdapter<ToolSportsPageBean.SportRecord, BaseViewHolder>(R.layout.tool_item_sport_detail) {
        override fun convert(holder: BaseViewHolder, item: ToolSportsPageBean.SportRecord) {
            // Keeps at most the first 16 characters of start_time, so a value laid out as
            // yyyy-MM-dd HH:mm:ss shows up to the minutes. Shorter strings are shown in full.
            holder.setText(R.id.tvDetailTitle, "${item.type}  ${item.start_time.take(16)}")
                .setText(R.id.tvDetailValues, "${item.len}公里 · ${item.time} · ${item.kcal}千卡")
        }
    }
}
