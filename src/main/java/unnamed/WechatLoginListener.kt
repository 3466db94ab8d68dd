/*
 * A pair of callbacks for a WeChat sign-in; either one may receive null.
 */
package unnamed

import com.garrilix.common.bean.tx.WechatBean

/** What a WeChat sign-in reports. */
interface WechatLoginListener {
    fun onWechatLoginFailed(errorInfo: String?)
    fun onWechatLoginSuccess(bean: WechatBean?)
}
