package com.garrilix.common.bean.tx

/** The WeChat user the backend made from a WeChat sign-in code. */
class WechatBean {
    var nickname: String? = null
    var headimgurl: String? = null
}
