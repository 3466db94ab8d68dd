/*
 * Shows the offered version name and reports the user's choice through SelectCallback; neither
 * button starts a download itself.
 */
package com.garrilix.common.dialog

import android.app.Activity
import android.widget.TextView
import com.garrilix.common.R
import com.garrilix.common.bean.UpdateInfoBean
import com.lxj.xpopup.core.CenterPopupView
import unnamed.SelectCallback

/** Offers the release in [bean]: "立即更新" confirms, "以后再说" cancels; either closes the dialog. */
class UpdateDialog(activity: Activity, private val bean: UpdateInfoBean, private val callback: SelectCallback) :
    CenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_update

    override fun onCreate() {
        super.onCreate()
        // versionname defaults to an empty string, so an answer without it shows only the prefix.
        findViewById<TextView>(R.id.tvUpdateVersion).text = "新版本 V${bean.versionname}"
        findViewById<TextView>(R.id.tvUpdateConfirm).setOnClickListener {
            // Both buttons dismiss before calling back, so the callback runs with the popup
            // already closing.
            dismiss()
            callback.onConfirm()
        }
        findViewById<TextView>(R.id.tvUpdateCancel).setOnClickListener {
            dismiss()
            callback.onCancel()
        }
    }
}
