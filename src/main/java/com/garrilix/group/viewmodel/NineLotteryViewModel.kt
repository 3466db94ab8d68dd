/*
 * Drives the raffle screen through LiveData and a main-thread handler. A read ("1") fills tixian,
 * and loadLotteryData copies it into the grid. A draw ("2") stores the answer and steps the
 * highlight through the handler until lotteryEnd. A reward video is matched back through EventBus
 * by REWARD_TYPE and posts adResult, and receiveGold then claims the prize. The countdown ticks on
 * the same handler, draws at zero, and release clears everything.
 */
package com.garrilix.group.viewmodel

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.common.withdraw.tixian.WithdrawTwoBaseViewModel
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.LotteryData
import com.garrilix.common.bean.NineLotteryBean
import com.garrilix.common.bean.RedBean
import com.garrilix.common.event.RewardEvent
import com.garrilix.common.network.ApiCallback
import com.garrilix.common.network.ApiClient
import com.garrilix.common.network.WithdrawRequest
import com.garrilix.common.network.createRequest
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppConfigHolder
import unnamed.RewardAdCallback
import unnamed.RewardVideoController
import unnamed.ToastUtils

/**
 * The nine-grid cash raffle: reads it (tixian), shows its grid (lottery), draws (the highlight runs
 * round the ring and stops on the drawn cell, then lotteryEnd), plays the reward video for a draw
 * with videos left (adResult: true for a non-cash prize, else the money), takes a non-cash prize
 * (gold dialog or red packet) and counts down to the automatic draw.
 */
class NineLotteryViewModel : WithdrawTwoBaseViewModel() {
    private val request = createRequest<WithdrawRequest>()
    /**
     * Runs the highlight steps, the end signal and the countdown ticks; release clears them all.
     */
    private val main = Handler(Looper.getMainLooper())
    private val tixianLiveData = MutableLiveData<NineLotteryBean>()
    private val lotteryLiveData = MutableLiveData<NineLotteryBean>()
    private val redLiveData = MutableLiveData<RedBean>()
    private val refreshLiveData = MutableLiveData<Boolean>()
    private val lotteryEndLiveData = MutableLiveData<Boolean>()
    private val countDownLiveData = MutableLiveData<Long>()
    private val adResultLiveData = MutableLiveData<Any>()
    private val goldDialogLiveData = MutableLiveData<Any>()
    private val closeLiveData = MutableLiveData<Boolean>()
    private var goType = 0
    /**
     * The last draw's answer, read by getLuckyIndex and getMoneyValue.
     */
    private var drawn: NineLotteryBean? = null
    /**
     * onRewarded accepts a reward only while this is 0 and then sets it to 1. showGoldVideo sets
     * 2, and setAdState can set any value.
     */
    private var adState = 0
    private var countDown = 0L
    private var watchedVideo = false

    fun getTixianLiveData() = tixianLiveData
    fun getLotteryLiveData() = lotteryLiveData
    fun getRedLiveData() = redLiveData
    fun getRefreshLiveData() = refreshLiveData
    fun getLotteryEndLiveData() = lotteryEndLiveData
    fun getCountDownLiveData() = countDownLiveData
    fun getAdResultLiveData() = adResultLiveData
    fun getGoldDialogLiveData() = goldDialogLiveData
    fun getCloseLiveData() = closeLiveData

    fun setGoType(goType: Int) {
        this.goType = goType
    }

    /** The drawn cell's grid position (the backend names the prize's place in cjData). */
    fun getLuckyIndex() = drawn?.luckyIndex?.let { RING.getOrNull(it) } ?: -1

    /** The cash drawn last; 0 for a non-cash prize. */
    fun getMoneyValue() = drawn?.money ?: 0.0

    fun setAdState(state: Int) {
        adState = state
    }

    /** mode "1" reads the raffle; "2" draws, and a refused draw closes it. */
    fun requestLottery(lotteryId: String, mode: String, goType: Int) {
        // The grid is rebuilt from cjData for reads and draws alike; a null answer is ignored.
        request.raffle(lotteryId, mode, goType, ApiCallback({ bean ->
            bean ?: return@ApiCallback
            bean.dataList = bean.cjData?.let { grid(it) }
            if (mode == "1") tixianLiveData.value = bean else onDrawn(bean)
        }, {
            ToastUtils.showToast(it.errMsg)
            // A failed read only shows the message; a failed draw also closes the raffle.
            if (mode != "1") closeLiveData.value = true
        }))
    }

    fun loadLotteryData() {
        // A draw highlights only after this has given the grid its cells.
        lotteryLiveData.value = tixianLiveData.value
    }

    /** The draw keeps the grid on screen: the prize's withdraw and counts go into the raffle read first. */
    private fun onDrawn(bean: NineLotteryBean) {
        drawn = bean
        // The draw's withdraw and remaining count are written in place into the read on screen.
        tixianLiveData.value?.let { it.tixian = bean.tixian; it.remainNum = bean.remainNum }
        val cells = lotteryLiveData.value?.dataList ?: return
        // The highlight makes two full laps plus the prize's ring place. For luckyIndex 3 that is
        // 19 steps, so 20 cells light and it stops on RING[19 % 8] = RING[3], grid cell 5, as
        // getLuckyIndex reports. With no grid loaded, the draw is only stored and neither
        // highlight nor lotteryEnd follows.
        runHighlight(cells, RING.size * 2 + bean.luckyIndex)
    }

