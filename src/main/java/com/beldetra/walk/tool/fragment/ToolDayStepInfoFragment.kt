/*
 * Builds the day-detail screen. Each time it resumes, it reads today's steps and the goal from
 * SharedPrefs, derives km, kcal and ring progress, and pushes the results into the view model's
 * LiveData. The record list is rebuilt from the saved JSON on each resume, with today's row
 * overridden by the live count. onImageClick closes the screen.
 */
package com.beldetra.walk.tool.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.beldetra.walk.R
import com.beldetra.walk.databinding.ToolFragmentDayStepInfoBinding
import com.beldetra.walk.tool.adapter.ToolDayStepAdapter
import com.beldetra.walk.viewmodel.ToolDayStepInfoViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.setup
import org.json.JSONArray
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.DateUtils
import unnamed.SharedPrefs

/**
 * 今日详情：今日步数、公里、千卡、目标、步数环，以及计步服务保存的近 7 天记录（KEY_DAY_INFO_STEP_LIST）。
 */
class ToolDayStepInfoFragment : BaseDbFragment<ToolDayStepInfoViewModel, ToolFragmentDayStepInfoBinding>() {

    /**
     * Created lazily on first use, then attached once in initView.
     */
    private val recordAdapter by lazy { ToolDayStepAdapter() }

    override fun layoutId(): Int = R.layout.tool_fragment_day_step_info

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setViewModel(mViewModel)
        mDatabind.setFragment(this)
        // The last argument, false, is passed to the setup extension.
        mDatabind.recyclerView.setup(LinearLayoutManager(context), recordAdapter, false)
    }

    override fun onResume() {
        // Everything is recomputed on every resume, so changes from the goal screen or the step
        // service show up on return.
        super.onResume()
        val step = SharedPrefs.getInt("KEY_DAY_STEP")
        // The default of 6000 matches ToolDayTargetFragment's DEFAULT_TARGET, so both screens
        // agree when no goal has been saved.
        val target = SharedPrefs.readInt("KEY_DAY_TARGET_STEP", 6000)
        // 步长按 0.7 米计，千卡与运动页一样按公里数 × 61。
        val km = step * STRIDE_KM
        mViewModel.stepCount.value = step.toString()
        mViewModel.target.value = "目标${target}步"
        // Locale.US keeps the decimal separator a dot, whatever the device locale.
        mViewModel.km.value = String.format(Locale.US, "%.2f", km)
        mViewModel.kcal.value = (km * 61).toInt().toString()
        mViewModel.date.value = SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(Date())
        // Integer division: 4500 × 100 / 6000 gives 75. A count of 9000 against 6000 gives 150,
        // which minOf caps at 100.
        mDatabind.stepProgress.setProgress(minOf(100, step * 100 / target))

        // The live step count is passed in so today's row matches the big number.
        val records = readRecords(step)
        recordAdapter.setList(records)
        mViewModel.recordEmpty.value = records.isEmpty()
        // For example, rows of 3000, 5000 and 8000 give "近7天共16000步".
        mViewModel.record.value = if (records.isEmpty()) "暂无步数记录" else "近7天共${records.sumOf { it.step }}步"
    }

    /** The step service's day totals, as saved by the health tab, with today's row at [todayStep]. */
    private fun readRecords(todayStep: Int): List<ToolDayStepAdapter.DayStep> {
        // A missing or empty string gives an empty list, which shows the "暂无步数记录" text.
        val json = SharedPrefs.getString("KEY_DAY_INFO_STEP_LIST", "")
        if (json.isEmpty()) return emptyList()
        // JSONArray throws on text that is not a JSON array, and getString or getInt throw when a
        // day lacks "today" or "step".
        val array = JSONArray(json)
        return (0 until array.length()).map {
            val day = array.getJSONObject(it)
            val date = day.getString("today")
            // A row for today takes todayStep; all other rows keep their saved step.
            ToolDayStepAdapter.DayStep(date, if (DateUtils.isSameDay(date)) todayStep else day.getInt("step"))
        }
    }

    /**
     * This only closes the hosting activity.
     */
    fun onImageClick() {
        mActivity.finish()
    }

    companion object {
        /**
         * Distance per step, expressed in kilometres.
         */
        const val STRIDE_KM = 0.0007
    }
}
