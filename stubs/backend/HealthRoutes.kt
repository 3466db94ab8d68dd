package backend

import java.util.Collections
import java.util.WeakHashMap

/**
 * The health tab's endpoint on the backend stand-in: "api/health/data" answers the news list
 * (zsqb: text1, url) and the banner (yq: im, title, url) this backend holds, its picture served
 * from [WalkBackend.files]. Tests change [health] to change the answer (an empty list, no banner
 * image).
 */
class HealthState {
    val news = mutableListOf(
        mapOf("text1" to "每天走一万步，身体会发生哪些变化", "url" to "https://health.example.com/news/1"),
        mapOf("text1" to "饭后散步多久最合适", "url" to "https://health.example.com/news/2"),
        mapOf("text1" to "快走和慢跑，哪个更适合你", "url" to "https://health.example.com/news/3")
    )
    val banner = mutableMapOf(
        "im" to "files/banner.png",
        "title" to "健步走，从今天开始",
        "url" to "https://health.example.com/banner/walk"
    )
}

private val healthStates: MutableMap<WalkBackend, HealthState> = Collections.synchronizedMap(WeakHashMap())

/** This backend's health data. */
val WalkBackend.health: HealthState get() = healthStates.getOrPut(this) { HealthState() }

fun WalkBackend.installHealthRoutes() {
    val state = health
    files["files/banner.png"] = solidPng(320, 120, 0x1E88E5)
    route("api/health/data") {
        mapOf("zsqb" to state.news.toList(), "yq" to state.banner + ("im" to url(state.banner["im"] ?: "")))
    }
}
