/*
 * Sends each sport call to ApiClient.post with its string fields and reply class, and nothing is
 * stored between calls. Workout values go out as the strings the caller formatted, with no
 * conversion or check here.
 */
package com.garrilix.common.network

import com.garrilix.common.bean.WeightResultBean
import com.garrilix.common.model.walk.ToolSportsPageBean
import com.garrilix.common.model.walk.ToolWalkSportRankModel

/** The sport screens' requests: the ranking, workouts saved and read per type, weights saved and listed. */
class SportRequest {
    fun sportRank(cb: ApiCallback<ToolWalkSportRankModel.Result>) =
        ApiClient.post("api/sport/rank", mapOf(), ToolWalkSportRankModel.Result::class.java, cb)

    /** type: "0" all, "1" walking, "2" running, "3" cycling. */
    fun sportsPage(type: String, cb: ApiCallback<ToolSportsPageBean>) =
        ApiClient.post("api/sport/page", mapOf("type" to type), ToolSportsPageBean::class.java, cb)

    /** A finished workout, with the values its result screen shows. */
    fun saveSport(type: String, len: String, time: String, kcal: String, startTime: String, endTime: String, cb: ApiCallback<Any>) =
        ApiClient.post("api/sport/save", mapOf("type" to type, "len" to len, "time" to time, "kcal" to kcal,
            "start_time" to startTime, "end_time" to endTime), Any::class.java, cb)

    /**
     * The weight goes out as the caller's string, for example "62.5", without being parsed. The
     * reply is read as Any, so no typed fields come back.
     */
    fun saveWeight(weight: String, cb: ApiCallback<Any>) =
        ApiClient.post("api/weight/save", mapOf("weight" to weight), Any::class.java, cb)

    /**
     * Lists the saved weights, read into WeightResultBean; it is the reading side of saveWeight.
     */
    fun weightList(cb: ApiCallback<WeightResultBean>) =
        ApiClient.post("api/weight/list", mapOf(), WeightResultBean::class.java, cb)
}
