/*
 * Sends the user center call with no fields and reads the reply into ToolWalkUserModel.Result.
 */
package com.garrilix.common.network

import com.garrilix.common.model.walk.ToolWalkUserModel

/** The user center's requests. */
class UserRequest {
    fun userCenter(cb: ApiCallback<ToolWalkUserModel.Result>) =
        ApiClient.post("api/user/center", mapOf(), ToolWalkUserModel.Result::class.java, cb)
}
