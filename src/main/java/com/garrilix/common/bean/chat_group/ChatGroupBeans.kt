/*
 * Response holders for the chat-group screens; every field is nullable or defaulted, so an absent
 * key leaves null, false or an empty task. ChatGroupMessageBean is the shared message shape: the
 * page, random, feed, back and next-red answers each carry a list of it. The refresh and result
 * answers carry only the balance and the counts that change after a message is acted on.
 */
package com.garrilix.common.bean.chat_group

/*
 * The chat group's answers from the backend. Field names are the JSON keys.
 */

/** One message of a group: type 1 red envelope, 2 left text, 3 right text (the user's), 4 ad. */
class ChatGroupMessageBean {
    var type: Int? = null
    var name: String? = null
    var touxiang: String? = null
    var msg: String? = null
    var hongbao_id: String? = null
    /** 1 ad transition, 2 small envelope, 3 and 4 the newbie envelope. */
    var hb_type: Int? = null
    /** 1 open, 2 taken, 3 expired, 4 invalid, 5 run out. */
    var hb_status: Int? = null
    var ad_status: Int? = null
    /** Seconds left to take the envelope (speed group). */
    var expire: Int? = null
    var group_type: Int? = null
}

/** Counts of the raffle (cash) task: videos required and watched, payouts left today. */
class EwTxTask {
    var sy_dk_num: Int? = null
    var user_video_num: Int? = null
    var video_num: Int? = null
    var has_de_tx: Int? = null
}

/** Counts of the withdraw task: envelopes to take and taken. */
class HbTxTask {
    /**
     * Has the same name as DDHLMainModel.HbTxTask but is a separate class read from snake_case
     * keys, so neither can be assigned to the other.
     */
    var total_num: Int? = null
    var lq_num: Int? = null
}

/** The page: messages, the balance and task counts, and the page's rates and switches. */
class ChatGroupPageBean {
    var people_num: Int? = null
    var user_money: String? = null
    /**
     * These are the same four counts as EwTxTask, carried flat on the page answer; the refresh
     * answer nests them in ew_tx_task instead.
     */
    var sy_dk_num: Int? = null
    var user_video_num: Int? = null
    var video_num: Int? = null
    var has_de_tx: Int? = null
    var hb_tx_task: HbTxTask? = null
    var list: List<ChatGroupMessageBean>? = null
    var finish: Boolean? = null
    var appear_ad_msg_num: Int? = null
    var static_oper_time: Int? = null
    var ad_msg_rate: Int? = null
    var cpad_switch_mrscjrhbqym: Int? = null
    var cpad_switch_reward_run_view: Int? = null
    /** Set by the view model: 1 a full load, 2 older history. */
    var pageActionType: Int? = null
    var pullMoreAddPosition: Int? = null
}

/** The balance and the task counts. */
class ChatGroupPageRefreshBean {
    var user_money: String? = null
    /**
     * Starts as an empty EwTxTask, so an answer that lacks this key still yields a task object,
     * with all of its counts null.
     */
    var ew_tx_task: EwTxTask? = EwTxTask()
    var hb_tx_task: HbTxTask? = null
}

class ChatGroupRandomMessageBean {
    var list: List<ChatGroupMessageBean>? = null
}

class ChatGroupFeedMessageBean {
    var list: List<ChatGroupMessageBean>? = null
}

class ChatGroupMessageBackBean {
    var list: List<ChatGroupMessageBean>? = null
}

class ChatGroupGetNextRedBean {
    var finish: Boolean? = null
    var list: List<ChatGroupMessageBean>? = null
}

class ChatGroupNewerRedExpireBean {
    var is_expire: Boolean? = null
}

/** A taken envelope: its money, the balance after it and the count of small envelopes taken. */
class ChatGroupResultBean {
    var hongbao_money: String? = null
    var user_money: String? = null
    var xehb_num: String? = null
    var is_newer_red: Boolean = false
    var group_type: Int? = null
}
