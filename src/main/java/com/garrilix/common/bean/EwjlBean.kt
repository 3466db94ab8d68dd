/*
 * EwjlBean is filled from the backend's answer, and every one of its fields starts null.
 * BottomADParam is an immutable value that code builds directly.
 */
package com.garrilix.common.bean

/**
 * The extra-reward withdraw as the backend answers it: videos needed and watched, the withdraw it
 * unlocks (money, id, type), the checks it needs, the accounts bound and withdraws left today.
 */
class EwjlBean {
    var needNum: Int? = null
    var finishNum: Int? = null
    var withdrawId: String? = null
    var captchaId: String? = null
    var isVerifyCaptcha: Boolean? = null
    var isVerifyPhone: Boolean? = null
    var money: Float? = null
    var type: String? = null
    /**
     * type and verifyMode are strings here, while NineLotteryBean.Tixian reads its type and
     * verifyMode as Int, so the two withdraw shapes can't be swapped for each other.
     */
    var verifyMode: String? = null
    var bind_wx: Boolean? = null
    var bind_zfb: Boolean? = null
    var remain: Int? = null
}

/** Where a bottom banner sits: in a dialog or not, its module and task id. */
class BottomADParam(val isDialog: Boolean, val module_type: String?, val did: String?)
