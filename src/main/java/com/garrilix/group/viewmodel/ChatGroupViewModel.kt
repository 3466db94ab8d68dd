/*
 * Holds the chat group screen's state and sends its network requests. Each request passes an
 * ApiCallback whose success and failure branches write into the LiveData fields the screen
 * observes. Five requests (random message, feed message, taking a red envelope, taking the newer
 * red, newer red expiry) are guarded by a volatile loading flag: the request returns early while
 * the flag is set, sets it, and clears it in both callback branches. The random and feed requests
 * also start a viewModelScope timer that clears the flag after a delay. The three red envelope
 * timers only call Trace.mark, and their callbacks cancel them. Page data is wrapped in Resource
 * states, so the screen can tell loading, success and error apart.
 */
package com.garrilix.group.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dati.mvvm.model.RequestFailModel
import com.garrilix.common.bean.chat_group.ChatGroupFeedMessageBean
import com.garrilix.common.bean.chat_group.ChatGroupGetNextRedBean
import com.garrilix.common.bean.chat_group.ChatGroupMessageBackBean
import com.garrilix.common.bean.chat_group.ChatGroupNewerRedExpireBean
import com.garrilix.common.bean.chat_group.ChatGroupPageBean
import com.garrilix.common.bean.chat_group.ChatGroupPageRefreshBean
import com.garrilix.common.bean.chat_group.ChatGroupRandomMessageBean
import com.garrilix.common.bean.chat_group.ChatGroupResultBean
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.ApiCallback
import com.garrilix.common.network.ChatGroupRequest
import com.garrilix.common.network.RandomMessageRequest
import com.garrilix.common.network.Resource
import com.garrilix.common.network.createRequest
import com.zzxy.httplibrary.QdResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import retrofit2.Call
import unnamed.LogUtil
import unnamed.Trace
import unnamed.UpdateApi

class ChatGroupViewModel : BaseViewModel() {


    @Volatile
    private var newerRedOutDateLoading = false
    @Volatile
    private var takeRedEnvelopeLoading = false
    @Volatile
    private var takeNewerRedLoading = false
    @Volatile
    private var feedMessageLoading = false
    @Volatile
    private var oneRandomMessageLoading = false


    /**
     * Each holds the latest delay coroutine launched by its request, and a new request overwrites
     * the reference.
     */
    private var feedMessageJob: Job? = null
    private var randomMessageJob: Job? = null
    private var newerRedOutDateJob: Job? = null
    private var takeNewerRedJob: Job? = null
    private var takeRedEnvelopeJob: Job? = null
    /**
     * Kept so cancelOneRandomMessage can cancel the call in flight; each new random message
     * request replaces it.
     */
    private var randomMessageCall: Call<QdResponse<*>>? = null

    private val request by lazy { UpdateApi() }
    fun isNewerRedOutDateLoading() = newerRedOutDateLoading
    fun isRandomMessageLoading() = oneRandomMessageLoading
    fun isTakeRedEnvelopeLoading() = takeRedEnvelopeLoading
    fun isTakeNewerRedLoading() = takeNewerRedLoading
    fun isFeedMessageLoading() = feedMessageLoading

    val hintText = MutableLiveData("")
    val defaultText = MutableLiveData("--")
    val inputContent = MutableLiveData("")
    val userMoney = MutableLiveData("")
    val pageData = MutableLiveData<Resource<ChatGroupPageBean>>()
    /**
     * Several of these receive null from their failure branch (message back, next red, feed and
     * random message), so observers must treat null as a failed request.
     */
    val messageBackData = MutableLiveData<ChatGroupMessageBackBean>()
    val takeRedEnvelopeData = MutableLiveData<ChatGroupResultBean?>()
    val redEnvelopeExpiredData = MutableLiveData<Boolean>()
    val pageRefreshData = MutableLiveData<ChatGroupPageRefreshBean?>()
    val newerRedExpireData = MutableLiveData<ChatGroupNewerRedExpireBean?>()
    val newerRedResultData = MutableLiveData<ChatGroupResultBean?>()
    val feedMessageData = MutableLiveData<ChatGroupFeedMessageBean?>()
    val nextRedData = MutableLiveData<ChatGroupGetNextRedBean?>()
    val randomMessageData = MutableLiveData<ChatGroupRandomMessageBean?>()


