/*
 * Splits an interstitial into a load step and a show step. loadInterFullAd suspends until the ad
 * network answers and keeps the ad. showInterFullAd later plays the kept ad. Each loaded ad is
 * shown at most once, and a show without a fresh load reports failure.
 */
package com.garrilix.ad.msdk.presenter

import adsdk.AdSdk
import adsdk.FullScreenAd
import adsdk.FullScreenListener
import adsdk.LoadListener
import android.app.Activity
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.LogUtil
import kotlin.coroutines.resume

/** Loads one interstitial-full ad and shows it when asked. */
class LoaderInterFullPresenter(activity: Activity) {
    interface InterFullShowListener {
        fun onAdFail()
        fun onAdShow()
        fun onAdClose()
    }

    private val adNative = AdSdk.createAdNative(activity)
    /**
     * Picks the load id: for example, type 3 loads "inter_full_3". Set it before loading.
     */
    private var adType = 1
    private var ad: FullScreenAd? = null

    fun setAdType(type: Int) {
        adType = type
    }

    /** The loaded ad, or null when none could be had. */
    suspend fun loadInterFullAd(activity: Activity): FullScreenAd? = suspendCancellableCoroutine { cont ->
        adNative.loadFullScreenAd("inter_full_$adType", object : LoadListener<FullScreenAd> {
            override fun onLoaded(ad: FullScreenAd) {
                // Kept for showInterFullAd as well as returned to the caller.
                this@LoaderInterFullPresenter.ad = ad
                cont.resume(ad)
            }

            override fun onError(code: Int, msg: String) {
                LogUtil.d("LoaderInterFull", "load failed $code $msg on $activity")
                // A failed load also drops any ad kept from an earlier load.
                ad = null
                cont.resume(null)
            }
        })
    }

    fun showInterFullAd(activity: Activity, modelType: String, listener: InterFullShowListener) {
        val loaded = ad ?: return listener.onAdFail()
        // Cleared before showing, so a repeated call cannot play the same ad twice.
        ad = null
        LogUtil.d("LoaderInterFull", "show for $modelType")
        loaded.show(activity, object : FullScreenListener {
            override fun onAdShow() = listener.onAdShow()
            override fun onAdClose() = listener.onAdClose()
        })
    }
}
