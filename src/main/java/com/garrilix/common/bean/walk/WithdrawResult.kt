package com.garrilix.common.bean.walk

/** A withdraw the backend paid: the amount, the account (1 微信, 2 支付宝), the balance left and the next task. */
data class WithdrawResult(
    val money: Double = 0.0,
    val pay_type: Int = 0,
    val balance: Double = 0.0,
    val message: String? = null,
    val task_detail: String? = null
)
