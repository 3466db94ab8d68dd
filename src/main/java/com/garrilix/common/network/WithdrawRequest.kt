/*
 * Sends every withdraw and raffle call through ApiClient.post with string fields, turning Int
 * arguments into their decimal strings. The class holds no state. CODE_UNBOUND is the refusal code
 * that callers can compare a reply against.
 */
package com.garrilix.common.network

import com.google.gson.JsonObject
import com.garrilix.common.bean.NineLotteryBean
import com.garrilix.common.bean.walk.WithdrawResult

/**
 * The withdraw requests: pay out to an account (1 微信, 2 支付宝), bind one, the checks a withdraw
 * may need (captcha, phone), and the cash raffle's state, draw and non-cash prize.
 */
class WithdrawRequest {
    /**
     * The fields map is merged first, so money and pay_type always win. For example, with fields
     * mapOf("money" to "9") and money "1", the value "1" is sent. A payType of 2 goes out as "2".
     */
    fun withdraw(money: String, payType: Int, cb: ApiCallback<WithdrawResult>, fields: Map<String, String> = mapOf()) =
        ApiClient.post("api/withdraw/submit", fields + mapOf("money" to money, "pay_type" to "$payType"), WithdrawResult::class.java, cb)

    /**
     * Sends only pay_type; no account details are part of this request.
     */
    fun bind(payType: Int, cb: ApiCallback<Any>) =
        ApiClient.post("api/withdraw/bind", mapOf("pay_type" to "$payType"), Any::class.java, cb)

    fun checkCaptcha(captchaId: String, validate: String, cb: ApiCallback<Any>) =
        ApiClient.post("api/withdraw/captcha", mapOf("captcha_id" to captchaId, "validate" to validate), Any::class.java, cb)

    fun checkPhone(phone: String, code: String, cb: ApiCallback<Any>) =
        ApiClient.post("api/withdraw/phone", mapOf("phone" to phone, "code" to code), Any::class.java, cb)

    /** mode "1" reads the raffle, "2" draws. */
    fun raffle(lotteryId: String, mode: String, goType: Int, cb: ApiCallback<NineLotteryBean>) =
        ApiClient.post("api/lottery/raffle", mapOf("lottery_id" to lotteryId, "mode" to mode, "go_type" to "$goType"), NineLotteryBean::class.java, cb)

    /** Takes the non-cash prize drawn last: gold (GoldBean's fields) or a red packet (RedBean's fields). */
    fun receivePrize(watchedVideo: Boolean, cb: ApiCallback<JsonObject>) =
        ApiClient.post("api/lottery/receive", mapOf("video" to if (watchedVideo) "1" else "0"), JsonObject::class.java, cb)

    companion object {
        /** The backend's refusal code for an account not bound yet. */
        const val CODE_UNBOUND = 1001
    }
}
