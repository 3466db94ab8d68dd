package com.garrilix.common.network

import com.garrilix.common.bean.walk.WithdrawResult

/** The withdraw requests: pay out to an account (1 微信, 2 支付宝) and bind one. */
class WithdrawRequest {
    fun withdraw(money: String, payType: Int, cb: ApiCallback<WithdrawResult>, fields: Map<String, String> = mapOf()) =
        ApiClient.post("api/withdraw/submit", fields + mapOf("money" to money, "pay_type" to "$payType"), WithdrawResult::class.java, cb)

    fun bind(payType: Int, cb: ApiCallback<Any>) =
        ApiClient.post("api/withdraw/bind", mapOf("pay_type" to "$payType"), Any::class.java, cb)

    companion object {
        /** The backend's refusal code for an account not bound yet. */
        const val CODE_UNBOUND = 1001
    }
}
