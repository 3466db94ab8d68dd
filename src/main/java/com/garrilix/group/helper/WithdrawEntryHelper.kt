package com.garrilix.group.helper

import android.app.Activity
import androidx.fragment.app.Fragment

/**
 * The withdraw entry of the home feed and the chat group. From the balance and the withdraw counts
 * it leads into the withdraw dialogs; [callback] runs when the flow ends so the caller refreshes.
 */
class WithdrawEntryHelper private constructor() {

    /** Home feed form: also names the first red-paper group, where the next withdraw task is done. */
    fun open(
        activity: Activity?, fragment: Fragment, userMoney: Double, totalNum: Int, receivedNum: Int,
        redPaperType: Int = 0, redPaperName: String? = null, callback: () -> Unit
    ) {
        if (activity == null || activity.isFinishing || !fragment.isAdded) return
        callback()
    }

    /** Chat group form: the same flow. */
    fun withdraw(activity: Activity?, fragment: Fragment, userMoney: Double, totalNum: Int, receivedNum: Int, callback: () -> Unit) =
        open(activity, fragment, userMoney, totalNum, receivedNum, callback = callback)

    companion object {
        private val helper by lazy { WithdrawEntryHelper() }

        @JvmStatic
        fun getInstance() = helper

        @JvmStatic
        fun instance() = helper
    }
}
