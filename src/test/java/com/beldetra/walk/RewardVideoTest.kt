/*
 * Checks what RewardVideoController does when a reward video ends: which EventBus event each
 * controller type posts, and how a double reward is paid once and then refused. start turns ads
 * on, waits for the launcher to hand over to RewardMainActivity and only then registers this test
 * on the default EventBus. The launch's own events are therefore never collected in posted.
 * unregister takes the test off the bus after each test, so a later test's bus never holds this
 * instance.
 */
package com.beldetra.walk

import adsdk.AdSdk
import android.app.Activity
import android.os.Looper
import backend.adState
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.event.AdSwitchEvent
import com.garrilix.common.event.RewardEvent
import com.garrilix.group.RewardMainActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.RewardAdCallback
import unnamed.RewardCallback
import unnamed.RewardVideoController
import unnamed.UserManager

/** What a finished reward video leads to, by the controller's type. */
class RewardVideoTest : AppTest() {
    /**
     * Every event posted after start(), in posting order; the type loop clears it before each
     * dispatch.
     */
    val posted = mutableListOf<Any>()

    /**
     * Subscribes to Any, so each event of every class is recorded; EventBus requires the method to
     * be public.
     */
    @Subscribe
    fun onEvent(event: Any) {
        posted += event
    }

    @After
    fun unregister() = EventBus.getDefault().unregister(this)

    private fun start(): Activity {
        AdSdk.reset()
        backend.config.addProperty("is_close_all_ad", false)
        val launcher = launch()
        // With ads on the start hands over to the reward UI's host.
        waitFor("the start") { launcher.isFinishing }
        val activity = openStarted<RewardMainActivity>()
        EventBus.getDefault().register(this)
        return activity
    }

    @Test
    fun watchedVideoPostsTheEventItsTypeNames() {
        val activity = start()
        // Type 5000 names the withdrawal module ("提现界面"), and that name is passed to the ad
        // presenter.
        val controller = RewardVideoController(activity, 5000)
        controller.setTaskInfo(999, "", "")
        assertEquals("提现界面", controller.getModuleName())
        BestInterFullRewardAdPresenter.create(activity).show(activity, controller.getModuleName(), RewardAdCallback(controller))
        waitFor("the video") { findText(activity.window.decorView, "激励视频广告") != null }
        // Nothing is posted while the video plays. Only closing it posts a RewardEvent carrying
        // the task id 999 set above.
        assertEquals(emptyList<Any>(), posted)
        (findText(activity.window.decorView, "关闭")!!).performClick()
        assertEquals(999, (posted.single() as RewardEvent).code())

        // Maps each controller type to the simple class name of the one event it must post. A null
        // name, as for 15000, means nothing is posted, because listOfNotNull turns it into an
        // empty list.
        val expected = mapOf(
            4000 to "RewardEvent", 7000 to "RewardEvent", 8000 to "RewardPositionEvent", 9000 to "EventCodes",
            11000 to "AdSwitchEvent", 12000 to "StringRewardEvent", 16000 to "TypedPositionEvent",
            17000 to "RefreshEvent", 19000 to "RedPackRewardEvent", 20000 to "HomeRewardVideoTaskEvent",
            21000 to "YunDongEvent", 22000 to "StringRewardEvent", 23001 to "ChatGroupFinishEvent",
            23003 to "TaskRewardEvent", 15000 to null
        )
        for ((type, name) in expected) {
            posted.clear()
            controller.dispatchCallback(type, 3, "t", "")
            assertEquals("type $type", listOfNotNull(name), posted.map { it.javaClass.simpleName })
        }
        controller.dispatchCallback(11001, 3, "t", "")
        // 11001 posts an AdSwitchEvent with open true.
        assertEquals(true, (posted.last() as AdSwitchEvent).open)
    }

    @Test
    fun doubleRewardIsPaidOnceThenRefused() {
        val activity = start()
        // The backend pays 30 gold for doubling reward "d1".
        backend.adState.rewards["d1"] = 30
        val results = mutableListOf<String>()
        val controller = RewardVideoController(activity, 2000)
        controller.setTaskInfo(0, "t1", "d1")
        controller.setCallback(object : RewardCallback {
            override fun onRewardSuccess(bean: GoldBean, type: String) { results += "$type ${bean.gold}" }
            override fun onRewardFail(msg: String?) { results += "fail $msg" }
        })
        controller.dispatchCallback(2000, 0, "t1", "d1")
        waitFor("the double") { results.size == 1 }
        assertEquals("double 30", results[0])
        assertEquals(30, backend.adState.gold[UserManager.getInstance().userId])

        // A second double for the same reward is refused with "该奖励已翻倍", reported through
        // onRewardFail and as a toast, and the gold stays 30.
        controller.dispatchCallback(2000, 0, "t1", "d1")
        waitFor("the refusal") { results.size == 2 }
        assertEquals("fail 该奖励已翻倍", results[1])
        // Runs the queued main-thread work so that the refusal's toast is shown before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("该奖励已翻倍", ShadowToast.getTextOfLatestToast())
        assertEquals(30, backend.adState.gold[UserManager.getInstance().userId])
    }
}
