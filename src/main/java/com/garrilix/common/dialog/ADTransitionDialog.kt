/*
 * Counts down on the main thread, then hands control back: onCreate resets the count and calls
 * tick, which reposts itself every second. With SECONDS at 3 the user sees 3s, 2s and 1s. About
 * three seconds after onCreate the popup closes and listener runs.
 */
package com.garrilix.common.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import com.garrilix.common.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

/**
 * The short screen shown before a reward is paid: its text and a countdown of [SECONDS] seconds,
 * then it closes and calls [listener].
 */
@SuppressLint("ViewConstructor")
class ADTransitionDialog(activity: Activity, private val text: String?, private val listener: () -> Unit) : CenterPopupView(activity) {
    private val handler = Handler(Looper.getMainLooper())
    private var left = SECONDS

    override fun getImplLayoutId() = R.layout.dialog_ad_transition

    override fun onCreate() {
        contentView.findViewById<TextView>(R.id.tvText).text = text ?: DEFAULT_TEXT
        left = SECONDS
        tick()
    }

    private fun tick() {
        // A popup that is dismissed before the count ends stops here, so listener is never called.
        if (isDismiss) return
        if (left <= 0) {
            dismiss()
            listener()
            return
        }
        contentView.findViewById<TextView>(R.id.tvCountDown).text = "${left}s"
        left--
        handler.postDelayed({ tick() }, 1000L)
    }

    companion object {
        const val SECONDS = 3
        const val DEFAULT_TEXT = "正在为您发放奖励"

        fun showDialog(activity: Activity?, text: String = DEFAULT_TEXT, listener: () -> Unit) {
            // A missing or finishing activity shows nothing, and listener is never called.
            if (activity == null || activity.isFinishing) return
            XPopup.Builder(activity).asCustom(ADTransitionDialog(activity, text, listener)).show()
        }
    }
}
