/*
 * Routes the end of a reward video to the rest of the app. dispatchCallback turns a numeric
 * callback type into an EventBus event, except type 2000, which becomes a double-reward network
 * request whose result goes to the RewardCallback given to setCallback. setTaskInfo or updateTask
 * stores the task details, and requestDoubleReward reads them later, so they must be set before a
 * 2000 dispatch. resolveModuleName maps a type and a position to a module label, and getModuleName
 * applies it to the controller's own rewardType. Every dispatch also clears the app's
 * video-showing flag and records a completion statistic.
 */
package unnamed

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import com.garrilix.common.app.App
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.walk.HomeRewardVideoTaskEvent
import com.garrilix.common.bean.walk.RedPackRewardEvent
import com.garrilix.common.bean.walk.YunDongEvent
import com.garrilix.common.event.AdSwitchEvent
import com.garrilix.common.event.EventCodes
import com.garrilix.common.event.ExtendedRewardEvent
import com.garrilix.common.event.RefreshEvent
import com.garrilix.common.event.RewardEvent
import com.garrilix.common.event.RewardPositionEvent
import com.garrilix.common.event.StringRewardEvent
import com.garrilix.common.event.TaskRewardEvent
import com.garrilix.common.event.TypedPositionEvent
import org.greenrobot.eventbus.EventBus

/**
 * 激励视频自定义控制器
 */
class RewardVideoController(val activity: Activity, val rewardType: Int) {

    private val tag = RewardVideoController::class.java.simpleName

    /**
     * Only the result of requestDoubleReward reaches this callback, because no other branch of
     * dispatchCallback calls it.
     */
    private var callback: RewardCallback? = null
    /**
     * Never null, because setTaskInfo turns a null argument into an empty string, and only
     * setTaskInfo can change it.
     */
    var taskId: String = ""
        private set
    var position: Int = 0
        private set
    /**
     * Read only by requestDoubleReward, which sends it with taskId in the double-reward request.
     */
    private var did: String = ""
    /**
     * May be null, and is passed unchanged into the ExtendedRewardEvent for type 23001.
     */
    private var amount: Int? = 0

    fun setCallback(callback: RewardCallback?) {
        this.callback = callback
    }

    /**
     * 设置激励视频相关信息/给 mPosition mTaskId 复制
     *
     */
    fun setTaskInfo(position: Int, taskId: String?, did: String?,amount:Int? = 0) {
        // A null taskId or did becomes an empty string, while amount defaults to 0 only when
        // omitted, so an explicit null is kept.
        this.position = position
        this.taskId = taskId ?: ""
        this.did = did ?: ""
        this.amount = amount
        LogUtil.i(tag, "Position = $position taskId = ${this.taskId}")
    }

    /**
     * 设置激励视频相关信息/给 mPosition mTaskId 复制
     *
     */
    fun updateTask(position: Int, taskId: String?,did: String?) {
        // Passes no amount, so the default 0 overwrites any amount stored by an earlier
        // setTaskInfo call.
        this.setTaskInfo(position,taskId,did)
    }

    /**
     * 当前激励类型和位置对应的模块名
     */
    fun getModuleName(): String {
        // Combines the constructor's rewardType with the position last stored by setTaskInfo.
        return resolveModuleName(rewardType, position)
    }

