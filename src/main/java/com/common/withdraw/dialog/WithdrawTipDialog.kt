/*
 * A centred popup explaining why a withdrawal cannot go ahead. tipType 0 picks the low-balance
 * title and description, and any other value picks the no-attempts-left pair. Both buttons dismiss
 * and then report 0, so callback cannot tell which button was tapped.
 */
package com.common.withdraw.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawTipBinding
import com.garrilix.common.app.App
import com.lxj.xpopup.core.CenterPopupView
import unnamed.ScreenUtils

@SuppressLint("ViewConstructor")
class WithdrawTipDialog(
    activity: Activity,
    private val tipType: Int,
    private val callback: (type: Int) -> Unit
) : CenterPopupView(activity) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_tip
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth(App.instance)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // The window behind is dimmed to 0.7 through dimAmount plus FLAG_DIM_BEHIND.
        if (dialog != null) {
            val params = dialog?.window?.attributes
            params!!.dimAmount = 0.7f;
            dialog?.window?.setAttributes(params)
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        val bind: DialogWithdrawTipBinding? = DataBindingUtil.bind(contentView)
        if (bind != null) {
            // Only 0 is tested, so a tipType of 1, or any other non-zero value, shows the
            // attempts-used-up text.
            bind.tvTitle.text = if (tipType == 0) {
                "账户红包余额不足"
            } else {
                "可提现次数不足"
            }
            bind.tvDesc.text = if (tipType == 0) {
                "赚更多红包再来提现吧~"
            } else {
                "今日“极速提现”提现次数已\n用完，明日再来提现吧~"
            }
            bind.btnConfirm.setOnClickListener { onConfirmClick(it) }
            bind.btnCancel.setOnClickListener { onCloseClick(it) }
        }
    }

    override fun initPopupContent() {
        super.initPopupContent()
        val layoutParams = getPopupContentView().layoutParams
        // The content is made 100 pixels taller than the screen height.
        layoutParams.height = ScreenUtils.getScreenHeight(App.instance)+100
        getPopupContentView().layoutParams = layoutParams
    }

    private fun onConfirmClick(view: View) {
        dismiss()
        callback(0)
    }

    /**
     * Cancel sends the same 0 as confirm.
     */
    private fun onCloseClick(view: View) {
        dismiss()
        callback(0)
    }

}
