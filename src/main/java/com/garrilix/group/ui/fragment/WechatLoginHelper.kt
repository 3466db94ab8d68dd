/*
 * Starts a WeChat sign-in and turns the returned code into a user through the backend. WeChat's
 * answer leaves as an EventBus event, and handleCode takes the code from there and reports to the
 * listener.
 */
package com.garrilix.group.ui.fragment

import android.app.Activity
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.network.ApiCallback
import com.garrilix.common.network.FeedRequest
import com.garrilix.common.network.createRequest
import org.greenrobot.eventbus.EventBus
import unnamed.WechatLoginListener
import wechat.WechatApp

/**
 * Signs in through WeChat: [login] asks WeChat for a code, whose answer comes back as a BindWXEvent
 * for [position]; [handleCode] has the backend turn the code into the user and tells [listener].
 */
class WechatLoginHelper(private val activity: Activity?, private val listener: WechatLoginListener) {
    /** The position the last sign-in was asked for. */
    var position: String? = null
        private set

    fun login(position: String) {
        // The position is stored even when WeChat is missing and the attempt fails at once.
        this.position = position
        if (!WechatApp.installed) {
            listener.onWechatLoginFailed("您还未安装微信客户端")
            return
        }
        WechatApp.sendAuth(position) { state, code, resultCode ->
            EventBus.getDefault().post(BindWXEvent(state, code, resultCode))
        }
    }

    fun handleCode(code: String?) {
        // When the activity is gone or finishing, nothing is sent and the listener is not told. A
        // null code is sent as an empty string, and a null user counts as a failure.
        if (activity == null || activity.isFinishing) return
        createRequest<FeedRequest>().wechatLogin(code.orEmpty(), ApiCallback(
            onSuccess = { bean -> if (bean == null) listener.onWechatLoginFailed("微信登录失败") else listener.onWechatLoginSuccess(bean) },
            onFail = { listener.onWechatLoginFailed(it.errMsg) }
        ))
    }
}