    /**
     * Runs from both branches of the newer red expiry callback. It stops the 4000 ms timer if it
     * is not already cancelled and clears the flag, so the next requestNewerRedOutDate can go
     * through.
     */
    private fun cancelNewerRedOutDate() {
        Trace.mark()
        if (newerRedOutDateJob?.isCancelled == false) {
            newerRedOutDateJob?.cancel()
        }
        newerRedOutDateLoading = false
    }

    /**
     * Same steps for taking a red envelope; both callback branches call it.
     */
    private fun cancelTakeRedEnvelope() {
        Trace.mark()
        if (takeRedEnvelopeJob?.isCancelled == false) {
            takeRedEnvelopeJob?.cancel()
        }
        takeRedEnvelopeLoading = false
    }

    /**
     * Same steps for taking the newer red; both callback branches call it.
     */
    private fun cancelTakeNewerRed() {
        Trace.mark()
        if (takeNewerRedJob?.isCancelled == false) {
            takeNewerRedJob?.cancel()
        }
        takeNewerRedLoading = false
    }

    /**
     * Cancels and logs only if the stored call is not already cancelled. This method does not
     * clear oneRandomMessageLoading; that is left to the timer or the callback.
     */
    fun cancelOneRandomMessage() {
        randomMessageCall?.apply {
            if (!isCanceled) {
                cancel()
                LogUtil.log("ChatGroupViewModel", "cancel_request_one_random")
            }
        }
    }

    /**
     * There is no loading guard, so repeated calls overlap and the last reply to arrive sets
     * nextRedData.
     */
    fun requestNextRed(group_type: String) {
        createRequest<ChatGroupRequest>().getNextRed(group_type, ApiCallback(
                onSuccess = { bean: ChatGroupGetNextRedBean? ->
                    nextRedData.value = bean
                },
                onFail = { model: RequestFailModel ->
                    if (!TextUtils.isEmpty(model.errMsg.trim())) {
                        ToastHelper.show(model.errMsg)
                    }
                    nextRedData.value = null
                }
        ))
    }

    fun requestOneRandomMessage(group_type: String, msgType: String?) {
        LogUtil.log("ChatGroupViewModel", "get_one_random_msg111:group_type=$group_type  msg_type=$msgType")
        // While a request is outstanding, further calls are dropped, not queued.
        if (oneRandomMessageLoading) return
        oneRandomMessageLoading = true
        // Cancels the previous timer so it cannot clear the random loading flag that belongs to this
        // newer request. The timer clears that flag after 4000 ms, so a lost reply blocks random
        // messages for at most 4 s.
        if (randomMessageJob?.isCancelled == false || randomMessageJob?.isCompleted == false || randomMessageJob?.isActive == true) randomMessageJob?.cancel()
        randomMessageJob = viewModelScope.launch {
            delay(4000L)
            setRandomMessageLoading(false)
        }
        // Both branches clear the flag before publishing, so an observer reacting to
        // randomMessageData can start the next request at once.
        randomMessageCall = RandomMessageRequest().requestRandomMessage(group_type, msgType, ApiCallback(
                onSuccess = { bean: ChatGroupRandomMessageBean? ->
                    setRandomMessageLoading(false)
                    randomMessageData.value = bean
                },
                onFail = {
                    setRandomMessageLoading(false)
                    randomMessageData.value = null
                }
        ))
    }

    fun requestNewerRedResult() {
        if (takeNewerRedLoading) return
        // This timer only marks a trace and does not clear takeNewerRedLoading. The flag is
        // cleared only by cancelTakeNewerRed in the callback.
        takeNewerRedJob = viewModelScope.launch {
            delay(4000L)
            Trace.mark()
        }
        takeNewerRedLoading = true
        // Failure publishes nothing, so newerRedResultData keeps its previous value.
        createRequest<ChatGroupRequest>().takeNewerRedResult(ApiCallback(
                onSuccess = { bean: ChatGroupResultBean? ->
                    cancelTakeNewerRed()
                    newerRedResultData.value = bean
                },
                onFail = {
                    cancelTakeNewerRed()
                })
        )
    }


    fun requestRefreshPage() {
        // Failure is ignored, and pageRefreshData keeps its previous value.
        createRequest<ChatGroupRequest>().refreshPage(ApiCallback(
                onSuccess = { bean: ChatGroupPageRefreshBean? ->
                    pageRefreshData.value = bean
                },
                onFail = {
                })
        )
    }

