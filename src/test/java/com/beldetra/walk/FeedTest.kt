/*
 * Starts through the launcher with ads on, so it hands over to RewardMainActivity, and checks
 * FeedHomeFragment. The tests cover the name, balance, avatar and groups, the error page and
 * retry, group taps and the home interstitial on returns, the daily ad, WeChat sign-in, the newbie
 * task and guide, and the service and withdraw entries. Each test gets a new default EventBus.
 * Afterwards the host is destroyed and WechatApp and AdSdk are reset.
 */
package com.beldetra.walk

import adsdk.AdSdk
import android.app.Activity
import android.view.View
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import backend.ChatState
import backend.chatState
import backend.feedState
import backend.withdrawState
import com.airbnb.lottie.LottieAnimationView
import com.garrilix.common.app.App
import com.garrilix.group.ui.adapter.RedPaperAdapter
import com.garrilix.common.bean.AppConfigBean
import com.garrilix.common.network.Status
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.group.RewardMainActivity
import com.garrilix.group.databinding.RedAnimLayoutBinding
import com.garrilix.group.ui.fragment.FeedHomeFragment
import com.google.gson.JsonObject
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import unnamed.AppConfigModel
import unnamed.SharedPrefs
import wechat.WechatApp

/** The home feed and the reward-UI start, through the launcher with the config on the reward UI. */
class FeedTest : AppTest() {
    /**
     * openFeed destroys the previous host before it replaces it.
     */
    private lateinit var host: ActivityController<RewardMainActivity>
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())
    /**
     * Takes the first FeedHomeFragment in the host and reads it again on each use.
     */
    private val feed get() = host.get().supportFragmentManager.fragments.filterIsInstance<FeedHomeFragment>().first()
    private fun texts() = visibleTexts(host.get().window.decorView)

    @Before
    fun freshEventBus() {
        // Screens left open by earlier tests stay registered on the default bus: each test gets a new one.
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun resetDevice() {
        // The check is needed because redAnimLayoutBindsItsViews never opens a host.
        if (::host.isInitialized) host.pause().stop().destroy()
        WechatApp.reset()
        AdSdk.reset()
    }

    /** Starts the app with ads on (reward UI); returns once the home feed is loaded. */
    private fun openFeed(firstEnter: Boolean? = false): FeedHomeFragment {
        // null leaves the stored flag as it is, so a second openFeed sees whatever the first start
        // wrote.
        firstEnter?.let { SharedPrefs.putBoolean("KEY_IS_FIRST_ENTER", it) }
        if (::host.isInitialized) host.pause().stop().destroy()
        backend.config.addProperty("is_close_all_ad", false)
        launch()
        // peekNextStartedActivity does not consume the intent, so the next line still gets it.
        waitFor("the reward host") { app.peekNextStartedActivity() != null }
        val intent = app.nextStartedActivity
        assertEquals(RewardMainActivity::class.java.name, intent.component!!.className)
        host = Robolectric.buildActivity(RewardMainActivity::class.java, intent).setup()
        // The wait needs both a successful status and a group title on screen.
        waitFor("the home data") { feed.mViewModel.mainData.value?.status == Status.SUCCESS && "同城红包群" in texts() }
        return feed
    }

    /** The chat group the app opened last: its type and name. */
    private fun openedGroup(): Pair<Int, String?>? {
        // Returns null when nothing was started; otherwise it consumes the intent and reads the
        // fragment_args bundle.
        val args = (app.nextStartedActivity ?: return null).getBundleExtra("fragment_args")!!
        // Every group opened from the feed must carry the legal-jump flag.
        assertTrue(args.getBoolean("chat_group_is_legal_jump"))
        return args.getInt("chat_group_type") to args.getString("chat_group_name")
    }

    private fun tapGroup(position: Int) {
        // The holder at that adapter position must already be laid out, or this fails on the null.
        feed.mDatabind.rvRedPaper.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        waitFor { true }
    }

    private fun tap(text: String) = tap(host.get().window.decorView, text)

    private fun comeBack() {
        host.pause().resume()
        waitFor { true }
    }

    @Test
    fun rewardConfigOpensTheFeedWithNameMoneyAvatarAndGroups() {
        backend.withdrawState.balance = 1.5
        // The extra group is added after the default ones, so it appears last in the adapter data.
        backend.chatState.groups[5] = ChatState.Group("幸运红包群", 2, 120)
        val feed = openFeed()
        assertTrue(texts().containsAll(listOf("新用户", "1.5", "新人好礼群", "同城红包群", "拼手速群", "拼运气群")))
        assertEquals("幸运红包群", (feed.mDatabind.rvRedPaper.adapter as RedPaperAdapter).data.last().name)
        waitFor("the avatar") { feed.mDatabind.ivHead.drawable is RoundedBitmapDrawable }
    }

    @Test
    fun backendDownShowsTheErrorPageAndRetryLoadsOnceItIsBack() {
        // A blank config bean keeps config from earlier tests out of this start.
        AppConfigModel.mAppConfigBean = AppConfigBean()
        val port = backend.port
        backend.stop()
        launch()
        waitFor("the reward host") { app.peekNextStartedActivity() != null }
        host = Robolectric.buildActivity(RewardMainActivity::class.java, app.nextStartedActivity).setup()
        waitFor("the error page") { "网络连接失败" in texts() }
        assertTrue(texts().containsAll(listOf("请检查你的网络", "重试")))
        // The backend is restarted on the same port so that the retry reaches it.
        backend.start(port)
        tap("重试")
        waitFor("the feed") { "拼运气群" in texts() }
        assertFalse("网络连接失败" in texts())
    }

    @Test
    fun tappingAGroupMarksItOpensItAndEverySecondReturnShowsTheHomeAd() {
        openFeed()
        tapGroup(1)
        // Tapping position 1 opens the type 2 group.
        assertEquals(2 to "同城红包群", openedGroup())
        assertTrue("已进入" in texts())
        backend.withdrawState.balance = 2.5
        comeBack()
        waitFor("the refreshed money") { "2.5" in texts() }
        // The first return refreshes the balance to 2.5 and shows no ad.
        assertFalse("插屏广告" in texts())
        tapGroup(0)
        comeBack()
        // The second return shows the home interstitial.
        waitFor("the home ad") { "插屏广告" in texts() }
    }

    @Test
    fun returnCountOfZeroShowsNoHomeAd() {
        // With a frequency of 0, three returns bring no ad.
        backend.feedState.cpFrequencyFromGroup = 0
        openFeed()
        repeat(3) { tapGroup(0); comeBack() }
        assertFalse("插屏广告" in texts())
    }

    @Test
    fun dailyAdShowsOnceAndThenTheFirstGroupOpensOnce() {
        backend.feedState.cpadSwitchMrscjrsy = 1
        openFeed(firstEnter = true)
        waitFor("the daily ad") { "插屏广告" in texts() }
        // While the daily ad is showing, no group has been opened yet.
        assertNull(openedGroup())
        tap("关闭")
        // Closing the ad opens the first group, type 1.
        assertEquals(1 to "新人好礼群", openedGroup())
        // The second start keeps the stored flag, so neither the ad nor the group appears again.
        openFeed(firstEnter = null)
        assertFalse("插屏广告" in texts())
        assertNull(openedGroup())
    }

    @Test
    fun wechatSignInOnFirstStartShowsTheWechatUser() {
        backend.config.addProperty("is_show_wechat_sign_in", true)
        WechatApp.account = "小明"
        val feed = openFeed(firstEnter = true)
        waitFor("the sign-in") { ShadowToast.getTextOfLatestToast() == "微信登录成功" }
        waitFor("the WeChat nickname, after any home answer already on its way") { "小明" in texts() }
        // The signed-in name also reaches the backend's feedState.
        assertEquals("小明", backend.feedState.userName)
        assertEquals(1 to "新人好礼群", openedGroup())
    }

    @Test
    fun failedWechatSignInToastsAndThePageGoesOn() {
        backend.config.addProperty("is_show_wechat_sign_in", true)
        WechatApp.installed = false
        openFeed(firstEnter = true)
        waitFor("the failure") { ShadowToast.getTextOfLatestToast() == "微信登录失败" }
        // A failed sign-in still opens the first group afterwards.
        assertEquals(1 to "新人好礼群", openedGroup())
    }

    @Test
    fun newbieTaskServiceGuideAndWithdrawEntry() {
        // With is_xryd false the feed receives a newbie task and shows the guide.
        backend.config.add("userData", JsonObject().apply { addProperty("is_xryd", false) })
        val feed = openFeed()
        waitFor("the newbie task") { feed.mViewModel.newbieTask.value != null }
        assertTrue(texts().containsAll(listOf("首页", "知道了")))
        assertTrue(feed.mDatabind.ivService.isShown)
        feed.mDatabind.ivService.performClick()
        val web = app.nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertEquals("人工客服", web.getStringExtra("title"))
        // The service icon opens WebViewActivity with a URL ending in /page/kefu.html.
        assertTrue(web.getStringExtra("url")!!.endsWith("/page/kefu.html"))
        feed.mDatabind.withdrawIv.performClick()
        waitFor("the withdraw tip") { "账户红包余额不足" in texts() }
    }

    @Test
    fun doneNewbieGuideAndAShowingPopupSkipTaskAndGuide() {
        backend.config.add("userData", JsonObject().apply { addProperty("is_xryd", true) })
        App.instance.isPopupShowing = true
        openFeed()
        // With is_xryd true and a popup showing, no newbie task is asked of the backend and no
        // guide appears.
        assertTrue(backend.feedState.newbieTasks.isEmpty())
        assertFalse("首页" in texts())
    }

    @Test
    fun redAnimLayoutBindsItsViews() {
        // A plain Activity is used only to get an inflater for the layout.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val binding = RedAnimLayoutBinding.inflate(activity.layoutInflater)
        assertTrue(binding.root.findViewById<View>(R.id.red_coin_animation) is LottieAnimationView)
    }
}
