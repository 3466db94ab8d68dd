/*
 * Shows the two counts passed in as text and closes on the OK button. show does nothing for a null
 * or finishing Activity.
 */
package com.garrilix.group.chat_group.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.TextView
import com.garrilix.group.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

/** Tells how many more videos unlock the cash payout, and the payouts left today. */
@SuppressLint("ViewConstructor")
class ChatGroupMoneyWithdrawTipDialog(activity: Activity, private val remaining: Int, private val syDkNum: Int) : CenterPopupView(activity) {

    override fun getImplLayoutId() = R.layout.dialog_chat_group_withdraw_tip

    override fun onCreate() {
        // For example, remaining 2 and syDkNum 3 give "再看2个视频即可现金打款" and "今日剩余打款次数：3". Neither
        // count is checked for zero or negative values.
        contentView.findViewById<TextView>(R.id.tvTip).text = "再看${remaining}个视频即可现金打款"
        contentView.findViewById<TextView>(R.id.tvChance).text = "今日剩余打款次数：$syDkNum"
        contentView.findViewById<TextView>(R.id.tvOk).setOnClickListener { dismiss() }
    }

    companion object {
        /**
         * Returns nothing, so callers cannot keep or dismiss the popup.
         */
        fun show(activity: Activity?, remaining: Int, syDkNum: Int) {
            if (activity == null || activity.isFinishing) return
            XPopup.Builder(activity).asCustom(ChatGroupMoneyWithdrawTipDialog(activity, remaining, syDkNum)).show()
        }
    }
}
