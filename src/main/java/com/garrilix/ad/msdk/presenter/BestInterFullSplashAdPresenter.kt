/*
 * Loads an interstitial-full ad and a splash ad at the same time behind a loading dialog, compares
 * their prices, and shows the one that wins. It reports the outcome through ShowCallback, tagged
 * with one of the companion's type constants. showBestAd first passes the click gate and the
 * close-all-ads flag. It then runs on an IO scope, switching to Main for dialog and view work, and
 * awaits both loads before choosing a path. The dialog field is shared by initDialog and
 * dismissDialog, and the private constructor is handed to the companion's SingletonHolder.
 */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.FrameLayout

import com.garrilix.common.app.App
import com.garrilix.common.dialog.LoadingDialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.hgj.jetpackmvvm.ext.view.gone

import unnamed.AppConfigModel
import unnamed.BaseActivity
import unnamed.ClickUtil
import unnamed.LogUtil
import unnamed.SingletonHolder

/**
 * @description: 插全 开屏加载展示
 */
class BestInterFullSplashAdPresenter private constructor(activity: Activity) {
    private val TAG = BestInterFullSplashAdPresenter::class.java.simpleName

    /**
     * The load coroutine and every listener callback use this scope, each callback starting a new
     * coroutine on Main through it; nothing in this class cancels it.
     */
    private val scope =
        CoroutineScope(Dispatchers.IO + Job())
    private var dialog: LoadingDialog? =
        null

    /**
     * Both loaders are built with the constructor's activity, while their load and show calls
     * receive the activity passed to showBestAd.
     */
    private val interFullPresenter = LoaderInterFullPresenter(activity)

    private val splashPresenter = LoaderSplashPresenter(activity)

    /**
     * Only onAdSuccess must be implemented; the other three default to doing nothing. Every type
     * argument is one of the AD_TYPE constants.
     */
    interface ShowCallback {
        fun onAdShow(type: Int) {}
        fun onAdSkip(type: Int) {}
        fun onAdFail(type: Int) {}
        fun onAdSuccess(type: Int, ecpm: String?)
    }

