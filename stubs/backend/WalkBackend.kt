package backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

/**
 * Stand-in for the app's backend server (not available): a small HTTP server on loopback with
 * in-memory state. It answers the app's form POSTs with the {code, msg, data} envelope; every
 * answer comes from the request and the state. [start] points the app's base-address setting at it.
 */
class WalkBackend {

    /** A refused request: the envelope carries [code] and [message]. */
    class Refused(val code: Int, message: String) : Exception(message)

    private val gson = Gson()
    private val routes = mutableMapOf<String, (Map<String, String>) -> Any?>()
    private var server: HttpServer? = null

    /** The app config the start reads; tests and the start command may change it. */
    val config = JsonObject()
    /** Weight records in the order saved: weight and add_time. */
    val weights = mutableListOf<Map<String, String>>()
    /** Files served as they are, by path (images, pages, downloads). */
    val files: MutableMap<String, ByteArray> = java.util.concurrent.ConcurrentHashMap()
    private var nextUserId = 10001

    init {
        config.addProperty("is_close_all_ad", true)
        route("api/user/login") { f -> mapOf("user_id" to (f["user_id"]?.takeIf { it.isNotEmpty() } ?: (nextUserId++).toString())) }
        route("api/config") { config }
        route("api/weight/save") { f ->
            val weight = f["weight"]?.toFloatOrNull() ?: throw Refused(400, "体重不正确")
            mapOf("weight" to weight.toString(), "add_time" to now()).also { weights.add(it) }
        }
        route("api/weight/list") { mapOf("list" to weights) }
        installUserRoutes()
        installSportRoutes()
        installHealthRoutes()
        installChatRoutes()
        installWithdrawRoutes()
        installFeedRoutes()
        installAdRoutes()
    }

    fun route(path: String, handler: (Map<String, String>) -> Any?) {
        routes[path] = handler
    }

    /** Starts on [port] (0: any free one) and points the app at it. */
    fun start(port: Int = 0): WalkBackend {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        http.createContext("/") { exchange ->
            val path = exchange.requestURI.path.trim('/')
            files[path]?.let { bytes ->
                exchange.sendResponseHeaders(200, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
                return@createContext
            }
            val fields = parseForm(exchange.requestBody.readBytes().toString(Charsets.UTF_8))
            val envelope = JsonObject()
            try {
                val handler = routes[path] ?: throw Refused(404, "没有这个接口")
                val data = synchronized(this) { handler(fields) }
                envelope.addProperty("code", 200)
                envelope.addProperty("msg", "ok")
                envelope.add("data", gson.toJsonTree(data))
            } catch (e: Refused) {
                envelope.addProperty("code", e.code)
                envelope.addProperty("msg", e.message)
            }
            val bytes = envelope.toString().toByteArray(Charsets.UTF_8)
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        http.start()
        server = http
        System.setProperty(BASE_URL_PROPERTY, "http://localhost:${http.address.port}/")
        return this
    }

    val port: Int get() = server?.address?.port ?: 0

    /** The address of a file this backend serves at [path]; no path, no address. */
    fun url(path: String) = if (path.isEmpty()) "" else "http://localhost:$port/$path"

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun parseForm(body: String): Map<String, String> = body.split('&').filter { it.contains('=') }.associate {
        val (k, v) = it.split('=', limit = 2)
        URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
    }

    private fun now() = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA).format(java.util.Date())

    companion object {
        const val BASE_URL_PROPERTY = "walk.api.url"
    }
}
