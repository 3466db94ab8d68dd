/*
 * Turns each withdraw step into one request call and posts the callback's outcome to a LiveData
 * the dialog observes. Failures of the withdraw, the captcha check and the phone check all land on
 * the withdraw LiveData, so observers tell outcomes apart by the posted type. The usual order is
 * initVerify first, then withdraw. When the backend asks for a check, verifyCaptcha or verifyPhone
 * runs, and a passed check reaches the backend through checkCaptcha or checkPhone. Cancelling a
 * check goes through the dismiss listener, which must be set beforehand or the cancel has no
 * effect.
 */
package com.common.withdraw.tixian

import android.Manifest
import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.common.withdraw.util.YiDunAuthUtil
import com.garrilix.common.bean.YiDunVerifyBean
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.network.ApiCallback
import com.garrilix.common.network.WithdrawRequest
import com.garrilix.common.network.createRequest
import verify.VerifyService

/**
 * The withdraw half of a withdraw dialog's view model: the withdraw itself, binding an account,
 * and the captcha and phone checks the backend may ask for first. Results arrive as LiveData:
 * withdraw (a WithdrawResult, a passed YiDunVerifyBean, or the RequestFailModel), Alipay bind (200
 * or the failure), WeChat bind (a WechatBean or the failure), captcha ([captchaId, validate] or
 * empty) and phone. A check the user cancels ends the dialog through [OnDismissListener].
 */
open class WithdrawTwoBaseViewModel : ViewModel() {

    interface OnDismissListener {
        fun onDialogDismiss()
    }

    /**
     * One request object per view model, shared by every call below.
     */
    private val request = createRequest<WithdrawRequest>()
    /**
     * These LiveData are typed Any, so observers must branch on the posted class. Values are
     * assigned through setValue, which LiveData allows only on the main thread, so the ApiCallback
     * lambdas must run there.
     */
    private val withdrawLiveData = MutableLiveData<Any>()
    private val alipayBindLiveData = MutableLiveData<Any>()
    private val wechatBindLiveData = MutableLiveData<Any>()
    private val captchaLiveData = MutableLiveData<MutableList<String>>()
    private val phoneVerifyLiveData = MutableLiveData<Any>()
    /**
     * Nullable: with no listener set, a cancelled phone check or a failed captcha does nothing.
     */
    private var dismissListener: OnDismissListener? = null

    fun getWithdrawLiveData() = withdrawLiveData
    fun getAlipayBindLiveData() = alipayBindLiveData
    fun getWechatBindLiveData() = wechatBindLiveData
    fun getCaptchaLiveData() = captchaLiveData
    fun getPhoneVerifyLiveData() = phoneVerifyLiveData

    fun setOnDismissListener(listener: OnDismissListener?) {
        dismissListener = listener
    }

    /** Readies the captcha check on [activity]. */
    fun initVerify(activity: Activity) {
        YiDunAuthUtil.getInstance().prepare(activity, null)
    }

    fun withdraw(money: String, withdrawId: String, type: String, source: String, payType: String) {
        // payType arrives as text, and anything that is not an integer, such as "" or "wx", is
        // sent as 0. withdrawId, type and source ride in the extra map under the backend's keys.
        // Success and failure both go to the withdraw LiveData.
        request.withdraw(money, payType.toIntOrNull() ?: 0, ApiCallback({ withdrawLiveData.value = it }, { withdrawLiveData.value = it }),
            mapOf("withdraw_id" to withdrawId, "type" to type, "source" to source))
    }

    /**
     * Pay type 2. On success this posts the constant 200, not a response body.
     */
    fun bindAlipay() = bind(2, alipayBindLiveData) { 200 }

    /**
     * Pay type 1. On success this posts a fresh, empty WechatBean.
     */
    fun bindWechat(code: Int) = bind(1, wechatBindLiveData) { WechatBean() }

    /**
     * success is a factory called only when the request succeeds. The failure value goes to the
     * same LiveData unchanged.
     */
    private fun bind(payType: Int, result: MutableLiveData<Any>, success: () -> Any) {
        request.bind(payType, ApiCallback({ result.value = success() }, { result.value = it }))
    }

    /** The captcha runs once the phone-state permission is answered (the owner's request code 1009). */
    fun verifyCaptcha(owner: Fragment, captchaId: String?, verifyMode: Int?) {
        // prepare comes first so the shared YiDunAuthUtil holds this fragment's activity and
        // captcha id when startVerify later runs. A null id is stored as empty.
        YiDunAuthUtil.getInstance().prepare(owner.requireActivity(), captchaId)
        // Fragment.requestPermissions is deprecated; its answer comes back to the fragment's
        // onRequestPermissionsResult.
        @Suppress("DEPRECATION")
        owner.requestPermissions(arrayOf(Manifest.permission.READ_PHONE_STATE), 1009)
    }

    fun checkCaptcha(captchaId: String, validate: String) {
        // On success the withdraw LiveData gets a YiDunVerifyBean carrying only the captchaId,
        // marking the check as passed. On failure it gets the failure itself.
        request.checkCaptcha(captchaId, validate, ApiCallback({ withdrawLiveData.value = YiDunVerifyBean().also { it.captchaId = captchaId } },
            { withdrawLiveData.value = it }))
    }

    /** A captcha not passed ends the dialog. */
    fun retryVerify(activity: Activity) {
        dismissListener?.onDialogDismiss()
    }

    fun verifyPhone(activity: Activity) {
        // A null phone or a null code counts as a cancel and dismisses the dialog. A passed check
        // posts the phone to phoneVerifyLiveData, while its failure goes to the withdraw LiveData.
        VerifyService.phone(activity) { phone, code ->
            if (phone == null || code == null) dismissListener?.onDialogDismiss()
            else request.checkPhone(phone, code, ApiCallback({ phoneVerifyLiveData.value = phone }, { withdrawLiveData.value = it }))
        }
    }
}
