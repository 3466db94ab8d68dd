/*
 * Builds every chat group call the same way: a fixed path, a map of string form fields, the bean
 * class the reply is read into and the caller's ApiCallback, all handed to ApiClient.post. Each
 * method passes back whatever that call returns, unchanged. The class keeps no state, so any
 * instance can be used and calls may go out in whatever order the screens choose. Every id and
 * type is sent as the string it was given. Nothing here checks group_type or hongbao_id, so values
 * outside the documented ranges reach the backend as they are.
 */
package com.garrilix.common.network

import com.garrilix.common.bean.chat_group.ChatGroupFeedMessageBean
import com.garrilix.common.bean.chat_group.ChatGroupGetNextRedBean
import com.garrilix.common.bean.chat_group.ChatGroupMessageBackBean
import com.garrilix.common.bean.chat_group.ChatGroupNewerRedExpireBean
import com.garrilix.common.bean.chat_group.ChatGroupPageBean
import com.garrilix.common.bean.chat_group.ChatGroupPageRefreshBean
import com.garrilix.common.bean.chat_group.ChatGroupResultBean

/** The chat group's requests: the page, messages, red envelopes and the balance. */
class ChatGroupRequest {
    /** type: "1" the page, "2" older history; group_type "1".."4". */
    fun fetchPage(type: String, group_type: String, cb: ApiCallback<ChatGroupPageBean>) =
        ApiClient.post("api/chat/page", mapOf("type" to type, "group_type" to group_type), ChatGroupPageBean::class.java, cb)

    /** An ad message for the list. */
    fun oneFeedMessage(cb: ApiCallback<ChatGroupFeedMessageBean>) =
        ApiClient.post("api/chat/feed", mapOf(), ChatGroupFeedMessageBean::class.java, cb)

    /** The group's replies after the user speaks. */
    fun messageBack(group_type: String, cb: ApiCallback<ChatGroupMessageBackBean>) =
        ApiClient.post("api/chat/back", mapOf("group_type" to group_type), ChatGroupMessageBackBean::class.java, cb)

    /**
     * Claims the envelope hongbao_id in group group_type. The reply is read into the same
     * ChatGroupResultBean that takeNewerRedResult uses.
     */
    fun takeRedEnvelope(hongbao_id: String, group_type: String, cb: ApiCallback<ChatGroupResultBean>) =
        ApiClient.post("api/chat/take", mapOf("hongbao_id" to hongbao_id, "group_type" to group_type), ChatGroupResultBean::class.java, cb)

    /** Whether the newbie envelope has expired. */
    fun newerRedOutDate(cb: ApiCallback<ChatGroupNewerRedExpireBean>) =
        ApiClient.post("api/chat/newer_expire", mapOf(), ChatGroupNewerRedExpireBean::class.java, cb)

    /** Takes the newbie envelope. */
    fun takeNewerRedResult(cb: ApiCallback<ChatGroupResultBean>) =
        ApiClient.post("api/chat/newer_take", mapOf(), ChatGroupResultBean::class.java, cb)

    /** The balance and the task counts. */
    fun refreshPage(cb: ApiCallback<ChatGroupPageRefreshBean>) =
        ApiClient.post("api/chat/refresh", mapOf(), ChatGroupPageRefreshBean::class.java, cb)

    /** The speed group's next envelope. */
    fun getNextRed(group_type: String, cb: ApiCallback<ChatGroupGetNextRedBean>) =
        ApiClient.post("api/chat/next_red", mapOf("group_type" to group_type), ChatGroupGetNextRedBean::class.java, cb)
}
