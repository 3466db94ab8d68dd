package backend

import java.util.WeakHashMap

/**
 * The home feed's part of the backend stand-in: the user's name and avatar, the red-packet groups,
 * the customer-service page, the home ad switches and the newbie task. The groups are the chat
 * part's, and the balance and the withdraw counts are the withdraw part's. A WeChat sign-in code,
 * exchanged with WeChat, names the user.
 */
class FeedState {
    var userName = "新用户"
    var userPic = "files/avatar.png"

    /** The customer-service page's path on this server; "" for none. */
    var kefuPath = "page/kefu.html"

    /** Home interstitial after every this many returns from a group; null: unset. */
    var cpFrequencyFromGroup: Int? = null

    /** 1: the daily home interstitial is on. */
    var cpadSwitchMrscjrsy = 0

    /** Newbie tasks handed out, one per asking user. */
    val newbieTasks = mutableListOf<String>()
}

private val feedStates = WeakHashMap<WalkBackend, FeedState>()

val WalkBackend.feedState: FeedState get() = feedStates.getValue(this)

fun WalkBackend.installFeedRoutes() {
    val state = FeedState()
    feedStates[this] = state
    files["page/kefu.html"] = "<html><body><h2>人工客服</h2></body></html>".toByteArray()
    files["files/wx_avatar.png"] = files["files/avatar.png"] ?: ByteArray(0)

    route("api/feed/main") {
        mapOf(
            "userName" to state.userName, "userMoney" to withdrawState.balance, "userPic" to url(state.userPic),
            "kefuUrl" to url(state.kefuPath),
            "hbTxTask" to mapOf("totalNum" to withdrawState.limit, "lqNum" to withdrawState.count),
            "list" to chatState.groups.map { (type, group) -> mapOf("type" to type, "name" to group.name) },
            "cpFrequencyFromGroup" to state.cpFrequencyFromGroup, "cpadSwitchMrscjrsy" to state.cpadSwitchMrscjrsy
        )
    }
    route("api/feed/newbie_task") { f ->
        state.newbieTasks += f["user_id"].orEmpty()
        mapOf("title" to "新人任务：进群领取第一个红包", "reward" to "0.3")
    }
    route("api/wechat/login") { f ->
        val account = wechat.WechatApp.exchange(f["code"]) ?: throw WalkBackend.Refused(400, "微信授权失败")
        state.userName = account
        state.userPic = "files/wx_avatar.png"
        mapOf("nickname" to account, "headimgurl" to url(state.userPic))
    }
}
