/*
 * AlipayBinder asks the backend for authorisation info and hands the ZfbAuthBean to a
 * ZfbAuthPresenter built over itself. As that presenter's AuthView, its showToast becomes
 * onAlipayFailure and its dismissLoading becomes onAlipaySuccess. AuthHelper posts the resulting
 * codes to the bind endpoint and answers through the same two presenter calls.
 */
package unnamed

import android.app.Activity
import com.garrilix.common.bean.walk.ZfbAuthBean
import com.garrilix.common.network.ApiCallback
import com.garrilix.common.network.ApiClient
import com.lxj.xpopup.XPopup
import retrofit2.Call

/** Sends an authorisation's result to the backend, which binds the Alipay account; the presenter hears the outcome. */
class AuthHelper(private val presenter: ZfbAuthPresenter) {
    private var call: Call<*>? = null

    fun sendResult(authCode: String?, userId: String?, token: String?) {
        // Null codes are sent as empty strings, so the map never holds null. The call is kept so
        // that cancel can stop it.
        call = ApiClient.post("api/alipay/bind", mapOf("auth_code" to (authCode ?: ""), "user_id" to (userId ?: ""), "token" to (token ?: "")),
            Any::class.java, ApiCallback<Any>({ presenter.dismissLoading() }, { presenter.showToast(it.errMsg) }))
    }

    fun cancel() {
        call?.cancel()
    }
}

interface AlipayCallback {
    fun onAlipaySuccess()
    fun onAlipayFailure(msg: String)
}

/** Authorises and binds the user's Alipay account: a bound account is a success, anything told is a failure. */
class AlipayBinder(private val activity: Activity, private val callback: AlipayCallback) : AuthView {
    private val presenter = ZfbAuthPresenter(activity, this)

    fun authorize() {
        // A null bean on success reaches neither callback method.
        ApiClient.post("api/alipay/auth_info", mapOf(), ZfbAuthBean::class.java,
            ApiCallback<ZfbAuthBean>({ it?.let { bean -> presenter.startAuth(bean) } }, { callback.onAlipayFailure(it.errMsg) }))
    }

    override fun showToast(msg: String) = callback.onAlipayFailure(msg)

    override fun dismissLoading() = callback.onAlipaySuccess()
}

/**
 * Only wraps XPopup.Builder in a static method for Java callers.
 */
object PopupHelper {
    @JvmStatic
    fun newBuilder(activity: Activity) = XPopup.Builder(activity)
}