    private fun runHighlight(cells: List<LotteryData>, steps: Int, step: Int = 0) {
        cells.forEach { it.setSelect(false) }
        cells[RING[step % RING.size]].setSelect(true)
        refreshLiveData.value = true
        // Steps are 80 ms apart, and the drawn cell stays lit 320 ms before lotteryEnd, so 19
        // steps move for 1520 ms.
        if (step < steps) main.postDelayed({ runHighlight(cells, steps, step + 1) }, STEP_MS)
        else main.postDelayed({ lotteryEndLiveData.value = true }, STEP_MS * 4)
    }

    /** Plays the reward video; once rewarded, adResult tells whether the prize is cash (its money) or not (true). */
    fun showRewardAd(activity: Activity, type: Int, onFail: () -> Unit) {
        // onFail is called only here, when the activity is finishing.
        if (activity.isFinishing) return onFail()
        val controller = RewardVideoController(activity, REWARD_TYPE)
        controller.setTaskInfo(type, null, null)
        // Registers only once; onRewarded unregisters after the first accepted reward.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        BestInterFullRewardAdPresenter.create(activity).show(activity, controller.getModuleName(), RewardAdCallback(controller))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRewarded(event: RewardEvent) {
        // Rewards of another type, or any reward once adState has left 0, are ignored, so one
        // video settles a draw at most once.
        if (event.type != REWARD_TYPE || adState != 0) return
        adState = 1
        EventBus.getDefault().unregister(this)
        watchedVideo = true
        // A cash prize posts its money, for example 0.5; a money value of 0 posts true.
        adResultLiveData.value = if (getMoneyValue() > 0f) getMoneyValue() else true
    }

    /** Takes the non-cash prize: gold shows the gold dialog, a red packet its arrival. */
    fun receiveGold() {
        // A reply holding hongbaoMoneyStr is read as a red packet and any other as gold; a failure
        // closes the raffle.
        request.receivePrize(watchedVideo, ApiCallback({ json ->
            json ?: return@ApiCallback
            if (json.has("hongbaoMoneyStr")) redLiveData.value = ApiClient.gson.fromJson(json, RedBean::class.java)
            else goldDialogLiveData.value = ApiClient.gson.fromJson(json, GoldBean::class.java)
        }, { ToastUtils.showToast(it.errMsg); closeLiveData.value = true }))
    }

    /** The gold dialog's video: plays it and takes the gold again with the video counted. */
    fun showGoldVideo(activity: Activity, position: Int) {
        val controller = RewardVideoController(activity, REWARD_TYPE)
        controller.setTaskInfo(position, null, null)
        // State 2 makes onRewarded ignore this video's reward, and the raffle closes as soon as
        // the video is asked to show.
        adState = 2
        BestInterFullRewardAdPresenter.create(activity).show(activity, controller.getModuleName(), RewardAdCallback(controller))
        closeLiveData.value = true
    }

    fun startCountDown() {
        // A missing auto_jump_time counts as 0, which draws at once.
        countDown = (AppConfigHolder.appConfig.auto_jump_time ?: 0).toLong()
        // Removing any pending tick first keeps a single countdown chain.
        main.removeCallbacks(tick)
        tick.run()
    }

    private val tick: Runnable = object : Runnable {
        override fun run() {
            // Posts before counting down: from 3 it posts 3, 2, 1, 0 a second apart and then
            // draws, using lottery id 0 when nothing was read.
            countDownLiveData.value = countDown
            if (countDown <= 0) {
                val id = tixianLiveData.value?.lotteryId ?: 0
                return requestLottery(id.toString(), "2", goType)
            }
            countDown--
            main.postDelayed(this, 1000)
        }
    }

    fun stopCountDown() {
        main.removeCallbacks(tick)
    }

    fun release() {
        // Clears every pending step, end signal and tick, and drops any EventBus registration left
        // by an unrewarded video.
        main.removeCallbacksAndMessages(null)
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    override fun onCleared() {
        release()
    }

    companion object {
        /** The cells round the start button, clockwise from the top left, as grid positions. */
        val RING = listOf(0, 1, 2, 5, 8, 7, 6, 3)
        const val STEP_MS = 80L
        const val REWARD_TYPE = 5000

        /** The 3x3 grid: the eight prizes round the ring, the start cell in the middle. */
        fun grid(prizes: List<LotteryData>): List<LotteryData> {
            // Starts with nine start cells, then places the first eight prizes in ring order:
            // prize 0 to cell 0, prize 3 to cell 5, prize 7 to cell 3. Extra prizes are dropped,
            // missing ones stay start cells, and centre cell 4 is always start.
            val cells = MutableList(9) { LotteryData("", "start") }
            prizes.take(RING.size).forEachIndexed { i, p -> cells[RING[i]] = p }
            return cells
        }
    }
}
