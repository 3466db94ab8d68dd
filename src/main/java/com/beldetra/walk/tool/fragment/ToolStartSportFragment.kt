/*
 * Runs a workout screen: a 2-1-GO countdown, then a Handler-driven tick that advances an hh:mm:ss
 * clock and adds to distance and calories in view-model values bound to the layout. initView
 * schedules the first tick, and each tick schedules the next. The chain stops only when
 * TimerController.stopTimer or onDestroyView removes the pending message. Finishing the progress
 * button records the end time and sends the shown length, time and calorie text with both
 * timestamps to the result screen.
 */
package com.beldetra.walk.tool.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import com.garrilix.mvvm.base.BaseDbFragment
import com.beldetra.walk.R
import com.beldetra.walk.databinding.FragmentToolStartSportBinding
import com.beldetra.walk.tool.activity.SportResultReplaceFragmentActivity
import com.beldetra.walk.viewmodel.ToolStartSportViewModel
import com.beldetra.walk.widget.HJProgressButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.DateUtils
import unnamed.FormatUtils
import unnamed.StatusBarUtils

class ToolStartSportFragment : BaseDbFragment<ToolStartSportViewModel, FragmentToolStartSportBinding>() {

    /**
     * Assigned only when arguments are present; without them, reading it in initData or onFinish
     * throws.
     */
    private lateinit var sportType: String
    private var distance:Double=0.0
    private var calories:Double=0.0

    /**
     * Stays "0" if the button finishes before the countdown coroutine records the real start time.
     */
    private var startTime:String="0"
    private var endTime:String="0"

    private var elapsedSeconds:Int=0
    private var elapsedMinutes:Int=0
    private var elapsedHours:Int=0
    private val timerWhat = 1001

    inner class TimerController {

        fun startTimer() {

            // Resumes the tick chain after 500 ms; startTimerValue is false while running and true
            // after stopTimer.
            timerHandler.sendEmptyMessageDelayed(timerWhat, 500)
            mViewModel.startTimerValue.value = false
        }

        fun stopTimer() {

            // Removing the pending message breaks the self-rescheduling chain, so time, distance
            // and calories stay at their current values.
            timerHandler.removeMessages(timerWhat)
            mViewModel.startTimerValue.value = true

        }

    }



    @SuppressLint("HandlerLeak")
    private val timerHandler: Handler = object : Handler() {

        @SuppressLint("SetTextI18n")
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            if (msg.what == timerWhat) {
                tickTimer()
            }
        }
    }

    //每秒更新计时、距离和卡路里
    @SuppressLint("SetTextI18n")
    private fun tickTimer() {

        // Example: at 00:59:59 seconds is not below 59, so minutes becomes 60 and seconds 0, and
        // the check below turns that into 01:00:00.
        if (elapsedSeconds < 59) {
            elapsedSeconds++
        } else {
            elapsedMinutes++
            elapsedSeconds = 0
        }

        if (elapsedMinutes >= 60){
            elapsedHours++
            elapsedMinutes = 0
        }

        //重新开启Handler
        timerHandler.sendEmptyMessageDelayed(timerWhat, 1000)



        // Pads single digits with a leading zero; hours of 100 or more just show three digits.
        val runTimeHour = if (elapsedHours < 10) "0$elapsedHours" else "$elapsedHours"
        val runTimeMinute = if (elapsedMinutes < 10) "0$elapsedMinutes" else "$elapsedMinutes"
        val runTimeSecond = if (elapsedSeconds < 10) "0$elapsedSeconds" else "$elapsedSeconds"

        // A fixed increment per tick, whatever the real movement. After 100 ticks distance is
        // about 0.278 and calories about 0.278 × 61 ≈ 16.96, shown as 16 because toInt truncates.
        distance+=0.00278
        calories=distance.times(61)

        mViewModel.curSportTime.value="$runTimeHour:$runTimeMinute:$runTimeSecond"
        mViewModel.curSportsLenValue.value = FormatUtils.formatDistance(distance)
        mViewModel.curSportsKporCalValue.value = calories.toInt().toString()


    }


    override fun layoutId() = R.layout.fragment_tool_start_sport

    override fun initView(savedInstanceState: Bundle?) {

        mDatabind.timerController = TimerController()
        mDatabind.viewModel = mViewModel

        StatusBarUtils.statusBarsDark(activity)
        StatusBarUtils.setStatusBar(activity)


        arguments?.let {
            sportType = it.getString("TYPE","跑步")
        }

        // First tick at 4000 ms, about a second after the countdown in initData (700+950+950+400 =
        // 3000 ms) shows the progress button.
        timerHandler.sendEmptyMessageDelayed(timerWhat, 4000)

        //开始结束
        mDatabind.btnStart.setListener(object : HJProgressButton.ProgressListener {


            override fun onFinish() {

                activity?.let { act ->

                    endTime=DateUtils.getStringByFormat(System.currentTimeMillis(), DateUtils.formatYMDHMSMS)

                    // Length, time and calories are read back from the on-screen text, so the
                    // result screen gets exactly the formatted strings last shown.
                    SportResultReplaceFragmentActivity.launcher(ToolSportResultFragment(),
                        act,
                        sportType,
                        mDatabind.tvLength.text.toString(),
                        mDatabind.tvTime.text.toString(),
                        mDatabind.tvKcal.text.toString(),startTime, endTime)
                    act.finish()
                }

            }

            override fun onCancel() {

            }



        })

    }

    override fun initData() {

        mViewModel.sportNameType.value =  "${sportType}中…"

        //倒计时结束后显示进度按钮并记录开始时间
        GlobalScope.launch(Dispatchers.Main) {
            delay(700)
            mViewModel.startRunTime.value="2"
            delay(950)
            mViewModel.startRunTime.value="1"
            delay(950)
            mViewModel.startRunTime.value="GO"
            delay(400)
            mViewModel.processShowValue.value = true
            startTime= DateUtils.getStringByFormat(System.currentTimeMillis(), DateUtils.formatYMDHMSMS)
        }
    }

    override fun onDestroyView() {

        super.onDestroyView()
        // A null token removes every pending message and callback, which ends the tick chain along
        // with the view.
        timerHandler.removeCallbacksAndMessages(null)
    }
}