    /**
     * 分发不同的激励类型
     *
     * @param type 回调类型
     */
    fun dispatchCallback(type: Int, position: Int, taskId: String?, did: String?) {
        // Cleared first for every type, including types the when below does not match.
        App.instance.isRewardVideoShowing = false
        LogUtil.d(tag, "setCallback type = $type mPosition = $position")
        // A type with no branch, such as 1000 or 15000, posts nothing but still reaches the
        // statistics call below.
        when (type) {
            // Type 2000 posts no event, and its request uses the stored did and taskId rather than
            // this method's arguments, so setTaskInfo must run first.
            2000 -> {
                //多倍任务
                requestDoubleReward()
            }
            4000 -> {
                //普通任务
                EventBus.getDefault().post(RewardEvent(RewardEvent.TYPE_DEFAULT, position))
            }
            5000 -> {
                EventBus.getDefault().post(RewardEvent(5000, position))
            }
            7000 -> {
                EventBus.getDefault().post(RewardEvent(7000, position))
            }
            8000 -> {
                EventBus.getDefault().post(RewardPositionEvent(position))
            }
            9000 -> {
                EventBus.getDefault()
                        .post(EventCodes(true, "ad", EventCodes.AD_TAG, ""))
            }
            11000 -> {
                EventBus.getDefault().post(AdSwitchEvent(false))
            }
            11001 -> {
                EventBus.getDefault().post(AdSwitchEvent(true))
            }

            // These four types share one event that carries the taskId argument as given, which
            // may be null.
            12000, 13000, 14000, 18000
            -> {
                EventBus.getDefault().post(StringRewardEvent(taskId, position))
            }
            16000
                -> EventBus.getDefault().post(TypedPositionEvent(position, 1, true))
            17000 -> {
                EventBus.getDefault().post(RefreshEvent())
            }
            19000
            -> EventBus.getDefault().post(RedPackRewardEvent(position, "adReward"))
            20000 -> {
                // Home页-自定义广告位（多次任务）界面
                EventBus.getDefault().post(HomeRewardVideoTaskEvent(taskId, HomeRewardVideoTaskEvent.POSITION_FLOW_REWARD_TASK, 1))
            }
            21000 -> {
                // Sports页-自定义广告位（多次任务）界面
                EventBus.getDefault().post(YunDongEvent(taskId, true, position))
            }
            22000 -> {
                EventBus.getDefault().post(StringRewardEvent(taskId, position))
            }
            23001 -> {
                // Only here does a null taskId become an empty string, and amount comes from the
                // stored field rather than a parameter.
                EventBus.getDefault().post(ExtendedRewardEvent(23001,position,taskId ?: "",amount))
            }
            23002, 23003 ->
                EventBus.getDefault().post(TaskRewardEvent(taskId, position))
        }
        // Recorded once per dispatch whatever the type, with users split into old and new.
        StatisticsHelper.getInstance().onEvent(
                App.instance, "count_reward_video_play_complete", if (UserUtils.isOldUser()) "old" else "new"
        )
        LogUtil.d(tag, "rewardVideoAd Callback")
    }

    /**
     * 翻倍请求
     */
    private fun requestDoubleReward() {
        LogUtil.d(tag, "---------- did =$did mTaskId = $taskId")
        // With no network the request is skipped silently, and the callback hears neither success
        // nor failure.
        if (!NetworkUtils.isNetworkConnected(activity)) {
            return
        }
        DoubleRewardRequest(object : RequestCallback<GoldBean> {
            override fun onSuccess(bean: GoldBean?, code: Int) {
                // A null bean ends handling with no callback, even when the code is 200.
                if (bean == null) {
                    return
                }
                // Only code 200 counts as success and is reported with the label double, while any
                // other code shows the bean's msg and passes it to onRewardFail.
                if (code == 200) {
                    callback?.onRewardSuccess(bean, "double")
                } else {
                    ToastUtils.showShort(bean.msg)
                    callback?.onRewardFail(bean.msg)
                }
            }

            override fun onFailure(errMsg: String, code: Int) {
                // The transport error message is replaced by a fixed message for the user.
                callback?.onRewardFail("网络错误、请稍后重试")
            }
        }).request(UserManager.getInstance().getUserId(), did, taskId)
    }


