/*
 * Shows one interstitial per call through a shared presenter that comes from the SingletonHolder
 * companion, built with the private constructor. The position code is sent in text form as the
 * load id. The loaded ad is shown on the calling activity, with its close forwarded to the
 * listener.
 */
package com.garrilix.ad.msdk.presenter

import adsdk.AdSdk
import adsdk.FullScreenAd
import adsdk.FullScreenListener
import adsdk.LoadListener
import android.app.Activity
import com.garrilix.common.app.App
import unnamed.BaseActivity
import unnamed.InterAdListener
import unnamed.SingletonHolder

/** Shows the interstitial of an ad position (2501-2507): loads it, shows it, reports close or failure. */
class InterFullSinglePresenter private constructor(activity: Activity) {
    /**
     * Application context, so the shared instance does not keep hold of an activity.
     */
    private val adNative = AdSdk.createAdNative(activity.applicationContext)

    fun show(code: Int, listener: InterAdListener?, activity: Activity) {
        // With all ads switched off there is nothing to show.
        if (App.mApp.isCloseAllAd()) {
            // The listener hears a failure, never a close, when ads are off.
            listener?.onAdFailed()
            return
        }
        adNative.loadFullScreenAd(code.toString(), object : LoadListener<FullScreenAd> {
            override fun onLoaded(ad: FullScreenAd) {
                // A load that ends after the activity is gone is dropped without telling the
                // listener.
                if (!BaseActivity.isActivityAlive(activity)) return
                ad.show(activity, object : FullScreenListener {
                    override fun onAdClose() {
                        listener?.onAdClose()
                    }
                })
            }

            override fun onError(code: Int, msg: String) {
                // With showAd the listener is null, so load failures and closes go unheard.
                listener?.onAdFailed()
            }
        })
    }

    fun showAd(code: Int, activity: Activity) = show(code, null, activity)

    companion object : SingletonHolder<InterFullSinglePresenter, Activity>(::InterFullSinglePresenter)
}
