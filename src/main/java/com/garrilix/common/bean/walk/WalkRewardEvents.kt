/*
 * Immutable values that are built once and posted. Each position field takes the POSITION
 * constants kept in its own class's companion. GoldUpdateEvent carries no data, so receiving it is
 * the whole message.
 */
package com.garrilix.common.bean.walk

/** EventBus events of the walk screens' rewards. */
class GoldUpdateEvent

class RefreshHomeEvent(val refresh: Boolean, val position: Int) {
    companion object {
        const val POSITION_HOME_MAIN = 1
    }
}

class HomeRewardVideoTaskEvent(val taskId: String?, val position: Int, val count: Int) {
    companion object {
        const val POSITION_FLOW_REWARD_TASK = 1
    }
}

class RedPackRewardEvent(val position: Int, val source: String)

class YunDongEvent(val taskId: String?, val rewarded: Boolean, val position: Int) {
    companion object {
        const val POSITION_RED = 1
        const val POSITION_RED_TWICE = 2
        const val POSITION_STEP = 3
        const val POSITION_RED_ZFB = 4
        const val POSITION_STEP_TWICE = 5
    }
}
