package backend

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.WeakHashMap

/**
 * The chat groups' part of the backend stand-in. Each group (1 新人好礼群, 2 同城红包群, 3 拼手速群,
 * 4 拼运气群) keeps its messages; red envelopes have ids and states (1 open, 2 taken, 3 expired), a
 * taken envelope adds its money to the balance and cannot be taken again, an expired one answers
 * "红包已过期". Live messages come in turn from the group's texts, every fourth one an envelope.
 */
class ChatState(private val wallet: () -> WithdrawState) {
    class Group(val name: String, val hbType: Int, var peopleNum: Int) {
        var adMsgRate = 5
        var appearAdMsgNum = 3
        var staticOperTime = 3
        var cpadSwitchEnter = 0
        var cpadSwitchRewardRunView = 0
        val messages = mutableListOf<MutableMap<String, Any?>>()
        var olderBatches = 0
    }

    class Envelope(val id: String, val group: Int, val hbType: Int, val money: BigDecimal, val adStatus: Int) {
        var status = 1
    }

    /** The groups by type: the one list the home feed lists and these routes serve. */
    val groups = linkedMapOf(
        1 to Group("新人好礼群", 1, 268), 2 to Group("同城红包群", 2, 386),
        3 to Group("拼手速群", 1, 452), 4 to Group("拼运气群", 5, 198)
    )
    val envelopes = linkedMapOf<String, Envelope>()
    /** Milliseconds a path takes to answer (a slow network); none by default. */
    val delays = mutableMapOf<String, Long>()
    /** The user's balance: the one the withdraw part pays from and the home feed shows. */
    var money: BigDecimal
        get() = BigDecimal.valueOf(wallet().balance)
        set(value) { wallet().balance = value.toDouble() }

    /** The newbie envelope of group 1: its money, expired or taken. */
    var newerMoney = BigDecimal("2.88")
    var newerExpired = false
    var newerTaken = false

    /** Seconds to take a speed-group envelope, and how many more envelopes that group gives. */
    var speedExpire = 30
    var speedLeft = 3

    /** Raffle task: videos required and watched, payouts left today, withdrawn already (1). */
    var videoNum = 3
    var userVideoNum = 0
    var syDkNum = 1
    var hasDeTx = 0
    /** Envelopes to take before a withdraw, and small envelopes taken. */
    var totalNum = 10
    var smallTaken = 0

    val texts = listOf("大家好呀", "刚抢到一个红包，开心", "今天手气不错", "还有红包吗？", "等下一个红包", "谢谢老板的红包")
    val replies = listOf("欢迎新朋友！", "一起抢红包吧")
    private val amounts = listOf("0.30", "0.58", "1.20", "0.88")
    private var nextId = 1
    private var liveCount = 0
    /** Whether every fourth live message is a new envelope (which closes the oldest open one). */
    var liveEnvelopes = true
    private var feedCount = 0

    fun lqNum() = envelopes.values.count { it.status == 2 } + (if (newerTaken) 1 else 0)

    fun text(name: String, msg: String): MutableMap<String, Any?> = mutableMapOf("type" to 2, "name" to name, "msg" to msg)

    /** A new open envelope of [group]; [hbType] defaults to the group's. */
    fun envelope(group: Int, hbType: Int = groups.getValue(group).hbType, adStatus: Int = 0): MutableMap<String, Any?> {
        val id = "hb${nextId++}"
        val env = Envelope(id, group, hbType, BigDecimal(amounts[(nextId - 2) % amounts.size]), adStatus)
        envelopes[id] = env
        return mutableMapOf("type" to 1, "name" to "群主", "msg" to "恭喜发财，大吉大利", "hongbao_id" to id,
            "hb_type" to hbType, "ad_status" to adStatus, "hb_status" to 1,
            "expire" to if (group == 3) speedExpire else 0)
    }

    fun newerEnvelope(): MutableMap<String, Any?> = mutableMapOf("type" to 1, "name" to "群主", "msg" to "新人专属红包",
        "hongbao_id" to "newer", "hb_type" to 3, "ad_status" to 0, "hb_status" to 1, "expire" to 0)

    /** The next live message of [group]: text only when [textOnly], else every fourth an envelope. */
    fun live(group: Int, textOnly: Boolean): MutableMap<String, Any?> {
        liveCount++
        val msg = if (liveEnvelopes && !textOnly && liveCount % 4 == 0) envelope(group)
        else text("群友${liveCount % 9 + 1}", texts[liveCount % texts.size])
        groups.getValue(group).messages.add(msg)
        return msg
    }

    fun feed(): Map<String, Any?> = mapOf("type" to 4, "name" to "推荐", "msg" to "精选好物推荐 ${++feedCount}")

    fun credit(amount: BigDecimal) {
        money = money.add(amount)
    }

    fun moneyText(value: BigDecimal = money) = value.setScale(2, RoundingMode.HALF_UP).toPlainString()

