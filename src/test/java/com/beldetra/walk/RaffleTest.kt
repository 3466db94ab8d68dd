/*
 * Drives the nine-grid raffle inside the chat group's reward flow against a backend whose config,
 * chat and withdraw state each test sets. open merges a JSON config, turns ads on, marks the
 * group's video task done and enters "同城红包群" from the reward home before it calls openRaffle. draw
 * chooses the prize the backend will return, presses start, waits for a lucky index and then
 * advances 3 s of clock. The state and r getters read backend.withdrawState anew on every use, so
 * settings made before open() still reach the backend.
 */
package com.beldetra.walk

import android.Manifest
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import backend.withdrawState
import backend.chatState
import com.garrilix.group.ui.fragment.NineLotteryFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.google.gson.JsonParser
import com.garrilix.group.RewardMainActivity
import unnamed.DebounceHelper
import unnamed.SharedPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The nine-grid cash raffle, opened from the chat group's 现金打款. */
class RaffleTest : AppTest() {
    private lateinit var activity: FragmentActivity
    private lateinit var raffle: NineLotteryFragment
    private val state get() = backend.withdrawState
    private val r get() = backend.withdrawState.raffle

    /** Starts the reward UI with the backend's config [config] (JSON) on and enters the home feed's 同城红包群, its raffle task done. */
    private fun open(config: String = "{}") {
        // Each top-level key of the JSON is added to backend.config; "{}" adds nothing.
        JsonParser.parseString(config).asJsonObject.entrySet().forEach { backend.config.add(it.key, it.value) }
        backend.config.addProperty("is_close_all_ad", false)
        // One check-in and 3 of 3 videos watched, so the group shows "3/3" and counts the task as
        // done.
        backend.chatState.run { syDkNum = 1; videoNum = 3; userVideoNum = 3 }
        SharedPrefs.putBoolean("KEY_IS_FIRST_ENTER", false)
        adsdk.AdSdk.reset()
        launch()
        waitFor("the reward host") { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val home = openStarted<RewardMainActivity>()
        waitFor("the home feed") { "同城红包群" in shownTexts(home) }
        tap(home.window.decorView, "同城红包群")
        activity = openStarted<BaseReplaceFragmentActivity>()
        waitFor("the task done") { "3/3" in texts() }
        openRaffle()
    }

    /** Taps the group's 现金打款, which opens the raffle. */
    private fun openRaffle() {
        // The debounce outlives a test, and each test's clock starts at the same time: forget earlier taps.
        (DebounceHelper::class.java.getDeclaredField("lastTimes").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        tapText("现金打款")
        waitFor("the raffle") { activity.supportFragmentManager.fragments.any { it is NineLotteryFragment && it.isAdded } }
        // last() is taken because openRaffle can run again in the same activity, and the newest
        // fragment is the one on screen.
        raffle = activity.supportFragmentManager.fragments.filterIsInstance<NineLotteryFragment>().last()
        waitFor("the grid") { raffle.mDatabind.lotteryGridView.adapter != null }
    }

    private fun texts() = shownTexts(activity)
    private fun tapText(text: String) = tapText(activity, text)
    private fun draw(prize: Int) {
        // Sets the prize index the backend answers with; the grid stops on it.
        r.next = prize
        raffle.mDatabind.startIv.performClick()
        waitFor("the draw") { raffle.mViewModel.getLuckyIndex() >= 0 }
        // Lets the draw's animation and the delayed result run before the test looks at the UI.
        advance(3000)
    }

    @Test
    fun opensWithGridAndCountsDownToItsOwnDraw() {
        open("""{"auto_jump_time":2}""")
        assertEquals(9, raffle.mDatabind.lotteryGridView.adapter.count)
        assertEquals(R.mipmap.nine_lottery_start, shadowOf((raffle.mDatabind.startIv as ImageView).drawable).createdFromResId)
        // An auto_jump_time of 2 shows a 2-second countdown. Advancing just past it makes the
        // raffle draw once by itself.
        assertEquals("2 S后自动抽奖", raffle.mDatabind.countDownTv.text.toString())
        advance(2100)
        waitFor("the automatic draw") { r.draws == 1 }
    }

    @Test
    fun drawWithVideoLeftPlaysItThenCreditsDoubleGold() {
        open("""{"gold_dialog_switch":true}""")
        draw(1)
        watchVideo(activity)
        waitFor("the gold dialog") { texts().contains("恭喜获得金币") }
        // With a video left, prize 1 plays the video first, and the gold dialog then credits 200.
        assertEquals(200, r.gold)
    }

    @Test
    fun cashPrizeChoosesAlipayBindsItAndPays() {
        // No videos left, so the cash prize goes straight to choosing how to withdraw.
        r.videos = 0
        open("""{"cpad_switch_gbdz":1}""")
        draw(0)
        waitFor("the pay types") { texts().contains("选择提现方式") }
        activity.findViewById<android.view.View>(R.id.checkWechat).performClick()
        // Only the last choice counts: WeChat is ticked and then Alipay, so the payment is
        // recorded with pay_type 2.
        activity.findViewById<android.view.View>(R.id.checkAlipay).performClick()
        tapText("确认提现")
        tapText("立即绑定")
        waitFor("the payment") { texts().contains("+0.3元") }
        assertTrue(texts().contains("已打款至你的支付宝账户"))
        assertEquals(listOf(2), state.paid.map { it["pay_type"] })
        tapText("关闭")
        waitFor("the interstitial") { texts().contains("插屏广告") }
    }

    @Test
    fun captchaRunsBeforeTheWithdrawAndARefusalToastsTheReason() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        r.videos = 0
        // The account counts as already bound and a captcha is required, so the draw leads to the
        // captcha step.
        state.bound += 1
        state.needCaptcha = true
        open()
        draw(0)
        // Set after the draw, so the phone check refuses the withdraw only after the captcha has
        // passed: the captcha is recorded but nothing is paid.
        state.needPhone = true
        tapText("完成验证")
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "请先验证手机号" }
        assertTrue(state.captchaPassed)
        assertTrue(state.paid.isEmpty())
    }

    @Test
    fun closeAndBackCloseTheRaffle() {
        open()
        // Set before closing, so the group's refresh on close shows the new balance.
        state.balance = 1.23
        raffle.mDatabind.closeIv.performClick()
        waitFor("closed") { !raffle.isAdded }
        waitFor("the group's balance refreshed") { "1.23" in texts() }
        openRaffle()
        raffle.dialog!!.onBackPressed()
        waitFor("closed by back") { !raffle.isAdded }
    }
}
