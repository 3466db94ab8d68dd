package verify

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Stand-in for the captcha (NetEase YiDun) and phone verification services (not served): a plain
 * view over the activity where the user passes the check ("完成验证") or cancels ("取消"). A passed
 * captcha answers the validate token [token] of its captcha id, which the backend stand-in checks;
 * a passed phone check answers the device's number and the code sent to it.
 */
object VerifyService {
    /** The number the phone check reads from the device. */
    var devicePhone = "13800138000"

    /**
     * A fixed token made from the id, where YiDun's validate string is issued per check by its
     * servers.
     */
    fun token(captchaId: String) = "validate-$captchaId"

    fun phoneCode(phone: String) = phone.takeLast(4)

    fun captcha(activity: Activity, captchaId: String, cb: (validate: String?) -> Unit) =
        show(activity, "安全验证") { passed -> cb(if (passed) token(captchaId) else null) }

    fun phone(activity: Activity, cb: (phone: String?, code: String?) -> Unit) =
        show(activity, "手机号验证 $devicePhone") { passed -> if (passed) cb(devicePhone, phoneCode(devicePhone)) else cb(null, null) }

    private fun show(activity: Activity, title: String, done: (Boolean) -> Unit) {
        val decor = activity.window.decorView as ViewGroup
        val box = LinearLayout(activity)
        box.orientation = LinearLayout.VERTICAL
        box.gravity = Gravity.CENTER
        box.setBackgroundColor(Color.WHITE)
        box.addView(TextView(activity).apply { text = title })
        for ((label, passed) in listOf("完成验证" to true, "取消" to false)) {
            box.addView(Button(activity).apply {
                text = label
                setOnClickListener { decor.removeView(box); done(passed) }
            })
        }
        decor.addView(box, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }
}
