/*
 * Plays one reward video per show call. The module's reward ad is loaded through a loader made on
 * the application context. Once loaded, the ad is shown on the calling activity if it is still
 * alive, and its events are forwarded to RewardAdCallback. Each create builds a new presenter with
 * its own loader.
 */
package com.garrilix.ad.msdk.presenter

import adsdk.AdSdk
import adsdk.FullScreenAd
import adsdk.FullScreenListener
import adsdk.LoadListener
import android.app.Activity
import com.garrilix.common.app.App
import unnamed.BaseActivity
import unnamed.LogUtil
import unnamed.RewardAdCallback

/** Loads and plays a reward video for a module; the callback hears show, reward, close or failure. */
class BestInterFullRewardAdPresenter private constructor(activity: Activity) {
    /**
     * Application context, so the loader does not hold the activity given to create.
     */
    private val adNative = AdSdk.createAdNative(activity.applicationContext)

    fun show(activity: Activity, moduleName: String, callback: RewardAdCallback) {
        LogUtil.d("BestInterFullReward", "show for $moduleName")
        // With all ads switched off the caller carries on as if the video had played.
        if (App.mApp.isCloseAllAd()) {
            // Reward first, then close, and nothing else; onAdShow is never called on this path.
            callback.onRewardVerify()
            callback.onAdClose()
            return
        }
        adNative.loadRewardAd(moduleName, object : LoadListener<FullScreenAd> {
            override fun onLoaded(ad: FullScreenAd) {
                // A load that finishes after the activity is gone reports a failure instead of
                // showing.
                if (!BaseActivity.isActivityAlive(activity)) return callback.onAdFail("activity gone")
                ad.show(activity, object : FullScreenListener {
                    override fun onAdShow() = callback.onAdShow()
                    override fun onRewardVerify(rewarded: Boolean) {
                        // onRewardVerify reaches the callback only when rewarded is true; a false
                        // value passes nothing on.
                        if (rewarded) callback.onRewardVerify()
                    }
                    override fun onAdClose() = callback.onAdClose()
                })
            }

            override fun onError(code: Int, msg: String) = callback.onAdFail(msg)
        })
    }

    companion object {
        @JvmStatic
        fun create(activity: Activity) = BestInterFullRewardAdPresenter(activity)
    }
}
