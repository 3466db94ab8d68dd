/*
 * Fills in the two amounts when created, clears loading spinners just before showing, and runs
 * callback from onDismiss so that every way of closing reaches it. The withdraw button adds
 * onWithdraw on top of that, so a caller that supplies both sees both run.
 */
package com.garrilix.group.chat_group.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.TextView
import com.garrilix.group.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import unnamed.LoadingDialogHelper

/**
 * "红包已到账": the money taken and the balance. Closing it in any way calls [callback]; 去提现
 * closes it and calls [onWithdraw] too. [targetTopY] is the top of the caller's balance area (0
 * when unknown); this centred popup does not move toward it.
 */
@SuppressLint("ViewConstructor")
class ChatGroupRedArrivedDialog(
    activity: Activity,
    private val userMoney: String,
    private val money: String,
    private val targetTopY: Int,
    private val callback: () -> Unit,
    private val onWithdraw: () -> Unit
) : CenterPopupView(activity) {

    override fun getImplLayoutId() = R.layout.dialog_chat_group_red_arrived

    override fun onCreate() {
        // For example, money "0.30" and userMoney "12.50" show "+0.30元" and "我的余额：12.50元", exactly
        // as given.
        contentView.findViewById<TextView>(R.id.tvMoney).text = "+${money}元"
        contentView.findViewById<TextView>(R.id.tvUserMoney).text = "我的余额：${userMoney}元"
        contentView.findViewById<TextView>(R.id.tvClose).setOnClickListener { dismiss() }
        contentView.findViewById<TextView>(R.id.tvWithdraw).setOnClickListener {
            // Dismiss is called first, so callback also runs for this button through onDismiss.
            dismiss()
            onWithdraw()
        }
    }

    override fun beforeShow() {
        // The spinner of the take request gives way to the result.
        LoadingDialogHelper.dismissAll()
    }

    override fun onDismiss() {
        callback()
    }

    companion object {
        fun show(
            activity: Activity?, userMoney: String, money: String, targetTopY: Int,
            callback: () -> Unit, onWithdraw: () -> Unit = {}
        ) {
            // A null or finishing Activity shows nothing, and then neither callback runs.
            if (activity == null || activity.isFinishing) return
            XPopup.Builder(activity).asCustom(ChatGroupRedArrivedDialog(activity, userMoney, money, targetTopY, callback, onWithdraw)).show()
        }
    }
}
