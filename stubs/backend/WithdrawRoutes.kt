/*
 * installWithdrawRoutes must run before withdrawState is read: it stores a fresh WithdrawState per
 * backend in a weak map, and getValue throws for a backend without one. Each route reads the form
 * fields and answers with a map or throws WalkBackend.Refused. After the pay_type, amount, binding
 * and pending-check tests, a submit whose withdraw_id names the current extra payout or an untaken
 * lottery draw pays without touching the balance or daily count; any other withdraw uses up one of
 * today's and lowers the balance, rounded to cents. Only mode 2 draws in the raffle; receive pays
 * a red prize into the balance or gold, doubled for video 1, while cash prizes go through submit.
 * Alipay bind accepts only the code for the latest target from auth_info.
 */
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
    /** The extra-reward withdraw: videos needed and watched, and what it pays. */
    var extraNeed = 3
    var extraDone = 0
    var extraMoney = 0.5
    var extraPaid = 0
    /** The one-yuan withdraw (paid once, to Alipay) and the Alipay authorisations issued and done. */
    var rtaMoney = "1.00"
    var rtaPaid = false
    var alipayTargets = 0
    var alipayAuthorized = false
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
    val state = WithdrawState()
    withdrawStates[this] = state
    fun payType(f: Map<String, String>) = f["pay_type"]?.toIntOrNull()?.takeIf { it == 1 || it == 2 }
        ?: throw WalkBackend.Refused(400, "提现方式不正确")

    route("api/withdraw/bind") { f -> payType(f).also { state.bound += it }.let { mapOf("pay_type" to it) } }
    route("api/withdraw/submit") { f ->
        val type = payType(f)
        val money = f["money"]?.toDoubleOrNull()?.takeIf { it > 0 } ?: throw WalkBackend.Refused(400, "提现金额不正确")
        if (type !in state.bound) throw WalkBackend.Refused(1001, "你的账号当前还未绑定${accountName(type)}")
        if (state.needCaptcha && !state.captchaPassed) throw WalkBackend.Refused(1002, "请先完成安全验证")
        if (state.needPhone && !state.phonePassed) throw WalkBackend.Refused(1003, "请先验证手机号")
        if (f["withdraw_id"] == "extra-${state.extraPaid}") {
            if (state.extraDone < state.extraNeed) throw WalkBackend.Refused(407, "还需观看${state.extraNeed - state.extraDone}个视频")
            state.extraPaid++
            state.extraDone = 0
            state.paid += mapOf("money" to state.extraMoney, "pay_type" to type)
            return@route mapOf("money" to state.extraMoney, "pay_type" to type, "balance" to state.balance,
                "message" to "${state.extraMoney}元已打款至你的${accountName(type)}账户", "task_detail" to "再看${state.extraNeed}个视频可再提现${state.extraMoney}元")
        }
        val raffle = state.raffle
        if (f["withdraw_id"] != null && f["withdraw_id"] == "lottery-${raffle.draws}" && !raffle.taken) {
            val prize = raffle.prizes[raffle.drawn!!]
            raffle.taken = true
            state.paid += mapOf("money" to prize["money"]!!, "pay_type" to type)
            return@route mapOf("money" to prize["money"], "pay_type" to type, "balance" to state.balance,
                "message" to "${prize["money"]}元已打款至你的${accountName(type)}账户")
        }
        if (state.count >= state.limit) throw WalkBackend.Refused(402, "今日提现次数已用完，明日再来")
        if (money > state.balance + 1e-9) throw WalkBackend.Refused(403, "账户余额不足")
        state.balance = Math.round((state.balance - money) * 100) / 100.0
        state.count++
        state.paid += mapOf("money" to money, "pay_type" to type)
        mapOf(
            "money" to money, "pay_type" to type, "balance" to state.balance,
            "message" to "${money}元已打款至你的${accountName(type)}账户",
            "task_detail" to "今日还可提现${state.limit - state.count}次"
        )
    }

    route("api/withdraw/captcha") { f ->
        if (f["validate"] != verify.VerifyService.token(f["captcha_id"] ?: "")) throw WalkBackend.Refused(1002, "验证未通过")
        state.captchaPassed = true
        mapOf("captcha_id" to f["captcha_id"])
    }
    route("api/withdraw/phone") { f ->
        val phone = f["phone"] ?: ""
        if (!phone.matches(Regex("1\\d{10}")) || f["code"] != verify.VerifyService.phoneCode(phone)) throw WalkBackend.Refused(1003, "验证码不正确")
        state.phonePassed = true
        mapOf("phone" to phone)
    }
    route("api/withdraw/extra") {
        mapOf(
            "needNum" to state.extraNeed, "finishNum" to state.extraDone, "withdrawId" to "extra-${state.extraPaid}", "captchaId" to "cap-extra-${state.extraPaid}",
            "isVerifyCaptcha" to (state.needCaptcha && !state.captchaPassed), "isVerifyPhone" to (state.needPhone && !state.phonePassed),
            "money" to state.extraMoney, "type" to "extra", "verifyMode" to "1", "bind_wx" to (1 in state.bound), "bind_zfb" to (2 in state.bound),
            "remain" to state.limit - state.count
        )
    }
    route("api/withdraw/extra_coin") {
        if (state.extraDone >= state.extraNeed) throw WalkBackend.Refused(408, "视频已看完")
        state.extraDone++
        mapOf("finishNum" to state.extraDone)
    }
    route("api/alipay/auth_info") {
        mapOf("auth_str" to "apiname=com.alipay.account.auth&app_id=walk&target_id=T${++state.alipayTargets}")
    }
    route("api/alipay/bind") { f ->
        if (f["auth_code"] != "code-T${state.alipayTargets}") throw WalkBackend.Refused(409, "支付宝授权无效")
        state.alipayAuthorized = true
        state.bound += 2
        mapOf("user_id" to f["user_id"])
    }
    route("api/withdraw/rta") {
        if (state.rtaPaid) throw WalkBackend.Refused(410, "一元提现已领取")
        state.rtaPaid = true
        state.bound += 2
        state.paid += mapOf("money" to state.rtaMoney.toDouble(), "pay_type" to 2)
        mapOf("money" to state.rtaMoney)
    }
    route("api/lottery/raffle") { f ->
        val raffle = state.raffle
        var lucky = -1
        if (f["mode"] == "2") {
            if (raffle.remain <= 0) throw WalkBackend.Refused(405, "今日抽奖次数已用完")
            lucky = raffle.next ?: (0 until raffle.prizes.size).random()
            raffle.next = null
            raffle.remain--
            if (raffle.videos > 0) raffle.videos--
            raffle.draws++
            raffle.drawn = lucky
            raffle.taken = false
        }
        val prize = raffle.drawn?.let { raffle.prizes[it] }
        val cash = if (prize?.get("kind") == "cash" && !raffle.taken) prize["money"] as Double else 0.0
        mapOf(
            "lotteryId" to 1, "jlspNum" to raffle.videos.toString(), "remainNum" to raffle.remain, "cjData" to raffle.prizes,
            "luckyIndex" to lucky, "money" to cash, "gold" to (prize?.get("gold") ?: 0),
            "tixian" to mapOf(
                "money" to cash, "withdrawId" to "lottery-${raffle.draws}", "type" to 1,
                "bindWx" to (1 in state.bound), "bindZfb" to (2 in state.bound),
                "isVerifyCaptcha" to (state.needCaptcha && !state.captchaPassed), "captchaId" to "cap-${raffle.draws}", "verifyMode" to 1,
                "isVerifyPhone" to (state.needPhone && !state.phonePassed)
            )
        )
    }
    route("api/lottery/receive") { f ->
        val raffle = state.raffle
        val prize = raffle.drawn?.let { raffle.prizes[it] }
        if (prize == null || raffle.taken || prize["kind"] == "cash") throw WalkBackend.Refused(406, "没有可领取的奖励")
        raffle.taken = true
        if (prize["kind"] == "red") {
            state.balance = Math.round((state.balance + prize["money"] as Double) * 100) / 100.0
            mapOf("userMoney" to state.balance, "hongbaoMoneyStr" to prize["money"].toString())
        } else {
            val gold = (prize["gold"] as Int) * (if (f["video"] == "1") 2 else 1)
            raffle.gold += gold
            mapOf("gold" to gold, "remain" to 0, "reward_text" to "恭喜获得${gold}金币")
        }
    }
}
