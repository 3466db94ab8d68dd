package com.garrilix.common.event

/**
 * A reward video watched for a chat-group envelope: [type] the reward type (23001), [code] the
 * module position (1071..1074), [name] the task ("take_newer_red" for the newbie envelope), [id]
 * the chat screen that started it. The reward-video controller posts it as ExtendedRewardEvent
 * (type, position, taskId, amount), the same fields in the same order.
 */
class ChatGroupFinishEvent(val type: Int, val code: Int, val name: String?, val id: Int?)
