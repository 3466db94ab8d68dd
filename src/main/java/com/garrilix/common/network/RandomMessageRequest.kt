/*
 * Asks for one live message for a group and passes back the Call that ApiClient.post returns.
 */
package com.garrilix.common.network

import com.garrilix.common.bean.chat_group.ChatGroupRandomMessageBean
import com.zzxy.httplibrary.QdResponse
import retrofit2.Call

/** The group's next live message; msgType "0" any message, "2" text only (an envelope is busy). */
class RandomMessageRequest {
    /**
     * A null msgType is sent as "0", which is the any-message case.
     */
    fun requestRandomMessage(group_type: String, msgType: String?, cb: ApiCallback<ChatGroupRandomMessageBean>): Call<QdResponse<*>>? =
        ApiClient.post("api/chat/random", mapOf("group_type" to group_type, "msg_type" to (msgType ?: "0")),
            ChatGroupRandomMessageBean::class.java, cb)
}
