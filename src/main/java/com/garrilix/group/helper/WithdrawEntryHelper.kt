/*
 * Leads a withdraw through dialogs and backend calls. open checks the balance and the remaining
 * withdraws, then the pay-type dialog passes the chosen type to submit. If the account is unbound,
 * the bind dialog and bind run and then retry submit. On success the caller is refreshed before
 * showSuccess opens. Every network answer is dropped once the fragment is no longer added, and one
 * lazily built instance is shared through both companion accessors.
 */
package com.garrilix.group.helper

import android.app.Activity
import androidx.fragment.app.Fragment
import com.common.withdraw.dialog.PayBindDialog
import com.common.withdraw.dialog.WithdrawSelectPayTypeDialog
import com.common.withdraw.dialog.WithdrawSuccessNewDialog
import com.common.withdraw.dialog.WithdrawTipDialog
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.network.ApiCallback
import com.garrilix.common.network.WithdrawRequest
import com.garrilix.common.network.createRequest
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import unnamed.RedPaperNavigator
import unnamed.ToastUtils

/**
 * The withdraw entry of the home feed and the chat group. From the balance and the withdraw counts
 * it leads into the withdraw dialogs: too little balance or no withdraws left shows the tip; else the
 * pay type is chosen, an unbound account is bound first, the backend pays and the success dialog
 * shows the amount and account. [callback] runs once the balance changed so the caller refreshes.
 */
class WithdrawEntryHelper private constructor() {

    /** Home feed form: also names the first red-paper group, where the next withdraw task is done. */
    fun open(
        activity: Activity?, fragment: Fragment, userMoney: Double, totalNum: Int, receivedNum: Int,
        redPaperType: Int = 0, redPaperName: String? = null, callback: () -> Unit
    ) {
        // Nothing opens when the activity is missing or finishing, or when the fragment is
        // detached.
        if (activity == null || activity.isFinishing || !fragment.isAdded) return
        // The balance is checked first. With 0.25 the tip type is 0 even when withdraws remain;
        // with 0.5 and 3 of 3 received it is 1. A totalNum of 0 always counts as used up.
        val tipType = when {
            userMoney < WITHDRAW_MONEY -> 0
            receivedNum >= totalNum -> 1
            else -> -1
        }
        if (tipType >= 0) {
            show(activity, WithdrawTipDialog(activity, tipType) {})
            return
        }
        // The success dialog's "去完成" opens the red-paper group the home feed named, where the next
        // withdraw is earned; without one it only closes.
        val onDetail = { if (redPaperType > 0) RedPaperNavigator.openRedPaper(activity, redPaperType, redPaperName) }
        // A pay type of 0 sends nothing.
        show(activity, WithdrawSelectPayTypeDialog(activity, WITHDRAW_MONEY) { payType ->
            if (payType != 0) submit(activity, fragment, payType, callback, onDetail)
        })
    }

    /** Chat group form: the same flow. */
    fun withdraw(activity: Activity?, fragment: Fragment, userMoney: Double, totalNum: Int, receivedNum: Int, callback: () -> Unit) =
        open(activity, fragment, userMoney, totalNum, receivedNum, callback = callback)

    private fun submit(activity: Activity, fragment: Fragment, payType: Int, callback: () -> Unit, onDetail: () -> Unit) {
        // The amount goes to the backend as the string form of WITHDRAW_MONEY, "0.3".
        createRequest<WithdrawRequest>().withdraw(WITHDRAW_MONEY.toString(), payType, ApiCallback({ result ->
            if (!fragment.isAdded || result == null) return@ApiCallback
            // The caller refreshes before the success dialog shows; a null result does neither.
            callback()
            showSuccess(activity, result, onDetail)
        }, { fail ->
            if (!fragment.isAdded) return@ApiCallback
            // Only the unbound-account code leads to the bind dialog; any other failure just shows
            // its message.
            if (fail.code == WithdrawRequest.CODE_UNBOUND) {
                show(activity, PayBindDialog(activity, payType, { type -> bind(activity, fragment, type, callback, onDetail) }))
            } else {
                ToastUtils.showToast(fail.errMsg)
            }
        }))
    }

    private fun bind(activity: Activity, fragment: Fragment, payType: Int, callback: () -> Unit, onDetail: () -> Unit) {
        // After a successful bind, the withdraw is sent again with the same pay type and
        // callbacks. A failed bind only shows its message.
        createRequest<WithdrawRequest>().bind(payType, ApiCallback({
            if (fragment.isAdded) submit(activity, fragment, payType, callback, onDetail)
        }, { ToastUtils.showToast(it.errMsg) }))
    }

    private fun showSuccess(activity: Activity, result: WithdrawResult, onDetail: () -> Unit) {
        show(activity, WithdrawSuccessNewDialog(activity).apply {
            amount = result.money.toFloat()
            payType = result.pay_type
            message = result.message
            taskDetail = result.task_detail
            // Only the success dialog's answer 1 runs onDetail.
            this.callback = { if (it == 1) onDetail() }
        })
    }

    private fun show(activity: Activity, popup: BasePopupView) {
        XPopup.Builder(activity).asCustom(popup).show()
    }

    companion object {
        /** One fast withdraw pays this many yuan. */
        const val WITHDRAW_MONEY = 0.3

        /**
         * Built on first use; getInstance and instance return the same object.
         */
        private val helper by lazy { WithdrawEntryHelper() }

        @JvmStatic
        fun getInstance() = helper

        @JvmStatic
        fun instance() = helper
    }
}
