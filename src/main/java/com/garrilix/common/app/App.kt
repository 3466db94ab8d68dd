/*
 * Publishes the running Application through static fields set in onCreate. Reading them before
 * onCreate runs throws UninitializedPropertyAccessException. The ad switches read the shared
 * config bean on each call rather than caching it.
 */
package com.garrilix.common.app

import android.app.Application
import android.content.Context
import unnamed.AppConfigModel

/**
 * The app's Application: every part reaches the running instance and its context through the
 * companion (instance, context, appContext and mApp name the same object).
 */
open class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set after super.onCreate, so code that runs during it still finds these unset.
        instance = this
        mApp = this
        context = this
        appContext = this
    }

    /** A popup of the reward UI is on screen; guides wait for it. */
    var isPopupShowing = false

    /**
     * Plain flag with no logic here; whoever plays a reward video must set and clear it.
     */
    var isRewardVideoShowing = false

    /** The config's "no ads" switch: the app runs as the ad-free tool. */
    fun isCloseAllAd() = AppConfigModel.mAppConfigBean.isIs_close_all_ad

    fun isHideAd() = AppConfigModel.mAppConfigBean.isIs_hide_ad

    companion object {
        /** Steps already counted when the step service is not bound yet. */
        @JvmField
        var defaultStep = 0

        lateinit var instance: App
        lateinit var mApp: App
        lateinit var context: Context
        lateinit var appContext: Context
    }
}
