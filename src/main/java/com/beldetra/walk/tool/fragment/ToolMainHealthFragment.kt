/*
 * Drives the health tab. On view setup it asks the view model for health data, sets up the news
 * list, and starts and binds the step-counting service. Once the binding connects, the current
 * count and step array are read and saved to SharedPrefs and the day record. A 3-second timer then
 * polls the service and refreshes only when the count changes. onResume rebuilds the step card
 * from the stored KEY_DAY_STEP and target, so the service path writes that key and the card reads
 * it. onDestroy cancels the timer and unbinds.
 */
package com.beldetra.walk.tool.fragment

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrilix.common.app.App
import com.garrilix.common.bean.HToolSportsBean
import com.garrilix.common.model.walk.ToolWalkHealthModel
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.setup
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.beldetra.walk.R
import com.beldetra.walk.databinding.ToolFragmentMainHealthBinding
import com.beldetra.walk.tool.adapter.ToolMainHealthAdapter
import com.beldetra.walk.viewmodel.ToolMainHealthViewModel
import com.today.step.lib.TodayStepService
import com.today.step.lib.ISportStepInterface
import com.today.step.lib.TodayStepManager
import java.util.Timer
import java.util.TimerTask
import unnamed.ImageLoader
import unnamed.RunnableTask
import unnamed.SharedPrefs
import unnamed.StepRecordStore
import unnamed.TaskRunner

/**
 * 健康 TAB
 *
 * 功能：读取步数服务/本地步数记录 → 展示健康资讯列表 → 点击 item WebView。
 */
class ToolMainHealthFragment : BaseDbFragment<ToolMainHealthViewModel, ToolFragmentMainHealthBinding>() {

    private val healthAdapter by lazy { ToolMainHealthAdapter() }
    /**
     * Binder proxy for the step service; it stays null until onServiceConnected, and the timer
     * does nothing while it is null.
     */
    private var stepService: ISportStepInterface? = null
    private var stepRecorder: StepRecordStore? = null
    /**
     * Last count read from the service; the timer compares each new reading against it to decide
     * whether to refresh.
     */
    private var daySteps = 0
    /**
     * Title and URL of the news banner, set by applyHealthData; openNewsPage does nothing while
     * the URL is still empty.
     */
    private var newsTitle = ""
    private var newsUrl = ""
    private var stepTimer: Timer? = null
    /**
     * Guards startStepTimer so a second onServiceConnected does not schedule another timer.
     */
    private var timerStarted = false
    /**
     * The same connection object passed to bindService is kept here so onDestroy can unbind it.
     */
    private var stepConnection: ServiceConnection? = null

    override fun layoutId(): Int = R.layout.tool_fragment_main_health

    override fun initData() {
        mViewModel.loadHealthData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = mViewModel
        mDatabind.handler = HealthClickHandler()
        initRecyclerView()
        bindStepService()
    }

    override fun onResume() {
        super.onResume()
        // 从本地读取最新步数展示在主页卡片上
        val step = SharedPrefs.getInt("KEY_DAY_STEP")
        mViewModel.stepCount().value = step.toString()
        // Falls back to 6000 when no target has been stored.
        val target = SharedPrefs.readInt("KEY_DAY_TARGET_STEP", 6000)
        mViewModel.targetText().value = "/${target}步"
        // Example: 4500 steps against a 6000 target leaves 1500 to go; 7000 steps gives -1000,
        // which is shown as 0.
        val remain = target - step
        mViewModel.remainText().value = "距离目标达成还差${if (remain > 0) remain else 0}步"
        // Integer division truncates the result, and anything at or above 100 is clamped, e.g.
        // 4500*100/6000 = 75 gives "75%", while 7000 steps gives 116, shown as 100.
        val percent = step * 100 / target
        val progress = if (percent >= 100) 100f else percent.toFloat()
        mDatabind.circularProgress.progress = progress
        mViewModel.percentText().value = "${progress.toInt()}%"
    }


    override fun createObserver() {
        super.createObserver()
        mViewModel.healthResult().observe(viewLifecycleOwner) { result -> applyHealthData(result) }
    }

    /**
     * 绑定后台步数服务。
     */
    private fun bindStepService() {
        stepRecorder = StepRecordStore(mActivity)
        TodayStepManager.init(App.instance)
        val intent = Intent(mActivity, TodayStepService::class.java)
        // The notification preference defaults to true and is passed to the service as the
        // enableNotification extra.
        val ntcBar = SharedPrefs.getBoolean("显示通知栏步数", true)
        intent.putExtra("enableNotification", ntcBar)
        // A failure to start the service is swallowed; binding still goes ahead, and
        // BIND_AUTO_CREATE can create the service on its own.
        try { mActivity.startService(intent) } catch (e: Exception) {}
        mActivity.bindService(intent, object : ServiceConnection {
            override fun onServiceDisconnected(name: ComponentName) {}
            override fun onServiceConnected(name: ComponentName, service: IBinder) {
                stepService = ISportStepInterface.Stub.asInterface(service)
                try {
                    // If the proxy is null, App.defaultStep is used instead.
                    daySteps = stepService?.getCurrentTimeSportStep() ?: App.defaultStep
                    var weekStep = stepService?.getTodaySportStepArray()
                    SharedPrefs.putInt("KEY_DAY_STEP", daySteps)
                    // A null step array is stored as an empty string.
                    SharedPrefs.putString("KEY_DAY_INFO_STEP_LIST", weekStep ?: "")
                    Log.e("linxia", "weekStepList:" + SharedPrefs.getString("KEY_DAY_INFO_STEP_LIST", ""))
                    refreshDaySteps()
                } catch (e: RemoteException) { e.printStackTrace() }
                // Runs outside the try block, so polling starts even when the first read threw a
                // RemoteException.
                startStepTimer()
            }
        }.also { stepConnection = it }, Context.BIND_AUTO_CREATE)
    }

