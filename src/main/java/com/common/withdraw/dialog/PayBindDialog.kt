/*
 * A centred popup telling the user a payout failed because the chosen payment account is not
 * bound, then reporting what they tapped. onCreate binds the layout and fills the icon, title and
 * description from payType: 2 picks the zfb icon and wording, and any other value picks the wx
 * ones. Cancel runs the optional onCancel, confirm passes payType to callback, and both then
 * dismiss.
 */
package com.common.withdraw.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import androidx.databinding.DataBindingUtil
import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawBindPayBinding
import com.garrilix.common.app.App
import com.lxj.xpopup.core.CenterPopupView
import unnamed.ScreenUtils

@SuppressLint("ViewConstructor")
class PayBindDialog(
    activity: Activity,
    private val payType: Int,
    private val callback: (type: Int) -> Unit,
    private val onCancel: (() -> Unit)? = null,
) : CenterPopupView(activity) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_bind_pay
    }

    /**
     * Returning the full screen width lets the popup be as wide as the screen.
     */
    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth(App.instance)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // bind yields null when contentView is not a data-binding layout; then no text or click
        // listener is set.
        val bind: DialogWithdrawBindPayBinding? = DataBindingUtil.bind(contentView)
        if (bind != null) {
            bind.icon.setImageResource(if (payType == 2) R.mipmap.withdraw_zfb else R.mipmap.withdraw_wx)

            bind.tvTitle.text = (if (payType == 2) "支付宝" else "微信") + "打款失败"
            bind.tvDesc.text =
                "你的账号当前还未绑定" + (if (payType == 2) "支付宝" else "微信") + " \n" + "绑定成功后方可提现～"
            bind.btnCancel.setOnClickListener { onCancelClick(it) }
            bind.btnConfirm.setOnClickListener { onConfirmClick(it) }
        }
    }

    private fun onCancelClick(view: View) {
        onCancel?.invoke()
        dismiss()
    }

    /**
     * Confirm hands back the payType given to the constructor unchanged, so 2 in means 2 out.
     */
    private fun onConfirmClick(view: View) {
        callback(payType)
        dismiss()
    }

}
