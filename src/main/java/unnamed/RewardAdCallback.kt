/*
 * The ad calls onAdShow, then onRewardVerify once the reward is earned, then onAdClose; only that
 * order makes the controller dispatch. App.instance.isRewardVideoShowing is true while a video is
 * up and is cleared when it closes or fails.
 */
package unnamed

import com.garrilix.common.app.App

/**
 * What a reward video reports, for a [RewardVideoController]: once the video closes after the
 * reward was earned, the controller dispatches the reward of its type and position.
 */
class RewardAdCallback(private val controller: RewardVideoController) {
    /**
     * Set by onRewardVerify and read on close, so closing before the reward is earned dispatches
     * nothing.
     */
    private var rewarded = false

    fun onAdShow() {
        App.instance.isRewardVideoShowing = true
    }

    fun onRewardVerify() {
        rewarded = true
    }

    fun onAdClose() {
        App.instance.isRewardVideoShowing = false
        if (rewarded) {
            // Reset before dispatching, so a second close for the same video cannot pay out twice.
            rewarded = false
            controller.dispatchCallback(controller.rewardType, controller.position, controller.taskId, null)
        }
    }

    fun onAdFail(msg: String?) {
        App.instance.isRewardVideoShowing = false
        LogUtil.d("RewardAdCallback", "reward video failed: $msg")
    }
}

/** What a reward's follow-up request (the double) reports. */
interface RewardCallback {
    fun onRewardSuccess(bean: com.garrilix.common.bean.GoldBean, type: String)
    fun onRewardFail(msg: String?)
}
