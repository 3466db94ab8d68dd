/*
 * Small immutable event values. ExtendedRewardEvent is only another name for ChatGroupFinishEvent,
 * so both names denote one type, and a subscriber to either receives the same posts.
 */
package com.garrilix.common.event

/**
 * A reward video's reward: [type] is the controller's type, [position] the action it was played
 * for. The withdraw dialogs wait for it: [code] is the action (999: carry on with the withdraw).
 */
class RewardEvent(val type: Int, val position: Int) {
    /**
     * Returns position unchanged: code and position are one value under two names.
     */
    fun code() = position

    companion object {
        const val TYPE_DEFAULT = 4000
    }
}

class RewardPositionEvent(val position: Int)

class AdSwitchEvent(val open: Boolean)

class StringRewardEvent(val taskId: String?, val position: Int)

class TypedPositionEvent(val position: Int, val type: Int, val success: Boolean)

class RefreshEvent

/** The chat group's reward (type 23001): the same event as ChatGroupFinishEvent. */
typealias ExtendedRewardEvent = ChatGroupFinishEvent

class TaskRewardEvent(val taskId: String?, val position: Int)