    init {
        groups.getValue(1).messages += listOf(text("群主", "欢迎来到新人好礼群"), newerEnvelope(), text("群友1", "新人红包快领"))
        groups.getValue(2).messages += listOf(text("群主", "同城的朋友们好"), envelope(2), envelope(2, adStatus = 1),
            text("群友2", "抢到了"), envelope(2, hbType = 1))
        groups.getValue(3).messages += listOf(text("群主", "拼手速，看谁快"), envelope(3))
        groups.getValue(4).messages += listOf(text("群主", "拼运气，金额随机"), envelope(4))
    }
}

private val chatStates = WeakHashMap<WalkBackend, ChatState>()

/** This backend's chat-group state. */
val WalkBackend.chatState: ChatState get() = chatStates.getValue(this)

fun WalkBackend.installChatRoutes() {
    val state = ChatState { withdrawState }
    chatStates[this] = state
    /** A chat route that answers after the path's delay. */
    fun chat(path: String, handler: (Map<String, String>) -> Any?) = route(path) { f ->
        state.delays[path]?.let { Thread.sleep(it) }
        handler(f)
    }
    fun group(f: Map<String, String>) = f["group_type"]?.toIntOrNull()?.let { state.groups[it] } ?: throw WalkBackend.Refused(400, "群不存在")
    fun result(amount: BigDecimal) = mapOf("hongbao_money" to state.moneyText(amount), "user_money" to state.moneyText(),
        "xehb_num" to state.smallTaken.toString())

    chat("api/chat/page") { f ->
        val g = group(f)
        val list = if (f["type"] == "2") {
            val batch = ++g.olderBatches
            (1..3).map { state.text("群友${it + 3}", "更早的消息 $batch-$it") }
        } else g.messages.map { m ->
            // A speed-group envelope still open gives the full time to take it.
            if (g == state.groups[3] && state.envelopes[m["hongbao_id"]]?.status == 1) m + ("expire" to state.speedExpire) else m
        }
        mapOf("people_num" to g.peopleNum, "user_money" to state.moneyText(), "sy_dk_num" to state.syDkNum,
            "user_video_num" to state.userVideoNum, "video_num" to state.videoNum, "has_de_tx" to state.hasDeTx,
            "hb_tx_task" to mapOf("total_num" to state.totalNum, "lq_num" to state.lqNum()), "list" to list,
            "finish" to (g == state.groups[3] && state.speedLeft <= 0), "appear_ad_msg_num" to g.appearAdMsgNum,
            "static_oper_time" to g.staticOperTime, "ad_msg_rate" to g.adMsgRate,
            "cpad_switch_mrscjrhbqym" to g.cpadSwitchEnter, "cpad_switch_reward_run_view" to g.cpadSwitchRewardRunView)
    }
    chat("api/chat/random") { f ->
        val type = f["group_type"]?.toIntOrNull() ?: throw WalkBackend.Refused(400, "群不存在")
        group(f)
        mapOf("list" to listOf(state.live(type, f["msg_type"] == "2")))
    }
    chat("api/chat/feed") { mapOf("list" to listOf(state.feed())) }
    chat("api/chat/back") { f ->
        val g = group(f)
        val list = state.replies.mapIndexed { i, msg -> state.text("群友${i + 5}", msg) }
        g.messages.addAll(list)
        mapOf("list" to list)
    }
    chat("api/chat/take") { f ->
        val env = state.envelopes[f["hongbao_id"]] ?: throw WalkBackend.Refused(404, "红包不存在")
        when (env.status) {
            2 -> throw WalkBackend.Refused(400, "红包已领取")
            3 -> throw WalkBackend.Refused(400, "红包已过期")
        }
        env.status = 2
        state.credit(env.money)
        if (env.hbType == 2) state.smallTaken++
        result(env.money)
    }
    chat("api/chat/newer_expire") { mapOf("is_expire" to (state.newerExpired || state.newerTaken)) }
    chat("api/chat/newer_take") {
        if (state.newerExpired) throw WalkBackend.Refused(400, "红包已过期")
        if (state.newerTaken) throw WalkBackend.Refused(400, "红包已领取")
        state.newerTaken = true
        state.credit(state.newerMoney)
        result(state.newerMoney)
    }
    chat("api/chat/refresh") {
        mapOf("user_money" to state.moneyText(),
            "ew_tx_task" to mapOf("sy_dk_num" to state.syDkNum, "user_video_num" to state.userVideoNum, "video_num" to state.videoNum, "has_de_tx" to state.hasDeTx),
            "hb_tx_task" to mapOf("total_num" to state.totalNum, "lq_num" to state.lqNum()))
    }
    chat("api/chat/next_red") { f ->
        val g = group(f)
        if (state.speedLeft <= 0) mapOf("finish" to true, "list" to emptyList<Any>())
        else {
            state.speedLeft--
            val env = state.envelope(f.getValue("group_type").toInt())
            g.messages.add(env)
            mapOf("finish" to false, "list" to listOf(env))
        }
    }
}
