/*
 * A centred XPopup view that can place a bottom banner into a given FrameLayout through the banner
 * presenter, using the popup's own parameters unless others are passed.
 */
package com.garrilix.walk.dialog

import android.app.Activity
import android.widget.FrameLayout
import com.garrilix.ad.msdk.presenter.BottomAdPresenter
import com.garrilix.common.app.App
import com.garrilix.common.bean.BottomADParam
import com.lxj.xpopup.core.CenterPopupView

/** A centred popup of the walk module that can carry a bottom banner ([showBottomAd]; [adParam] by default). */
open class BaseCenterPopup(activity: Activity, private val adParam: BottomADParam?) : CenterPopupView(activity) {

    fun showBottomAd(layout: FrameLayout?, param: BottomADParam? = adParam) {
        // Nothing is shown when no parameters exist, neither passed in nor given to the
        // constructor, or when the app hides ads.
        if (param == null || App.instance.isHideAd()) return
        // This is null when the popup's context is not an Activity, and the null is passed on as
        // is.
        val activity = context as? Activity
        BottomAdPresenter.getInstance(activity).run {
            setAdParam(param.isDialog, param.module_type, param.did)
            showAd(activity, layout)
        }
    }
}
