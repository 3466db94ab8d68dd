package com.garrilix.common.model.walk

import java.io.Serializable

/** The workouts of one sport type: totals over all of them and one entry per month (newest first). */
class ToolSportsPageBean(val all: All = All(), val yue: List<SportsData> = listOf()) {

    /** Totals: distance in km, time as hh:mm:ss, kcal. */
    class All(val len: String = "", val x_h: String = "", val x_ka: String = "")

    /** One month ("yyyy-MM"): its totals and its workouts; type is the list's type code, set on opening. */
    class SportsData(
        val month: String = "",
        val num: Int = 0,
        val len: String = "",
        val x_h: String = "",
        val x_ka: String = "",
        val list: List<SportRecord> = listOf(),
        var type: String = ""
    ) : Serializable

    /** One finished workout as saved. */
    class SportRecord(
        val type: String = "",
        val len: String = "",
        val time: String = "",
        val kcal: String = "",
        val start_time: String = "",
        val end_time: String = ""
    ) : Serializable
}
