/*
 * Both fields stay null when the answer omits them.
 */
package com.garrilix.common.bean.tx

/** A WeChat account the user signed in with or bound. */
class WechatBean {
    var nickname: String? = null
    var headimgurl: String? = null
}
