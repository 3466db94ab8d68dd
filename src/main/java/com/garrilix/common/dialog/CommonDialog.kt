/*
 * A dialog with no title and a transparent background, set up once in init. The caller supplies
 * the content view and shows it; VerifyDialog only renames that setter.
 */
package com.garrilix.common.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window

/** A plain centred dialog showing the view it is given; [cancelable] lets back close it. */
open class CommonDialog(context: Context?, cancelable: Boolean) : Dialog(context!!) {
    /**
     * By this point a null context has already thrown a NullPointerException from the !! in the
     * superclass call.
     */
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(cancelable)
    }

    fun setDialogView(view: View) = setContentView(view)
}

/** The withdraw's check prompt: a [CommonDialog] whose content is set as setContentLayout. */
class VerifyDialog(context: Context?, cancelable: Boolean) : CommonDialog(context, cancelable) {
    fun setContentLayout(view: View) = setDialogView(view)
}
