package com.garrilix.common.network

import com.google.gson.JsonObject

/** The user's weight records on the backend. */
class WeightRequest {
    fun saveWeight(weight: String, callback: ApiCallback<JsonObject>) =
        ApiClient.post("api/weight/save", mapOf("weight" to weight), JsonObject::class.java, callback)
}
