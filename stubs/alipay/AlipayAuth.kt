package alipay

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Stand-in for Alipay's account authorisation (the Alipay app/SDK, not served): a plain view over
 * the activity asks the user to authorise ("授权") or not ("取消"). Authorised, it answers result
 * status 9000 with an auth code made from the auth string's target_id ([authCode]), which the
 * backend stand-in checks; declined, status 6001.
 */
object AlipayAuth {
    fun authCode(authInfo: String) = "code-" + (Regex("target_id=([^&]*)").find(authInfo)?.groupValues?.get(1) ?: "")

    fun auth(activity: Activity, authInfo: String, cb: (Map<String, String>) -> Unit) {
        val decor = activity.window.decorView as ViewGroup
        val box = LinearLayout(activity)
        box.orientation = LinearLayout.VERTICAL
        box.gravity = Gravity.CENTER
        box.setBackgroundColor(Color.WHITE)
        box.addView(TextView(activity).apply { text = "支付宝授权" })
        for ((label, ok) in listOf("授权" to true, "取消" to false)) {
            box.addView(Button(activity).apply {
                text = label
                setOnClickListener {
                    decor.removeView(box)
                    // Alipay itself issues the auth code and the account's user id. Here the code
                    // is built from the request's target_id, and the user id is the same fixed
                    // value for every authorisation.
                    cb(if (ok) mapOf("resultStatus" to "9000", "auth_code" to authCode(authInfo), "user_id" to "2088000000000001")
                       else mapOf("resultStatus" to "6001"))
                }
            })
        }
        decor.addView(box, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }
}
