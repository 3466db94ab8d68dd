package backend

import java.util.WeakHashMap

/**
 * The withdraw part of the backend stand-in: the red-packet balance, today's fast withdraws (taken and
 * allowed), the bound accounts (1 微信, 2 支付宝) and the payouts made. A withdraw deducts the balance and
 * is refused for an unbound account (code 1001), past today's limit or past the balance.
 */
class WithdrawState {
    var balance = 0.0
    var limit = 3
    var count = 0
    val bound = mutableSetOf<Int>()
    val paid = mutableListOf<Map<String, Any>>()
}

private val withdrawStates = WeakHashMap<WalkBackend, WithdrawState>()

val WalkBackend.withdrawState: WithdrawState get() = withdrawStates.getValue(this)

fun accountName(payType: Int) = if (payType == 2) "支付宝" else "微信"

fun WalkBackend.installWithdrawRoutes() {
    val s = WithdrawState()
    withdrawStates[this] = s
    fun payType(f: Map<String, String>) = f["pay_type"]?.toIntOrNull()?.takeIf { it == 1 || it == 2 }
        ?: throw WalkBackend.Refused(400, "提现方式不正确")

    route("api/withdraw/bind") { f -> payType(f).also { s.bound += it }.let { mapOf("pay_type" to it) } }
    route("api/withdraw/submit") { f ->
        val type = payType(f)
        val money = f["money"]?.toDoubleOrNull()?.takeIf { it > 0 } ?: throw WalkBackend.Refused(400, "提现金额不正确")
        if (type !in s.bound) throw WalkBackend.Refused(1001, "你的账号当前还未绑定${accountName(type)}")
        if (s.count >= s.limit) throw WalkBackend.Refused(402, "今日提现次数已用完，明日再来")
        if (money > s.balance + 1e-9) throw WalkBackend.Refused(403, "账户余额不足")
        s.balance = Math.round((s.balance - money) * 100) / 100.0
        s.count++
        s.paid += mapOf("money" to money, "pay_type" to type)
        mapOf(
            "money" to money, "pay_type" to type, "balance" to s.balance,
            "message" to "${money}元已打款至你的${accountName(type)}账户",
            "task_detail" to "今日还可提现${s.limit - s.count}次"
        )
    }
}
