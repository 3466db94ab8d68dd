/*
 * Sends one POST to api/app/update whose only form field is the version code, and maps ApiClient's
 * outcome onto UpdateCallback. A success always reports error type 0 and no message.
 */
package unnamed

import com.garrilix.common.bean.UpdateInfoBean
import com.garrilix.common.network.ApiCallback
import com.garrilix.common.network.ApiClient

/** Asks the backend for the latest release, sending the installed version code. */
class UpdateApi {

    /** A request's outcome; onFailure's requestSuccess tells whether the server answered at all. */
    interface UpdateCallback<T> {
        fun onSuccess(bean: T?, errorType: Int, errorMsg: String?)

        fun onFailure(requestSuccess: Boolean, errorType: Int, errorMsg: String?)
    }

    fun requestUpdate(versionCode: String, callback: UpdateCallback<UpdateInfoBean>) {
        // A failure code of -1 gives requestSuccess false. Any other code, such as 500, gives
        // requestSuccess true and is passed on together with its message.
        ApiClient.post("api/app/update", mapOf("version_code" to versionCode), UpdateInfoBean::class.java,
            ApiCallback<UpdateInfoBean>(
                onSuccess = { callback.onSuccess(it, 0, null) },
                onFail = { callback.onFailure(it.code != -1, it.code, it.errMsg) }
            ))
    }
}
