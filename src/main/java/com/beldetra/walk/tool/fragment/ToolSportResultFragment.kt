/*
 * Shows a finished workout and saves it. The six strings written by
 * SportResultReplaceFragmentActivity.launcher are read back under the shared keys, shown as they
 * are in initView, and passed again in initData to the view model's saveSport.
 */
package com.beldetra.walk.tool.fragment

import android.os.Bundle
import com.beldetra.walk.R
import com.beldetra.walk.databinding.ToolFragmentSportResultBinding
import com.beldetra.walk.tool.activity.SportResultReplaceFragmentActivity.Companion.END_TIME
import com.beldetra.walk.tool.activity.SportResultReplaceFragmentActivity.Companion.KCAL
import com.beldetra.walk.tool.activity.SportResultReplaceFragmentActivity.Companion.LENGTH
import com.beldetra.walk.tool.activity.SportResultReplaceFragmentActivity.Companion.START_TIME
import com.beldetra.walk.tool.activity.SportResultReplaceFragmentActivity.Companion.TIME
import com.beldetra.walk.tool.activity.SportResultReplaceFragmentActivity.Companion.TYPE
import com.beldetra.walk.viewmodel.ToolSportResultViewModel
import com.garrilix.mvvm.base.BaseDbFragment

/**
 * 运动结果：类型、距离、时长、千卡、开始与结束时间；打开时把这次运动存到后台。
 */
class ToolSportResultFragment : BaseDbFragment<ToolSportResultViewModel, ToolFragmentSportResultBinding>() {

    override fun layoutId(): Int = R.layout.tool_fragment_sport_result

    /**
     * A missing arguments bundle or key gives "", so that field is shown blank and saved as "".
     */
    private fun arg(key: String) = arguments?.getString(key) ?: ""

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.ivBack.setOnClickListener { mActivity.finish() }
        // The values are shown exactly as passed, with no formatting or units added here.
        mDatabind.tvType.text = arg(TYPE)
        mDatabind.tvLength.text = arg(LENGTH)
        mDatabind.tvTime.text = arg(TIME)
        mDatabind.tvKcal.text = arg(KCAL)
        mDatabind.tvStartTime.text = arg(START_TIME)
        mDatabind.tvEndTime.text = arg(END_TIME)
    }

    override fun initData() {
        // The arguments are in the same order as launcher's parameters: type, length, time, kcal,
        // start and end.
        mViewModel.saveSport(arg(TYPE), arg(LENGTH), arg(TIME), arg(KCAL), arg(START_TIME), arg(END_TIME))
    }
}
