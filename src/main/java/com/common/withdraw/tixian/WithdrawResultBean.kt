/*
 * Holds one withdraw: WithdrawResultBean is a mutable record whose fields start empty, false or
 * zero, and WithdrawInfo reads its two check flags to decide what comes before the withdraw.
 */
package com.common.withdraw.tixian

/**
 * A withdraw as asked (id, money, type, checks, accounts bound, mode) and, once paid, as answered
 * (payType 1 微信 / 2 支付宝, money, the next task in [target]).
 */
class WithdrawResultBean {
    var withdrawId: String = ""
    var captchaId: String = ""
    var isVerifyCaptcha: Boolean = false
    var isVerifyPhone: Boolean = false
    var money: Float = 0f
    var type: String = ""
    var verifyMode: String = ""
    var bindWx: Boolean = false
    var bindZfb: Boolean = false
    var withdrawMode: Int = 0
    var payType: Int = 0
    var target: String? = null
}

/** The withdraw under way: what was asked, and the check text to show first when one is needed. */
class WithdrawInfo(val request: WithdrawResultBean) {
    fun needVerify() = request.isVerifyCaptcha || request.isVerifyPhone

    /**
     * The captcha wins when both flags are set, so the phone text shows only while isVerifyCaptcha
     * is false. Null here pairs with needVerify() returning false. Both texts carry <b> tags
     * around the check's name.
     */
    fun verifyContent(): String? = when {
        request.isVerifyCaptcha -> "为了你的账户安全，提现前请先完成<b>安全验证</b>"
        request.isVerifyPhone -> "为了你的账户安全，提现前请先完成<b>手机号验证</b>"
        else -> null
    }
}
