package wechat

import android.os.Handler
import android.os.Looper
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Stand-in for WeChat sign-in (the WeChat app with its OpenSDK, and WeChat's code-exchange server;
 * neither available). The device state is settable: whether WeChat is installed and which account is
 * signed in there (null: the user turns the request down). A sign-in answers on the main looper, as
 * WeChat's callback activity would, with a one-time code that the app's backend exchanges for the
 * account through [exchange].
 */
object WechatApp {
    /** WeChat is installed on the device. */
    @JvmStatic
    var installed = true

    /** The WeChat account signed in on the device; null: the user refuses the sign-in. */
    @JvmStatic
    var account: String? = "微信用户"

    /** WeChat's result codes. */
    const val ERR_OK = 0
    const val ERR_USER_CANCEL = -2

    private val codes = ConcurrentHashMap<String, String>()

    /** Asks WeChat to sign in; [onResp] gets (state, code or null, result code) on the main looper. */
    fun sendAuth(state: String, onResp: (String, String?, Int) -> Unit) {
        val signedIn = account
        // Answers even when installed is false, where WeChat could not answer at all.
        Handler(Looper.getMainLooper()).post {
            if (signedIn == null) {
                onResp(state, null, ERR_USER_CANCEL)
            } else {
                // Codes here never expire, unlike codes issued by WeChat.
                val code = UUID.randomUUID().toString().replace("-", "")
                codes[code] = signedIn
                onResp(state, code, ERR_OK)
            }
        }
    }

    /** WeChat's server side: the account a code was issued for; a code works once. */
    fun exchange(code: String?): String? = code?.let { codes.remove(it) }

    /** Back to a device with WeChat installed and an account signed in. */
    fun reset() {
        installed = true
        account = "微信用户"
        codes.clear()
    }
}