    /**
     * 初始化健康资讯列表，点击条目打开对应网页。
     */
    private fun initRecyclerView() {
        mDatabind.rvHealth.setup(LinearLayoutManager(context), healthAdapter, false)
        // Opens the clicked item's url in the WebView, using its text1 as the page title.
        healthAdapter.setOnItemClickListener { _, _, position ->
            WebViewActivity.open(activity, healthAdapter.data[position].url,
                healthAdapter.data[position].text1, false)
        }
    }

    private fun applyHealthData(result: ToolWalkHealthModel.Result) {
        // An empty result leaves the previous list in place; otherwise the first item gets
        // itemType 0 and the last gets end = true, and a single item receives both.
        if (result.zsqb.isNotEmpty()) {
            result.zsqb[0].itemType = 0
            result.zsqb[result.zsqb.size - 1].end = true
            healthAdapter.setList(result.zsqb)
        }
        // The image is loaded and made visible only when im is non-empty.
        if (!TextUtils.isEmpty(result.yq.im)) {
            mViewModel.newsImageVisible().value = true
            ImageLoader.loadImage(activity, result.yq.im, mDatabind.shapeImage)
        }
        newsTitle = result.yq.title
        newsUrl = result.yq.url
    }

    /**
     * 每 3 秒从步数服务读取一次当前步数，有变化时刷新。
     */
    fun startStepTimer() {
        if (timerStarted) return
        timerStarted = true
        stepTimer = Timer()
        // Delay 0 and period 3000 ms, so the first poll happens immediately and then every 3
        // seconds on the Timer thread, which hands each read to TaskRunner.
        stepTimer?.schedule(object : TimerTask() {
            override fun run() {
                TaskRunner.post(object : RunnableTask() {
                    override fun run() {
                        if (stepService != null) {
                            // A failed read keeps the last count, so the day's steps are not saved as 0.
                            var step: Int = daySteps
                            try {
                                step = stepService?.getCurrentTimeSportStep() ?: App.defaultStep
                            } catch (e: RemoteException) { e.printStackTrace() }
                            Log.e("linxia", "timer-step:" + step)
                            Log.e("linxia", "timer-last-step:" + daySteps)
                            // Refreshes only when the count changed, so an unchanged reading
                            // causes no record write or UI update.
                            if (daySteps != step) {
                                daySteps = step
                                refreshDaySteps()
                            }
                        }
                    }
                })
            }
        }, 0, 3000L)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer is cancelled before unbinding so no further polls are scheduled against the
        // connection.
        stepTimer?.cancel()
        stepConnection?.let { mActivity.unbindService(it) }
    }

    /**
     * 保存当天步数记录并更新展示与本地存储。
     */
    private fun refreshDaySteps() {
        // Returns early when the page is invalid, so a late service or timer callback does not
        // touch the view model.
        if (isPageInvalid()) return
        if (stepRecorder != null) {
            // Reads the day record, replaces its dayStep with the latest count and saves it back,
            // then mirrors the count to the card and KEY_DAY_STEP.
            var record: HToolSportsBean? = stepRecorder?.getRecord()
            record?.dayStep = daySteps
            stepRecorder?.saveRecord(record)
            mViewModel.stepCount().value = daySteps.toString()
            SharedPrefs.putInt("KEY_DAY_STEP", daySteps)
        }
    }

    /**
     * Set as the layout's handler in initView; each method is a click target in the binding.
     */
    inner class HealthClickHandler {
        /**
         * navigate to daily step detail view.
         */
        fun openDayStepInfo() {
            BaseReplaceFragmentActivity.launch(ToolDayStepInfoFragment(), mActivity)
        }

        /**
         * navigate to health assessment view.
         */
        fun openHealthAssess() {
            BaseReplaceFragmentActivity.launch(ToolHealthAssesFragment(), mActivity)
        }

        /**
         * navigate to day target setup view.
         */
        fun openDayTarget() {
            BaseReplaceFragmentActivity.launch(ToolDayTargetFragment(), mActivity)
        }

        /**
         * open external health news when URL exists.
         */
        fun openNewsPage() {
            if (!TextUtils.isEmpty(newsUrl)) {
                WebViewActivity.open(activity, newsUrl, newsTitle, false)
            }
        }
    }

}
