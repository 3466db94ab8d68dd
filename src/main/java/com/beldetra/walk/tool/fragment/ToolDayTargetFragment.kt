/*
 * Adjusts the daily step goal. The minus and plus buttons move it by STEP, and the seek bar picks
 * a value on the same grid. Every change goes through setTarget, which clamps, stores at once and
 * redraws, so there is no separate save. showTarget keeps the title text and the bar position in
 * step with the field.
 */
package com.beldetra.walk.tool.fragment

import android.os.Bundle
import android.widget.SeekBar
import com.beldetra.walk.R
import com.beldetra.walk.databinding.ToolFragmentDayTargetBinding
import com.beldetra.walk.viewmodel.ToolDayTargetViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import unnamed.SharedPrefs

/**
 * 每日目标：减、加按钮与拖动条调整每日步数目标，保存到 KEY_DAY_TARGET_STEP（健康 TAB 读取，默认 6000）。
 */
class ToolDayTargetFragment : BaseDbFragment<ToolDayTargetViewModel, ToolFragmentDayTargetBinding>() {

    /**
     * An in-memory copy of the stored goal; setTarget keeps the two equal.
     */
    private var target = DEFAULT_TARGET

    override fun layoutId(): Int = R.layout.tool_fragment_day_target

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setViewModel(mViewModel)
        mDatabind.setFragment(this)
        // (30000 − 1000) / 500 = 58, so the bar has positions 0 to 58.
        mDatabind.stepSeekBar.max = (MAX_TARGET - MIN_TARGET) / STEP
        mDatabind.stepSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The fromUser check skips progress changes made by showTarget itself, so only
                // drags store a goal. For example, progress 10 maps to 1000 + 10 × 500 = 6000.
                if (fromUser) setTarget(MIN_TARGET + progress * STEP)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        // A missing value gives 6000. A stored value is shown as it is, even if it is off the 500
        // grid.
        target = SharedPrefs.readInt("KEY_DAY_TARGET_STEP", DEFAULT_TARGET)
        showTarget()
    }

    /**
     * Clamped in setTarget, so at 1000 the minus button leaves the goal at 1000.
     */
    fun onMinusClick() {
        setTarget(target - STEP)
    }

    fun onPlusClick() {
        // At 30000 the plus button leaves the goal at 30000.
        setTarget(target + STEP)
    }

    /** Keeps the goal within MIN_TARGET..MAX_TARGET, stores it and shows it. */
    private fun setTarget(value: Int) {
        // For example, 30500 becomes 30000 and 500 becomes 1000.
        target = value.coerceIn(MIN_TARGET, MAX_TARGET)
        SharedPrefs.putInt("KEY_DAY_TARGET_STEP", target)
        showTarget()
    }

    private fun showTarget() {
        mViewModel.title.value = "${target}步"
        // Integer division snaps an off-grid goal: a goal of 6200 puts the bar at (5200 / 500) =
        // 10.
        mDatabind.stepSeekBar.progress = (target - MIN_TARGET) / STEP
    }

    companion object {
        const val DEFAULT_TARGET = 6000
        const val MIN_TARGET = 1000
        const val MAX_TARGET = 30000
        const val STEP = 500
    }
}
