package backend

import java.util.Locale

/**
 * The sport area's endpoints: the ranking (seeded users and slogans held as state), finished
 * workouts saved, and the saved workouts read back per sport type as totals and months.
 */
fun WalkBackend.installSportRoutes() {
    val state = SportState()
    sportStates[this] = state
    route("api/sport/rank") {
        mapOf("rank" to state.users.sortedByDescending { it["step"] as Int }.map { it + ("pic" to url(it["pic"] as String)) },
            "text" to state.slogans.map { mapOf("text" to it) })
    }
    route("api/sport/save") { f ->
        val type = f["type"] ?: ""
        if (type !in SportState.CODES) throw WalkBackend.Refused(400, "运动类型不正确")
        val record = listOf("type", "len", "time", "kcal", "start_time", "end_time").associateWith { f[it] ?: "" }
        state.records.add(record)
        record
    }
    route("api/sport/page") { f -> state.page(f["type"] ?: "0") }
}

private val sportStates = java.util.Collections.synchronizedMap(java.util.WeakHashMap<WalkBackend, SportState>())

/** The workouts this backend has saved, in order. */
val WalkBackend.sportRecords: List<Map<String, String>> get() = sportStates.getValue(this).records

/** One backend's sport state: ranked users, slogans, and the workouts saved, in order. */
private class SportState {
    val users = listOf("晨跑小王" to 12860, "快乐骑行" to 10342, "走遍天下" to 9531, "健身达人" to 7210, "慢慢走" to 4105)
        .mapIndexed { i, (name, step) -> mapOf("pic" to "files/avatar.png", "uname" to name, "step" to step) }
    val slogans = listOf("生命在于运动，坚持就是胜利", "每天一万步，健康跟我走", "迈开腿，管住嘴")
    val records = mutableListOf<Map<String, String>>()

    /** Totals and months (newest first, workouts newest first) of type code "0" (all) .. "3". */
    fun page(code: String): Map<String, Any> {
        val chosen = records.filter { code == "0" || CODES[it["type"]] == code }.reversed()
        val months = chosen.groupBy { month(it) }.map { (month, list) -> totals(list) + mapOf("month" to month, "num" to list.size, "list" to list) }
        return mapOf("all" to totals(chosen), "yue" to months.sortedByDescending { it["month"] as String })
    }

    private fun totals(list: List<Map<String, String>>): Map<String, Any> {
        val seconds = list.sumOf { r -> r["time"]!!.split(':').fold(0) { acc, part -> acc * 60 + (part.toIntOrNull() ?: 0) } }
        return mapOf(
            "len" to String.format(Locale.US, "%.2f", list.sumOf { it["len"]!!.toDoubleOrNull() ?: 0.0 }),
            "x_h" to String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60),
            "x_ka" to list.sumOf { it["kcal"]!!.toIntOrNull() ?: 0 }.toString())
    }

    /** "yyyy-MM" of the start time, or of the end time when the workout ended before it started. */
    private fun month(r: Map<String, String>) = (r["start_time"]!!.takeIf { it.length >= 7 } ?: r["end_time"]!!).take(7)

    companion object {
        val CODES = mapOf("行走" to "1", "跑步" to "2", "骑行" to "3")
    }
}
