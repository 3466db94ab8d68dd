/*
 * A centred popup where the user picks one of two payout types and confirms. payType starts at 2,
 * and each option's click handler rewrites it and swaps the selected flags and the two hint views.
 * Confirm reports the current payType through callback, and close reports 0. Both dismiss the
 * popup before calling back. The amount argument is never read.
 */
package com.common.withdraw.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawSelectPayTypeBinding
import com.lxj.xpopup.core.CenterPopupView

/*
 * 选择提现类型
 * */
@SuppressLint("ViewConstructor")
class WithdrawSelectPayTypeDialog(
    activity: Activity,
    amount: Double,
    private val callback: (type: Int) -> Unit
) : CenterPopupView(activity) {

    var payType: Int = 2

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_select_pay_type
    }

    override fun onDismiss() {
        super.onDismiss()
        Log.e("zhangsan", "onDismiss---")
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.e("zhangsan", "onDestroy---")
    }

    override fun onCreate() {
        super.onCreate()
        val bind: DialogWithdrawSelectPayTypeBinding? = DataBindingUtil.bind(contentView)
        if (bind != null) {
            bind.btnClose.setOnClickListener { onCloseClick(it) }
            // These three calls end with checkAlipay unselected, checkWechat selected and
            // changeNickname visible. That is the same state onSelectAlipayClick sets, which
            // matches the starting payType of 2.
            bind.checkAlipay.setSelected(true)
            bind.checkWechat.setSelected(true)
            bind.checkAlipay.setSelected(false)
            bind.changeNickname.setVisibility(View.VISIBLE)
            // A checkAlipay click runs onSelectAlipayClick and sets payType 2. A checkWechat click
            // runs onSelectWechatClick and sets payType 1.
            bind.checkAlipay.setOnClickListener { onSelectAlipayClick(bind, it) }
            bind.checkWechat.setOnClickListener { onSelectWechatClick(bind, it) }
            bind.btnConfirm.setOnClickListener {
                onConfirmClick(
                    it
                )
            }
        }
    }

    /**
     * Close reports 0, which the caller can tell apart from the 1 and 2 that confirm sends.
     */
    private fun onCloseClick(view: View) {
        dismiss()
        callback(0)
    }

    /**
     * After either option's handler runs, exactly one of changeNickname and changeZfb is visible.
     * Before any tap, changeZfb keeps whatever visibility the layout gives it.
     */
    private fun onSelectAlipayClick(bind: DialogWithdrawSelectPayTypeBinding, view: View) {
        payType = 2
        bind.checkWechat.setSelected(true)
        bind.checkAlipay.setSelected(false)
        bind.changeNickname.setVisibility(View.VISIBLE)
        bind.changeZfb.setVisibility(View.GONE)
    }

    private fun onSelectWechatClick(bind: DialogWithdrawSelectPayTypeBinding, view: View) {
        payType = 1
        bind.checkAlipay.setSelected(true)
        bind.checkWechat.setSelected(false)
        bind.changeZfb.setVisibility(View.VISIBLE)
        bind.changeNickname.setVisibility(View.GONE)
    }

    private fun onConfirmClick(view: View) {
        // Only 2 is tested here, so any other payType, such as the 1 set by onSelectWechatClick,
        // reports 1.
        if (payType == 2) {
            dismiss()
            callback(2)
        } else {
            dismiss()
            callback(1)
        }
    }

    // No-op.
    fun setChecked(checked: Boolean) {}

}
