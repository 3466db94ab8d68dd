package backend

import java.util.WeakHashMap

/** The ad part of the backend stand-in: gold rewards granted after videos, and their one double. */
class AdState {
    /** Gold of each granted reward, by its id (did). */
    val rewards = mutableMapOf<String, Int>()
    /** Rewards already doubled. */
    val doubled = mutableSetOf<String>()
    /** Each user's gold total. */
    val gold = mutableMapOf<String, Int>()
}

private val adStates = WeakHashMap<WalkBackend, AdState>()

/** This backend's ad state. */
val WalkBackend.adState: AdState get() = adStates.getValue(this)

fun WalkBackend.installAdRoutes() {
    val state = AdState()
    adStates[this] = state
    route("api/reward/double") { f ->
        val did = f["did"] ?: ""
        val amount = state.rewards[did] ?: throw WalkBackend.Refused(404, "奖励不存在")
        if (!state.doubled.add(did)) throw WalkBackend.Refused(409, "该奖励已翻倍")
        val user = f["user_id"] ?: ""
        state.gold[user] = (state.gold[user] ?: 0) + amount
        mapOf("gold" to amount, "remain" to 0)
    }
}