    /**
     * Builds the label by type and then, for some types, by position, and unknown pairs give an
     * empty string. For example, 2000 with POSITION_NEWER_GIFT_DOUBLE gives the new-user-gift
     * double label, while 2000 with any other position gives the plain double label.
     */
    fun resolveModuleName(callbackType: Int, position: Int): String {
        var moduleName: String = ""
        when (callbackType) {
            1000 -> {//翻牌
                // Type 1000 is labelled only at the flip-card position, and every other position
                // leaves the label empty.
                moduleName = if (position == EventCodes.POSITION_FLIP_CARD) "翻牌" else ""
            }
            2000 -> {//翻倍
                moduleName = if (position == EventCodes.POSITION_NEWER_GIFT_DOUBLE) "新人好礼翻倍" else "翻倍"
            }
            4000
            -> moduleName = "猜成语"
            5000
            -> {
                // Two withdraw-page positions share one label, and so do two extra-reward-video
                // positions, while 1061, 1067 and 1077 are matched as literal numbers.
                moduleName = when (position) {
                    EventCodes.POSITION_WITHDRAW_PAGE, EventCodes.POSITION_WITHDRAW_PAGE_ALT -> "提现界面"
                    EventCodes.POSITION_CRAZY_QUIZ -> "疯狂答题王"
                    EventCodes.POSITION_GUESS_IDIOM -> "猜成语赚钱快"
                    EventCodes.POSITION_ADVANCED_SIGN_IN -> "高级签到"
                    EventCodes.POSITION_HOME_FLOAT_RED_PACKET -> "首页漂浮红包"
                    EventCodes.POSITION_DAILY_HUNDRED_CASH -> "百元现金天天领"
                    EventCodes.POSITION_RANDOM_WITHDRAW_DIALOG -> "随机提现弹窗"
                    1061 -> "提现激励视频任务弹窗"
                    EventCodes.POSITION_WITHDRAW_RANDOM_BANNER -> "提现界面随机提现banner"
                    EventCodes.POSITION_WITHDRAW_RANDOM_SIGN_IN -> "提现界面随机提现签到"
                    EventCodes.POSITION_HOME_ALIPAY_CASH -> "首页支付宝领现金"
                    EventCodes.POSITION_WITHDRAW_EARN_NOW -> "提现页-立即赚钱"

                    1067 ->
                        "首页新人提现任务"

                    EventCodes.POSITION_EXTRA_REWARD_VIDEO, EventCodes.POSITION_EXTRA_REWARD_VIDEO_ALT -> {
                        "额外奖励视频"
                    }
                    EventCodes.POSITION_RED_GROUP_RESULT_INTERSTITIAL -> {
                        "红包群结果页插屏"
                    }
                    1077 -> {
                        "九宫格-运动红包"
                    }
                    else -> ""
                }
            }
            17000 //退出App广告
            -> moduleName = "退出App红包"
            7000//流量兑换
            -> moduleName = "流量兑换"
            // 15000 and 19000 share one label, although dispatchCallback posts nothing for 15000.
            15000, 19000
            -> moduleName = "随机红包任务"
            16000//刷视频翻倍领取
            -> moduleName = "刷视频翻倍领取"
            22000
            -> moduleName = "红包群界面"
            11000
            -> moduleName = "新人好礼"
            21000 -> {
                // Only the five YunDongEvent dashboard positions get a label.
                moduleName = when (position){
                    YunDongEvent.POSITION_RED-> "微信红包_仪表盘"
                    YunDongEvent.POSITION_RED_TWICE -> "二次微信红包_仪表盘"
                    YunDongEvent.POSITION_STEP -> "步数兑换红包_仪表盘"
                    YunDongEvent.POSITION_RED_ZFB -> "支付宝红包_仪表盘"
                    YunDongEvent.POSITION_STEP_TWICE -> "二次步数兑换红包_仪表盘"
                    else -> ""
                }
            }
            14000 -> moduleName = "红包雨界面"
            23001 ->
            {
                moduleName = when(position){
                    1071->{
                        // Besides the position, this reads the stored taskId field, and the value
                        // take_newer_red selects the new-user red-packet label.
                        if (TextUtils.equals(taskId, "take_newer_red")) "新人好礼群领新人红包" else "新人好礼群领红包"
                    }
                    1072->{
                        "同城红包群领红包"
                    }
                    1073->{
                        "拼手速群领红包"
                    }
                    1074->{
                        "拼运气群群领红包"
                    }
                    else -> ""
                }
            }
            23002-> moduleName =  "答题九宫格抽奖"

            23003-> moduleName =  "赚现金首页九宫格抽奖"
        }

        Log.d(tag, "setModuleType  module_type = $moduleName callBackType = $callbackType")

        return moduleName
    }

}
