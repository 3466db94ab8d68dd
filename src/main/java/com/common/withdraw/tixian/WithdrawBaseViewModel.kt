/*
 * Drives one withdraw at a time, kept in current, through steps that end in a LiveData event for
 * the dialog or in a request. withdraw starts it, startWithdraw and verifyAccount clear checks one
 * by one, and submitWithdraw sends it. bind binds an account and submits again. bindActivity or
 * withdraw must run before verifyAccount, which needs a live activity.
 */
package com.common.withdraw.tixian

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.common.withdraw.util.YiDunAuthUtil
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.network.ApiCallback
import com.garrilix.common.network.WithdrawRequest
import com.garrilix.common.network.createRequest
import unnamed.ToastUtils
import verify.VerifyService
import java.lang.ref.WeakReference

/**
 * The steps of a withdraw dialog's withdraw, told to the dialog as events: a withdraw asked with
 * mode 1 first plays the "continue withdraw" video (adEvent; its reward starts the withdraw), a
 * required check shows its prompt (verifyStateEvent) and runs on [verifyAccount], the phone-state
 * permission is asked (permissionEvent), an unbound account asks to bind (payBindEvent), and a
 * paid withdraw is told by successEvent and [onWithdrawSuccess].
 */
open class WithdrawBaseViewModel : ViewModel() {
    private val request = createRequest<WithdrawRequest>()
    private val payBind = MutableLiveData<Int>()
    private val verifyState = MutableLiveData<Boolean>()
    private val permission = MutableLiveData<Boolean>()
    private val dismiss = MutableLiveData<Boolean>()
    private val ad = MutableLiveData<Boolean>()
    private val success = MutableLiveData<WithdrawInfo>()
    /**
     * A weak reference does not keep the activity alive, and once the activity is gone
     * verifyAccount returns without doing anything.
     */
    private var activity: WeakReference<Activity>? = null
    private var current: WithdrawInfo? = null
    /** 0 asked and not sent yet, 1 refused (a retry sends it again), 2 paid. */
    private var status = -1

    /**
     * The events are plain LiveData, so an observer that attaches later still receives the last
     * value set.
     */
    fun payBindEvent() = payBind
    fun verifyStateEvent() = verifyState
    fun permissionEvent() = permission
    fun dismissEvent() = dismiss
    fun adEvent() = ad
    fun successEvent() = success

    fun bindActivity(activity: Activity) {
        this.activity = WeakReference(activity)
    }

    fun currentEvent() = current

    fun checkWithdrawStatus() = status

    /**
     * This is 0 when no withdraw has been asked yet.
     */
    fun successDialogType() = current?.request?.payType ?: 0

    /** Asks for [bean]; mode 1 plays the continue-withdraw video first. */
    fun withdraw(activity: Activity, bean: WithdrawResultBean, mode: Int) {
        bindActivity(activity)
        // A new withdraw replaces the previous one and resets status to 0.
        current = WithdrawInfo(bean)
        status = 0
        if (mode == 1) ad.value = true else startWithdraw(current)
    }

    fun startWithdraw(event: WithdrawInfo?) {
        event ?: return
        if (event.needVerify()) verifyState.value = true else permission.value = true
    }

    fun retryWithdraw(event: WithdrawInfo?) {
        // The event is only checked for null, and the submit always uses current.
        if (event != null) submitWithdraw()
    }

    /** Runs the check the withdraw still needs (captcha, then phone); with none left, goes on to submit. */
    fun verifyAccount() {
        val bean = current?.request ?: return
        val host = activity?.get() ?: return
        when {
            bean.isVerifyCaptcha -> {
                YiDunAuthUtil.getInstance().prepare(host, bean.captchaId)
                // An empty validate stops here with no message. A passed captcha clears its flag
                // and re-enters startWithdraw, which asks needVerify again.
                YiDunAuthUtil.getInstance().startVerify { captchaId, validate ->
                    if (validate.isNotEmpty()) request.checkCaptcha(captchaId, validate, ApiCallback({
                        bean.isVerifyCaptcha = false
                        startWithdraw(current)
                    }, { ToastUtils.showToast(it.errMsg) }))
                }
            }
            // The code is sent only when both phone and code are non-null, and a passed check
            // clears its flag and re-enters startWithdraw.
            bean.isVerifyPhone -> VerifyService.phone(host) { phone, code ->
                if (phone != null && code != null) request.checkPhone(phone, code, ApiCallback({
                    bean.isVerifyPhone = false
                    startWithdraw(current)
                }, { ToastUtils.showToast(it.errMsg) }))
            }
            else -> permission.value = true
        }
    }

    /** Sends the withdraw to the account bound (WeChat first); an unbound one asks to bind. */
    fun submitWithdraw() {
        val bean = current?.request ?: return
        // bindWx wins when both accounts are bound. Example: bindWx false and bindZfb true give
        // payType 2 and the request is sent, while both false give 2 and a bind prompt.
        bean.payType = if (bean.bindWx) 1 else 2
        if (!bean.bindWx && !bean.bindZfb) {
            payBind.value = bean.payType
            return
        }
        request.withdraw(bean.money.toString(), bean.payType, ApiCallback({ result: WithdrawResult? ->
            status = 2
            // A null result leaves target null, and successEvent then carries current, whose
            // request now holds that target.
            bean.target = result?.task_detail
            success.value = current
            onWithdrawSuccess(bean)
        }, {
            // Status 1 lets retryWithdraw send again, and an unbound reply raises the bind prompt
            // with the payType just tried.
            status = 1
            if (it.code == WithdrawRequest.CODE_UNBOUND) payBind.value = bean.payType else ToastUtils.showToast(it.errMsg)
        }), mapOf("withdraw_id" to bean.withdrawId, "type" to bean.type, "source" to "${bean.withdrawMode}"))
    }

    fun bindType1() = bind(1)

    fun bindType2() = bind(2)

    private fun bind(payType: Int) {
        request.bind(payType, ApiCallback({
            // The flag is set on current's request before resubmitting, so submitWithdraw now
            // finds an account: bind(2) on a request with neither bound sends with payType 2.
            current?.request?.let { if (payType == 1) it.bindWx = true else it.bindZfb = true }
            submitWithdraw()
        }, { ToastUtils.showToast(it.errMsg) }))
    }

    /** A paid withdraw, for the dialog's own result. */
    open fun onWithdrawSuccess(bean: WithdrawResultBean) {}
}
