/*
 * Drives the extra-reward withdraw screen through LiveData fields the screen observes. requestEwjl
 * loads progress into ewjl and remainNum. requestCoin registers on EventBus and plays a reward
 * video; onVideoRewarded then credits the matching position on the backend and reloads the
 * progress. Timers share one main-thread Handler: startActionCountdown ticks countdown every
 * second, and startWithdrawBtnCountdown shows the withdraw button after a delay. clear, also run
 * from onCleared, stops the countdown, drops every pending post and unregisters from EventBus.
 */
package com.garrilix.walk.home.viewmodel

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.common.withdraw.tixian.WithdrawBaseViewModel
import com.common.withdraw.tixian.WithdrawResultBean
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.bean.EwjlBean
import com.garrilix.common.event.RewardEvent
import com.garrilix.common.network.ApiCallback
import com.garrilix.common.network.ApiClient
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.PendingJob
import unnamed.RewardAdCallback
import unnamed.RewardVideoController
import unnamed.ToastUtils

/**
 * The extra-reward withdraw ("watch videos to withdraw"): its progress (ewjl), a watched video
 * credited (requestCoin plays it, the backend counts it, the progress reloads), the "去完成"
 * countdown (seconds, then -1), the withdraw button's delay, withdraws left and the paid result.
 */
class WithdrawExtraViewModel : WithdrawBaseViewModel() {
    val ewjl = MutableLiveData<EwjlBean>()
    val remainNum = MutableLiveData<Int>()
    val withdrawBtnVisible = MutableLiveData<Boolean>()
    val countdown = MutableLiveData<Int>()
    val withdrawResult = MutableLiveData<WithdrawResultBean>()
    var mActivity: Activity? = null
    var isExtraWithdraw = false
    var mWithdrawResultRequest: WithdrawResultBean? = null
    /** The "去完成" countdown under way. */
    var mCountdownJob: PendingJob? = null
    private val main = Handler(Looper.getMainLooper())
    private var coinPosition = 0

    fun requestEwjl(type: String) {
        ApiClient.post("api/withdraw/extra", mapOf("type" to type), EwjlBean::class.java, ApiCallback<EwjlBean>({ bean ->
            bean ?: return@ApiCallback
            ewjl.value = bean
            // A response without remain leaves remainNum at its last value.
            bean.remain?.let { remainNum.value = it }
        }, { ToastUtils.showToast(it.errMsg) }))
    }

    /** Plays a reward video for [position]; its reward is credited as one more video watched. */
    fun requestCoin(activity: Activity, position: Int) {
        // Starting a video stops any running countdown.
        mCountdownJob?.cancel()
        // Only one position is tracked, so if a second video starts before the first reward
        // arrives, only the second position is credited.
        coinPosition = position
        // Registration is checked first because EventBus throws when the same subscriber registers
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        val controller = RewardVideoController(activity, 5000)
        controller.setTaskInfo(position, "", "")
        BestInterFullRewardAdPresenter.create(activity).show(activity, controller.getModuleName(), RewardAdCallback(controller))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVideoRewarded(event: RewardEvent) {
        // Rewards for any other position are ignored.
        if (event.position != coinPosition) return
        // After the backend accepts the credit, progress is reloaded with type "1"; a failure only
        // shows its message.
        ApiClient.post("api/withdraw/extra_coin", mapOf("position" to "$coinPosition"), Any::class.java,
            ApiCallback<Any>({ requestEwjl("1") }, { ToastUtils.showToast(it.errMsg) }))
    }

    fun startActionCountdown(seconds: Int) {
        mCountdownJob?.cancel()
        // With seconds = 3 the ticks publish 3, 2 and 1 one second apart, then -1, and nothing
        // more is posted. With 0 or less, -1 is published at once and nothing is posted.
        var left = seconds
        val tick = object : Runnable {
            override fun run() {
                countdown.value = if (left > 0) left else -1
                if (left-- > 0) main.postDelayed(this, 1000)
            }
        }
        // The job wraps removing this tick from the handler, which lets a later start or clear
        // stop it.
        mCountdownJob = PendingJob { main.removeCallbacks(tick) }
        // The first value is published synchronously through setValue, so this must be called on
        // the main thread.
        tick.run()
    }

    fun startWithdrawBtnCountdown(seconds: Int) {
        // No job tracks this post: only clear removes it, and each call posts once more.
        main.postDelayed({ withdrawBtnVisible.value = true }, seconds * 1000L)
    }

    override fun onWithdrawSuccess(bean: WithdrawResultBean) {
        // Hook of WithdrawBaseViewModel; the bean is published as given.
        withdrawResult.value = bean
    }

    fun clear() {
        mCountdownJob?.cancel()
        // Removes every pending post of this Handler, including the withdraw-button delay. The
        // Handler is private to this view model, so no other code's posts are touched.
        main.removeCallbacksAndMessages(null)
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    override fun onCleared() = clear()
}
