/*
 * Shows a banner in a given container. setAdParam stores the module, the dialog flag and did on
 * the one shared instance. showAd, which should come after it, loads a banner for the stored
 * module. Because this state is shared, a later setAdParam changes what the next showAd loads.
 */
package com.garrilix.ad.msdk.presenter

import adsdk.AdSdk
import adsdk.BannerAd
import adsdk.LoadListener
import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import unnamed.BaseActivity
import unnamed.LogUtil

/** Loads a banner for a module and shows it in a container; without one the container is hidden. */
class BottomAdPresenter private constructor() {
    private var isDialog = false
    private var moduleType = ""
    private var did = ""

    fun setAdParam(isDialog: Boolean, moduleType: String?, did: String?) {
        this.isDialog = isDialog
        // Null module or did is stored as empty.
        this.moduleType = moduleType ?: ""
        this.did = did ?: ""
    }

    fun showAd(activity: Activity?, layout: FrameLayout?) {
        // A null activity or a null container returns quietly without loading.
        if (activity == null || layout == null) return
        LogUtil.d("BottomAd", "banner for $moduleType dialog=$isDialog did=$did")
        AdSdk.createAdNative(activity).loadBannerAd(moduleType, object : LoadListener<BannerAd> {
            override fun onLoaded(ad: BannerAd) {
                // A banner that arrives after the activity is gone is dropped, and the container
                // keeps its visibility.
                if (BaseActivity.isActivityAlive(activity)) ad.showIn(layout)
            }

            override fun onError(code: Int, msg: String) {
                layout.visibility = View.GONE
            }
        })
    }

    companion object {
        private val instance = BottomAdPresenter()

        /**
         * Every call returns the same instance.
         */
        @JvmStatic
        fun getInstance(activity: Activity?): BottomAdPresenter = instance
    }
}
