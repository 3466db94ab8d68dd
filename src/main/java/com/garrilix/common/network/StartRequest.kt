/*
 * Holds the two start calls: login with this install's user id, then config. The order is up to
 * the caller, since nothing here links the two.
 */
package com.garrilix.common.network

import com.garrilix.common.bean.AppConfigBean
import com.google.gson.JsonObject

/** What the start asks the backend: the session for this install, then the app config. */
class StartRequest {
    fun login(userId: String, callback: ApiCallback<JsonObject>) =
        ApiClient.post("api/user/login", mapOf("user_id" to userId), JsonObject::class.java, callback)

    fun config(callback: ApiCallback<AppConfigBean>) =
        ApiClient.post("api/config", emptyMap(), AppConfigBean::class.java, callback)
}
