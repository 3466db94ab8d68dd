/*
 * Fills the payout layout from its constructor values when created and wires two buttons, each of
 * which dismisses the popup before running its own callback. The close callback is optional and is
 * set after construction, so it must be set before the user taps close to have any effect.
 */
package com.garrilix.common_ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.FrameLayout
import android.widget.TextView
import com.garrilix.ad.msdk.presenter.BottomAdPresenter
import com.garrilix.common.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * The payout popup: "+money元" paid to Alipay ([payType] 0) or WeChat (1), with [tips] under it and
 * a bottom banner for ad module [adModule] when [showAd]. "我知道了" runs [callback]; closing runs the
 * close callback.
 */
@SuppressLint("ViewConstructor")
class MakePaymentDialog(
    activity: Activity,
    private val money: String,
    private val payType: Int,
    private val tips: String,
    private val adModule: String,
    private val showAd: Boolean,
    private val callback: () -> Unit
) : CenterPopupView(activity) {
    private var closeCallback: (() -> Unit)? = null

    fun setCloseCallback(closeCallback: () -> Unit) {
        this.closeCallback = closeCallback
    }

    override fun getImplLayoutId() = R.layout.dialog_make_payment

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // For example, money "0.30" shows as "+0.30元"; the string is not reformatted.
        contentView.findViewById<TextView>(R.id.paymentMoneyTv).text = "+${money}元"
        // Only payType 0 gives the Alipay wording; 1 or any other value gives WeChat.
        contentView.findViewById<TextView>(R.id.paymentAccountTv).text = "已打款至你的" + (if (payType == 0) "支付宝" else "微信") + "账户"
        contentView.findViewById<TextView>(R.id.paymentTipsTv).text = tips
        contentView.findViewById<TextView>(R.id.paymentConfirmTv).setOnClickListener { dismiss(); callback() }
        contentView.findViewById<TextView>(R.id.paymentCloseTv).setOnClickListener { dismiss(); closeCallback?.invoke() }
        if (showAd) {
            // The context is cast to Activity, giving null if it is not one, and that value goes
            // to both the presenter and its container.
            BottomAdPresenter.getInstance(context as? Activity).run {
                setAdParam(true, adModule, null)
                showAd(context as? Activity, contentView.findViewById<FrameLayout>(R.id.paymentAdContainer))
            }
        }
    }
}
