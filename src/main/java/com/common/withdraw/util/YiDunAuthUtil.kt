/*
 * Keeps one captcha setup shared across screens: prepare stores the activity and captcha id, and
 * startVerify, which must follow it, runs the check on that activity.
 */
package com.common.withdraw.util

import android.app.Activity
import verify.VerifyService
import java.lang.ref.WeakReference

/** The captcha check (YiDun) before a withdraw: [prepare] names the screen and captcha, [startVerify] runs it. */
class YiDunAuthUtil private constructor() {
    /**
     * Held weakly, so the singleton does not keep a finished activity alive.
     */
    private var activity: WeakReference<Activity>? = null
    private var captchaId: String = ""

    fun prepare(activity: Activity, captchaId: String?) {
        this.activity = WeakReference(activity)
        this.captchaId = captchaId ?: ""
    }

    /** Reports the captcha id and the validate token; both empty when the check was not passed. */
    fun startVerify(callback: (captchaId: String, validate: String) -> Unit) {
        // With no prepare, or once the activity is collected, this reports ("", "") at once
        // without running the check.
        val host = activity?.get() ?: return callback("", "")
        // A null validate yields ("", ""), the same shape as the early return.
        VerifyService.captcha(host, captchaId) { validate -> callback(if (validate == null) "" else captchaId, validate ?: "") }
    }

    companion object {
        private val instance = YiDunAuthUtil()

        @JvmStatic
        fun getInstance() = instance
    }
}
