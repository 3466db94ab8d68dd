/*
 * Every toast uses App.context, so a toast can be shown without an activity; each call creates and
 * shows a fresh Toast.
 */
package com.garrilix.common.helper

import android.widget.Toast
import com.garrilix.common.app.App

/** Toasts on the app's context; show and showToast are one job. Null or blank text shows nothing. */
object ToastHelper {
    @JvmStatic
    fun showToast(msg: String?) {
        if (msg.isNullOrBlank()) return
        // Toast.makeText needs a thread with a Looper, so call this from the main thread.
        Toast.makeText(App.context, msg, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun show(msg: String?) = showToast(msg)

    /** A result: a success stays short, a failure stays longer so it can be read. */
    @JvmStatic
    fun showResultToast(msg: String?, success: Boolean) {
        if (msg.isNullOrBlank()) return
        Toast.makeText(App.context, msg, if (success) Toast.LENGTH_SHORT else Toast.LENGTH_LONG).show()
    }
}
