/*
 * Sends the home feed calls, and each one carries the signed-in user's id as user_id.
 */
package com.garrilix.common.network

import com.garrilix.common.bean.DDHLMainModel
import com.garrilix.common.bean.tx.WechatBean
import unnamed.UserManager

/** The home feed's requests, and the WeChat sign-in that turns WeChat's code into the user. */
class FeedRequest {
    /**
     * The map is built anew on every call, so each request carries the id that UserManager holds
     * at that moment.
     */
    private fun user() = mapOf("user_id" to UserManager.getInstance().userId)

    fun mainData(cb: ApiCallback<DDHLMainModel.Result>) =
        ApiClient.post("api/feed/main", user(), DDHLMainModel.Result::class.java, cb)

    fun newbieTask(cb: ApiCallback<DDHLMainModel.NewbieTask>) =
        ApiClient.post("api/feed/newbie_task", user(), DDHLMainModel.NewbieTask::class.java, cb)

    /**
     * Adding the pair to the map yields a new map that holds both user_id and code.
     */
    fun wechatLogin(code: String, cb: ApiCallback<WechatBean>) =
        ApiClient.post("api/wechat/login", user() + ("code" to code), WechatBean::class.java, cb)
}
