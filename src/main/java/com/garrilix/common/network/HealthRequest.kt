package com.garrilix.common.network

import com.garrilix.common.model.walk.ToolWalkHealthModel

/** The health tab's requests. */
class HealthRequest {
    /** The news list and the banner. */
    fun healthData(cb: ApiCallback<ToolWalkHealthModel.Result>) =
        ApiClient.post("api/health/data", mapOf(), ToolWalkHealthModel.Result::class.java, cb)
}
