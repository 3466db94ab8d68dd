/*
 * Runs Alipay authorisation and splits its result map into one success path and one failure path.
 */
package com.garrilix.common.utils.ali

import alipay.AlipayAuth
import android.app.Activity
import com.garrilix.common.event.AuthEvent

/** Alipay account authorisation: [onResult] gets the auth code and user id, [onFailed] a declined or failed one. */
object AliAuthHelper {
    fun auth(activity: Activity, authStr: String?, onResult: (AuthEvent) -> Unit, onFailed: () -> Unit) {
        // A null authStr is sent as an empty string. Only a resultStatus of exactly "9000"
        // succeeds; any other value, or a missing key, calls onFailed.
        AlipayAuth.auth(activity, authStr ?: "") { result ->
            if (result["resultStatus"] == "9000") onResult(AuthEvent(result["auth_code"], result["user_id"], result["token"]))
            else onFailed()
        }
    }
}
