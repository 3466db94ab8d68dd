package backend

import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import java.util.WeakHashMap
import javax.imageio.ImageIO

/**
 * The user center's part of the backend stand-in: the page data (avatar, entry grid, page list)
 * and the latest release with the file behind it. Addresses point back at this server, which
 * serves the avatar, the web pages and the apk from [WalkBackend.files].
 */
class UserState {
    /** Entry grid and page list: text and, for web entries, the page's path on this server. */
    val heList = mutableListOf(
        "基本信息" to "", "运动排行" to "", "健康评估" to "",
        "疫情实时动态" to "page/epidemic.html", "意见反馈" to "page/feedback.html", "设置" to ""
    )
    val aboutList = mutableListOf(
        "在线客服" to "page/service.html", "版本更新" to "", "关于我们" to "",
        "用户协议" to "page/agreement.html", "隐私政策" to "page/privacy.html"
    )

    /** The latest release: version code and name, and the apk's bytes. */
    var version = 2
    var versionName = "1.1"
    var apk: ByteArray = "walk release $versionName".toByteArray()

    /** The MD5 announced with the release; null: the MD5 of [apk] as served. */
    var apkMd5: String? = null
}

private val userStates = WeakHashMap<WalkBackend, UserState>()

/** This backend's user-center state. */
val WalkBackend.userState: UserState get() = userStates.getValue(this)

fun WalkBackend.installUserRoutes() {
    val state = UserState()
    userStates[this] = state
    files["files/avatar.png"] = avatarPng()
    for ((text, path) in state.heList + state.aboutList) {
        if (path.isNotEmpty()) files[path] = "<html><body><h2>$text</h2></body></html>".toByteArray()
    }
    fun entries(list: List<Pair<String, String>>) = list.map { (text, path) -> mapOf("text" to text, "url" to url(path)) }

    route("api/user/center") {
        mapOf("userImg" to url("files/avatar.png"), "heList" to entries(state.heList), "aboutList" to entries(state.aboutList))
    }
    route("api/app/update") {
        val path = "files/walk_${state.versionName}.apk"
        files[path] = state.apk
        mapOf(
            "version" to state.version, "versionname" to state.versionName, "link" to url(path),
            "apkMd5" to (state.apkMd5 ?: md5(state.apk))
        )
    }
}

private fun md5(bytes: ByteArray) = MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }

/** A small solid-colour square, the stand-in avatar. */
private fun avatarPng() = solidPng(96, 96, 0x4CAF7D)

/** A solid-colour PNG of [width] × [height], for the stand-in's pictures. */
internal fun solidPng(width: Int, height: Int, rgb: Int): ByteArray {
    val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
    for (x in 0 until width) for (y in 0 until height) image.setRGB(x, y, rgb)
    return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
}
