/*
 * Shows a centred popup offering a cash withdrawal of the configured amount. When the user is
 * logged in, the withdraw button either starts Alipay authorization or goes straight to the shared
 * view model's bindAlipay request. A successful authorization clears the sign-in flag and makes
 * the same bindAlipay call, so both paths end in one request. The result comes back through
 * withdrawResultData, which onCreate observes: a non-null value marks the config as withdrawn,
 * reports the amount to the caller and dismisses, and null shows a retry toast. Callers open the
 * popup through the companion show method.
 */
package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import com.garrilix.common.app.App
import com.garrilix.common.helper.ToastHelper
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogTargetWithdrawBinding
import com.garrilix.walk.home.model.LoginViewModel
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import unnamed.AlipayBinder
import unnamed.AlipayCallback
import unnamed.AppConfigModel
import unnamed.LoginUtils
import unnamed.PopupHelper
import unnamed.ScreenUtils
import unnamed.StatisticsAgent

/**
 * 可提现弹窗
 */
@SuppressLint("ViewConstructor")
class TargetWithdrawDialog(
    private val mActivity: Activity,
    private val withdrawResultListener: (String) -> Unit,
    private val closeListener: () -> Unit,
) : CenterPopupView(mActivity), AlipayCallback {
    /**
     * Stays null until onCreate binds popupImplView, so every use goes through a safe call.
     */
    private var binding: DialogTargetWithdrawBinding? = null

    private var alipayBinder: AlipayBinder? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_target_withdraw

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        // The binder gets this popup as its AlipayCallback, so authorization outcomes arrive in
        // onAlipaySuccess and onAlipayFailure.
        alipayBinder = AlipayBinder(mActivity, this)
        binding?.apply {
            handler = ActionHandler()
            // A missing config or amount falls back to "0.00", so the string always ends in 元 and
            // has at least one character for the span below.
            val money = "${AppConfigModel.mAppConfigBean?.rta_money ?: "0.00"}元"
            val spannableString = SpannableString(money)
            val endIndex = money.length
            // startIndex is the index of that trailing 元. For "1.00元" (length 5) the span covers
            // index 4 to 5 only.
            val startIndex = endIndex - 1
            val newFontSize = 27
            // The second argument true means 27 is measured in dip, not raw pixels.
            val sizeSpan = AbsoluteSizeSpan(newFontSize, true)

            // 设置“元”字的字号
            spannableString.setSpan(sizeSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            moneyText.text = spannableString
            val btnScale = AnimationUtils.loadAnimation(mActivity, R.anim.btn_scale_anim)
            withdrawBtn.animation = btnScale
        }

        observeViewModel()
    }

    inner class ActionHandler {
        fun onWithdrawClick() {
            // If the user is not logged in, the click is ignored silently and no event is
            // recorded.
            if (!LoginUtils.isLogin()) {
                return
            }
            StatisticsAgent.getInstance().onEvent(App.appContext, "1yuanpopup-withdraw")
            // Authorization runs only when the config exists and its flag is true; a null config
            // goes straight to bindAlipay.
            if (AppConfigModel.mAppConfigBean?.isIs_show_zfb_sign_in == true) {
                alipayBinder?.authorize()
            } else {
                vm.bindAlipay()
            }
        }

        fun onCloseClick() {
            StatisticsAgent.getInstance().onEvent(App.appContext, "1yuanpopup-close")
            dismiss()
            closeListener.invoke()
        }
    }

    /**
     * 支付宝绑定成功后，调用提现接口
     */
    override fun onAlipaySuccess() {
        // This ignores callbacks that arrive after the host activity is gone, so no toast or
        // request starts for a dead screen.
        if (mActivity.isDestroyed) {
            return
        }
        StatisticsAgent.getInstance().onEvent(App.appContext, "1yuanpopup-alipay-success")
        // Clearing the flag makes later clicks skip authorization and call bindAlipay directly.
        AppConfigModel.mAppConfigBean.setIs_show_zfb_sign_in(false)
        ToastHelper.showToast("绑定支付宝成功")
        vm.bindAlipay()
    }

    override fun onAlipayFailure(msg: String) {
        if (mActivity.isDestroyed) {
            return
        }
        ToastHelper.showToast("未授权成功，提现失败")
    }

    override fun onShow() {
        super.onShow()
        StatisticsAgent.getInstance().onEvent(App.appContext, "1yuanpopup-show")
    }

    /**
     * 提现结果
     */
    private fun observeViewModel() {
        // The popup itself is the lifecycle owner. Because vm lives in the companion, every dialog
        // instance observes the same result source.
        vm.withdrawResultData().observe(this) {
            if (mActivity.isDestroyed) {
                return@observe
            }
            if (it != null) {
                StatisticsAgent.getInstance().onEvent(App.appContext, "1yuanpopup-withdraw-success")

                AppConfigModel.mAppConfigBean.setRta_is_tx(true)

                // The caller gets the amount, defaulting to "0.00", before the toast is shown and
                // the popup is dismissed.
                withdrawResultListener.invoke(it.money ?: "0.00")
                ToastHelper.showResultToast("支付宝成功打款${it.money ?: "0.00"}元", true)

                dismiss()

            } else {
                ToastHelper.showToast("支付宝打款失败，请重试")
            }
        }
    }

    companion object {
        /**
         * Created lazily on first use, this one LoginViewModel is shared by all instances of this
         * dialog.
         */
        private val vm by lazy {
            LoginViewModel()
        }

        @JvmStatic
        fun show(
            mActivity: Activity,
            withdrawResultListener: (String) -> Unit,
            closeListener: () -> Unit
        ) {
            // The builder limits the popup to the full screen size before asCustom attaches the
            // dialog to it.
            val builder = PopupHelper.newBuilder(mActivity)
            builder.maxHeight(ScreenUtils.getScreenHeight(mActivity))
            builder.maxWidth(ScreenUtils.getScreenWidth(mActivity))
            val dialog: BasePopupView = TargetWithdrawDialog(
                mActivity, {
                    withdrawResultListener(it)
                }, {
                    closeListener()
                }
            )
            builder.asCustom(dialog)
            dialog.show()
            // This call happens after show, and the hook body is currently empty.
            onPopupShown(dialog)
        }

        @JvmStatic
        fun onPopupShown(dialog: BasePopupView) {
        }
    }
}
