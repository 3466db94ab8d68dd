/*
 * Splits a splash into a load step and a show step. loadSplashAd suspends until the network
 * answers and keeps the ad, and showSplashAd plays the kept ad in the container. A kept ad is used
 * once, and with none kept the listener's skip runs at once.
 */
package com.garrilix.ad.msdk.presenter

import adsdk.AdSdk
import adsdk.LoadListener
import adsdk.SplashAd
import android.app.Activity
import android.view.ViewGroup
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.LogUtil
import kotlin.coroutines.resume

/** Loads one splash ad and shows it in a container when asked. */
class LoaderSplashPresenter(activity: Activity) {
    interface SplashShowListener {
        fun success()
        fun skip()
    }

    private val adNative = AdSdk.createAdNative(activity)
    private var ad: SplashAd? = null

    /** The loaded ad, or null when none could be had. */
    suspend fun loadSplashAd(activity: Activity): SplashAd? = suspendCancellableCoroutine { cont ->
        adNative.loadSplashAd("splash", object : LoadListener<SplashAd> {
            override fun onLoaded(ad: SplashAd) {
                this@LoaderSplashPresenter.ad = ad
                cont.resume(ad)
            }

            override fun onError(code: Int, msg: String) {
                LogUtil.d("LoaderSplash", "load failed $code $msg on $activity")
                // A failure drops any ad kept from an earlier load, so a later show skips.
                ad = null
                cont.resume(null)
            }
        })
    }

    /** Shows the loaded splash in [container]; without one there is nothing to wait for. */
    fun showSplashAd(container: ViewGroup, modelType: String, listener: SplashShowListener) {
        val loaded = ad ?: return listener.skip()
        // Cleared first, so a second show without a new load skips.
        ad = null
        LogUtil.d("LoaderSplash", "show for $modelType")
        loaded.showIn(container, object : SplashAd.Listener {
            // success fires when the ad shows, not when it ends; skip is the listener's only other
            // outcome.
            override fun onShow() = listener.success()
            override fun onSkip() = listener.skip()
        })
    }
}