    /** The balance comes with the page refresh. */
    fun requestRefreshMoney() = requestRefreshPage()

    fun requestPageData(type: String, group_type: String, mPullMoreAddPosition: Int?) {
        // A loading state is posted only when no page data exists yet, so content already on
        // screen stays visible during a reload.
        if (pageData.value?.data == null) {
            pageData.value = Resource.loading(null)
        }
        createRequest<ChatGroupRequest>().fetchPage(type, group_type, ApiCallback(
                onSuccess = { bean: ChatGroupPageBean? ->
                    bean?.pageActionType = type.toIntOrNull()
                    bean?.pullMoreAddPosition = mPullMoreAddPosition
                    pageData.value = Resource.success(bean)
                },
                onFail = { model: RequestFailModel ->
                    if (pageData.value?.data == null) {
                        pageData.value = Resource.error("网络连接失败", data = pageData.value?.data, t = "请检查你的网络")
                    }
                }
        ))
    }


    /**
     * Public so callers outside this class can reset the flag, as the timer and the callbacks
     * below do.
     */
    fun setFeedMessageLoading(loading: Boolean) {
        feedMessageLoading = loading
    }

    fun setRandomMessageLoading(loading: Boolean) {
        oneRandomMessageLoading = loading
    }

    fun requestOneFeedMessage() {
        if (feedMessageLoading) return
        feedMessageLoading = true
        // Cancels any previous timer so it cannot clear the flag of this newer request; cancelling
        // a finished job has no effect. The new timer clears the flag after 3000 ms if no reply
        // comes.
        if (feedMessageJob?.isCancelled == false || feedMessageJob?.isCompleted == false || feedMessageJob?.isActive == true) feedMessageJob?.cancel()
        feedMessageJob = viewModelScope.launch {
            delay(3000L)
            setFeedMessageLoading(false)
        }
        createRequest<ChatGroupRequest>().oneFeedMessage(
                ApiCallback(onSuccess = { bean: ChatGroupFeedMessageBean? ->
                    setFeedMessageLoading(false)
                    feedMessageData.value = bean
                }, onFail = {
                    setFeedMessageLoading(false)
                    feedMessageData.value = null
                })
        )
    }

    /**
     * 拆红包
     */
    fun requestTakeRedEnvelope(hongbao_id: String, group_type: String) {
        if (takeRedEnvelopeLoading) return
        // The timer only marks a trace; takeRedEnvelopeLoading is cleared only by
        // cancelTakeRedEnvelope in the callback.
        takeRedEnvelopeJob = viewModelScope.launch {
            delay(4000L)
            Trace.mark()
        }
        takeRedEnvelopeLoading = true
        createRequest<ChatGroupRequest>().takeRedEnvelope(hongbao_id, group_type, ApiCallback(
                onSuccess = { bean: ChatGroupResultBean? ->
                    cancelTakeRedEnvelope()
                    takeRedEnvelopeData.value = bean
                },
                onFail = { model: RequestFailModel ->
                    cancelTakeRedEnvelope()
                    redEnvelopeExpiredData.value = TextUtils.equals(model.errMsg, "红包已过期")
                }
        ))
    }

    /**
     * 群内冒泡
     */
    fun requestMessageBack(group_type: String) {
        // There is no guard, so overlapping calls each publish, and failure posts null.
        createRequest<ChatGroupRequest>().messageBack(group_type, ApiCallback(
                onSuccess = { messageBack: ChatGroupMessageBackBean? ->
                    messageBackData.value = messageBack
                },
                onFail = {
                    messageBackData.value = null
                }
        ))
    }

    /**
     * 新手红包过期
     */
    fun requestNewerRedOutDate() {
        if (newerRedOutDateLoading) return
        // Same pattern as requestNewerRedResult: the timer only traces, and cancelNewerRedOutDate
        // clears the flag in either branch.
        newerRedOutDateJob = viewModelScope.launch {
            delay(4000L)
            Trace.mark()
        }
        newerRedOutDateLoading = true
        // Failure publishes nothing to newerRedExpireData.
        createRequest<ChatGroupRequest>().newerRedOutDate(ApiCallback(
                onSuccess = { bean: ChatGroupNewerRedExpireBean? ->
                    cancelNewerRedOutDate()
                    newerRedExpireData.value = bean
                },
                onFail = {
                    cancelNewerRedOutDate()
                }
        ))
    }
}
