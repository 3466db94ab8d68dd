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
    /** Checks asked before a withdraw, and whether they were passed. */
    var needCaptcha = false
    var needPhone = false
    var captchaPassed = false
    var phonePassed = false
    val raffle = RaffleState()
}

/**
 * The cash raffle: its eight prizes (kind cash/gold/red), draws and reward videos left, the next
 * prize to draw (null: a random one), the prize drawn last (taken once) and the gold earned.
 */
class RaffleState {
    val prizes = mutableListOf(
        prize("0.3元", "cash", money = 0.3), prize("100金币", "gold", gold = 100), prize("红包", "red", money = 0.5),
        prize("1元", "cash", money = 1.0), prize("200金币", "gold", gold = 200), prize("0.05元", "cash", money = 0.05),
        prize("50金币", "gold", gold = 50), prize("红包", "red", money = 0.2)
    )
    var remain = 3
    var videos = 1
    var next: Int? = null
    var drawn: Int? = null
    var taken = true
    var gold = 0
    var draws = 0

    fun prize(title: String, kind: String, money: Double = 0.0, gold: Int = 0) =
        mapOf("title" to title, "kind" to kind, "money" to money, "gold" to gold)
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
        if (s.needCaptcha && !s.captchaPassed) throw WalkBackend.Refused(1002, "请先完成安全验证")
        if (s.needPhone && !s.phonePassed) throw WalkBackend.Refused(1003, "请先验证手机号")
        val r = s.raffle
        if (f["withdraw_id"] != null && f["withdraw_id"] == "lottery-${r.draws}" && !r.taken) {
            val prize = r.prizes[r.drawn!!]
            r.taken = true
            s.paid += mapOf("money" to prize["money"]!!, "pay_type" to type)
            return@route mapOf("money" to prize["money"], "pay_type" to type, "balance" to s.balance,
                "message" to "${prize["money"]}元已打款至你的${accountName(type)}账户")
        }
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

    route("api/withdraw/captcha") { f ->
        if (f["validate"] != verify.VerifyService.token(f["captcha_id"] ?: "")) throw WalkBackend.Refused(1002, "验证未通过")
        s.captchaPassed = true
        mapOf("captcha_id" to f["captcha_id"])
    }
    route("api/withdraw/phone") { f ->
        val phone = f["phone"] ?: ""
        if (!phone.matches(Regex("1\\d{10}")) || f["code"] != verify.VerifyService.phoneCode(phone)) throw WalkBackend.Refused(1003, "验证码不正确")
        s.phonePassed = true
        mapOf("phone" to phone)
    }
    route("api/lottery/raffle") { f ->
        val r = s.raffle
        var lucky = -1
        if (f["mode"] == "2") {
            if (r.remain <= 0) throw WalkBackend.Refused(405, "今日抽奖次数已用完")
            lucky = r.next ?: (0 until r.prizes.size).random()
            r.next = null
            r.remain--
            if (r.videos > 0) r.videos--
            r.draws++
            r.drawn = lucky
            r.taken = false
        }
        val prize = r.drawn?.let { r.prizes[it] }
        val cash = if (prize?.get("kind") == "cash" && !r.taken) prize["money"] as Double else 0.0
        mapOf(
            "lotteryId" to 1, "jlspNum" to r.videos.toString(), "remainNum" to r.remain, "cjData" to r.prizes,
            "luckyIndex" to lucky, "money" to cash, "gold" to (prize?.get("gold") ?: 0),
            "tixian" to mapOf(
                "money" to cash, "withdrawId" to "lottery-${r.draws}", "type" to 1,
                "bindWx" to (1 in s.bound), "bindZfb" to (2 in s.bound),
                "isVerifyCaptcha" to (s.needCaptcha && !s.captchaPassed), "captchaId" to "cap-${r.draws}", "verifyMode" to 1,
                "isVerifyPhone" to (s.needPhone && !s.phonePassed)
            )
        )
    }
    route("api/lottery/receive") { f ->
        val r = s.raffle
        val prize = r.drawn?.let { r.prizes[it] }
        if (prize == null || r.taken || prize["kind"] == "cash") throw WalkBackend.Refused(406, "没有可领取的奖励")
        r.taken = true
        if (prize["kind"] == "red") {
            s.balance = Math.round((s.balance + prize["money"] as Double) * 100) / 100.0
            mapOf("userMoney" to s.balance, "hongbaoMoneyStr" to prize["money"].toString())
        } else {
            val gold = (prize["gold"] as Int) * (if (f["video"] == "1") 2 else 1)
            r.gold += gold
            mapOf("gold" to gold, "remain" to 0, "reward_text" to "恭喜获得${gold}金币")
        }
    }
}
