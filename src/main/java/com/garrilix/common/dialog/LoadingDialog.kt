/*
 * A dialog built wholly in code: init stacks a spinner above the message in a centred vertical box
 * and sets that box as the content. The caller shows the dialog and closes it with closeDialog.
 */
package com.garrilix.common.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/** A small "loading" dialog with a message; [dimBackground] false leaves the screen behind undimmed. */
class LoadingDialog(context: Context, message: String, cancelable: Boolean, dimBackground: Boolean) : Dialog(context) {
    init {
        val box = LinearLayout(context)
        box.orientation = LinearLayout.VERTICAL
        box.gravity = Gravity.CENTER
        box.setPadding(48, 48, 48, 48)
        box.addView(ProgressBar(context))
        box.addView(TextView(context).apply { text = message })
        setContentView(box)
        setCancelable(cancelable)
        if (!dimBackground) window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    fun closeDialog() {
        // Dismissing only while the dialog is shown lets closeDialog be called more than once.
        if (isShowing) dismiss()
    }
}