    fun showBestAd(activity: Activity, modelType: String, callback: ShowCallback) {
        Log.d(TAG, "showBestAd() called with: activity = $activity, modelType = $modelType, callback = $callback")
        // A call that comes too soon after the previous one returns with no callback at all.
        if (!ClickUtil.canClick()) {
            LogUtil.d(TAG, "点击太快")
            return
        }
        LogUtil.d(
            TAG,
            "JlApp.mApp.isCloseAllAd =${App.mApp.isCloseAllAd()}\n" +
                    "AppConfigModel.mAppConfigBean.adQbspSwitch=${AppConfigModel.mAppConfigBean.adQbspSwitch}\n" +
                    "AppConfigModel.mAppConfigBean.isUse_mix_ad=${AppConfigModel.mAppConfigBean.isUse_mix_ad}\n" +
                    "AppConfigModel.mAppConfigBean.rewardGoldAdSwitch=${AppConfigModel.mAppConfigBean.rewardGoldAdSwitch}")
        // With every ad closed, success is reported right away on the caller's thread, with type
        // AD_TYPE_UNKNOW and price "0". No dialog is shown and nothing is loaded.
        if (App.mApp.isCloseAllAd()) {
            LogUtil.d(TAG, "广告都关闭了 call callback.success(AD_TYPE_UNKNOW,\"0\")")
            callback.onAdSuccess(AD_TYPE_UNKNOW, "0")
            return
        }
        scope.launch(
            Dispatchers.IO
        ) {
            // The dialog is created and shown on Main before either load starts.
            withContext(Dispatchers.Main) {
                initDialog(activity)
            }
            interFullPresenter.setAdType(2)
            // Both loads start before either is awaited, so they run at the same time and the wait
            // lasts as long as the slower one.
            val interFullLoad = async(
                Dispatchers.IO
            ) {
                interFullPresenter.loadInterFullAd(activity)
            }
            val splashLoad = async(
                Dispatchers.IO
            ) {
                splashPresenter.loadSplashAd(activity)
            }

            // Either result may be null, meaning that ad did not load; the dialog stays up until
            // both are done.
            val interFullAd = interFullLoad.await()
            Log.d(TAG, "interFullAd = $interFullAd")
            val splashAd = splashLoad.await()

            // -1.0 means no usable price and is what the comparison below falls back to.
            var interEcpm = -1.0
            var splashEcpm = -1.0
            withContext(Dispatchers.Main) {
                dismissDialog()
            }
            // The show price string is parsed first. If it is missing or not numeric, the best
            // price is used, and any exception resets the value to -1.0. Example: show "abc", best
            // "8.3" gives 8.3.
            interFullAd?.let { ad ->
                runCatching {
                    // 优先取展示价格，取不到再取最高价格
                    interEcpm = ad.mediationManager?.showEcpm?.ecpm?.toDoubleOrNull() ?: -1.0
                    // The exact comparison works because the sentinel is only ever assigned as the
                    // literal -1.0.
                    if (interEcpm == -1.0) {
                        interEcpm = ad.mediationManager?.bestEcpm?.ecpm?.toDoubleOrNull() ?: -1.0
                    }
                }.onFailure {
                    interEcpm = -1.0
                }
            }
            splashAd?.let { ad ->
                runCatching {
                    // 优先取展示价格，取不到再取最高价格
                    splashEcpm = ad.mediationManager?.showEcpm?.ecpm?.toDoubleOrNull() ?: -1.0
                    if (splashEcpm == -1.0) {
                        splashEcpm = ad.mediationManager?.bestEcpm?.ecpm?.toDoubleOrNull() ?: -1.0
                    }
                }.onFailure {
                    splashEcpm = -1.0
                }
            }
            Log.e(TAG, "splashAd: $splashAd->$splashEcpm, interFull: $interFullAd->$interEcpm")


            // When both loads returned null, this block is skipped and the failure callback at the
            // end runs.
            if (interFullAd != null || splashAd != null) {
                Log.e(TAG, "splashAd: $splashAd->$splashEcpm, interFull: $interFullAd->$interEcpm")
                // The comparison is strict, so equal prices go to the interstitial-full path. That
                // includes the case where neither ad has a price. Example: splash 12.5 vs inter
                // 12.5 shows the interstitial-full ad. A splash that loaded alone is shown even
                // without a price.
                if (interFullAd == null || splashEcpm > interEcpm) {
                    // 开屏 & 插全对比
                    Log.d(TAG, "展示开屏")
                    withContext(Dispatchers.Main) {
                        // The cast requires the window's decor view to be a FrameLayout.
                        val viewGroup = activity.window.decorView as FrameLayout
                        val container = FrameLayout(activity)
                        // The container takes the decor view's current pixel size rather than
                        // MATCH_PARENT.
                        val params = FrameLayout.LayoutParams(
                            viewGroup.width,
                            viewGroup.height
                        )
                        container.setBackgroundColor(Color.WHITE)
                        container.gone()
                        viewGroup.addView(container, params)
                        container.visibility = View.VISIBLE
                        splashPresenter.showSplashAd(
                            container,
                            modelType,
                            object : LoaderSplashPresenter.SplashShowListener {

                                // The price reported here is the raw show eCPM string, which may
                                // be null. It is not the parsed value or the best-price fallback
                                // used in the comparison.
                                override fun success() {
                                    // 展示成功
                                    scope.launch(
                                        Dispatchers.Main
                                    ) {
                                        callback.onAdSuccess(
                                            AD_TYPE_SPLASH,
                                            splashAd?.mediationManager?.showEcpm?.ecpm
                                        )
                                    }
                                }

                                // The container is only hidden; it stays attached to the decor
                                // view.
                                override fun skip() {
                                    container.visibility = View.GONE
                                    scope.launch(
                                        Dispatchers.Main
                                    ) {
                                        callback.onAdSkip(
                                            AD_TYPE_SPLASH
                                        )
                                    }
                                }
                            })
                    }
                    // Returning here keeps the interstitial path and the failure callback from
                    // also running.
                    return@launch
                }


                Log.d(TAG, "展示插全屏")
                // This path is reached when the interstitial-full ad loaded and its price is at
                // least the splash price.
                withContext(Dispatchers.Main) {
                    interFullPresenter.showInterFullAd(
                        activity,
                        modelType,
                        object : LoaderInterFullPresenter.InterFullShowListener {
                            override fun onAdFail() {
                                scope.launch(
                                    Dispatchers.Main
                                ) {
                                    callback.onAdFail(
                                        AD_TYPE_INTER_FULL
                                    )
                                }
                            }

                            override fun onAdShow() {
                                scope.launch(
                                    Dispatchers.Main
                                ) {
                                    callback.onAdShow(
                                        AD_TYPE_INTER_FULL
                                    )
                                }
                            }

                            // For this path, success is reported when the ad closes, not when it
                            // shows; onAdShow arrives earlier.
                            override fun onAdClose() {
                                // 展示成功
                                scope.launch(
                                    Dispatchers.Main
                                ) {
                                    callback.onAdSuccess(
                                        AD_TYPE_INTER_FULL,
                                        interFullAd?.mediationManager?.showEcpm?.ecpm
                                    )
                                }

                            }
                        })
                }

                return@launch
            }
            // Reached only when both loads returned null.
            withContext(Dispatchers.Main) {
                callback.onAdFail(AD_TYPE_UNKNOW)
            }
        }

    }


    /**
     * Errors from closing are swallowed, and the field is cleared either way so the next
     * initDialog starts from nothing.
     */
    private fun dismissDialog() {
        try {
            dialog?.closeDialog()
        } catch (e: Throwable) {
        }
        dialog = null
        LogUtil.d(TAG, "shutDialog onDismiss")
    }

    /**
     * 初始化 dialog
     */
    private fun initDialog(activity: Activity) {
        LogUtil.d(TAG, "initDialog show 0")
        // For an activity that is no longer alive, no dialog is created and the field keeps its
        // previous value.
        if (BaseActivity.isActivityAlive(activity)) {
            // Any earlier dialog is closed first. If closing or construction throws, the field
            // becomes null and show is skipped.
            dialog = try {
                dialog?.closeDialog()
                LoadingDialog(
                    activity,
                    "加载中,请稍候...",
                    false,
                    true
                )
            } catch (e: Throwable) {
                null
            }
            dialog?.show()
        }
    }

    /**
     * These type values are what every ShowCallback method receives as its type argument.
     */
    companion object : SingletonHolder<BestInterFullSplashAdPresenter, Activity>(::BestInterFullSplashAdPresenter) {
        const val AD_TYPE_UNKNOW = 0 // 未知的
        const val AD_TYPE_SPLASH = 1 // 开屏广告
        const val AD_TYPE_INTER_FULL = 2 // 插全屏广告
    }
}
