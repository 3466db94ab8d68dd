/*
 * Drives the withdraw flow from the reward home feed through its dialogs, and from the
 * extra-reward dialog, with the backend's withdraw state setting balance, limits and binding.
 * tapWithdraw starts the whole app, follows it into the reward activity and taps the feed's
 * withdraw icon. texts and tap(id) then read and click in that activity's window. Payouts are
 * checked by the backend's paid records and balance.
 */
package com.beldetra.walk

import android.view.View
import androidx.fragment.app.FragmentActivity
import backend.withdrawState
import com.garrilix.group.RewardMainActivity
import com.garrilix.group.ui.fragment.FeedHomeFragment
import unnamed.SharedPrefs
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.Manifest
import com.garrilix.walk.dialog.WithdrawExtraDialogFragment

/** The withdraw entry of the home feed and the chat group, and its dialogs. */
class WithdrawTest : AppTest() {
    private lateinit var activity: FragmentActivity

    /** Starts the app on the reward UI with this balance and these counts, and taps the home feed's 提现. */
    private fun tapWithdraw(money: Double, total: Int = 3, taken: Int = 0) {
        // Balance, allowed count and used count are set before launch, so the home feed loads
        // them.
        backend.withdrawState.run { balance = money; limit = total; count = taken }
        backend.config.addProperty("is_close_all_ad", false)
        SharedPrefs.putBoolean("KEY_IS_FIRST_ENTER", false)
        launch()
        // The launcher hands off to the reward activity, and that intent must be queued before
        // openStarted takes it.
        waitFor("the reward host") { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        activity = openStarted<RewardMainActivity>()
        waitFor("the home data") { "同城红包群" in texts() }
        activity.supportFragmentManager.fragments.filterIsInstance<FeedHomeFragment>().first().mDatabind.withdrawIv.performClick()
        waitFor { true }
    }

    private fun texts() = visibleTexts(activity.window.decorView)
    /**
     * Each id click is followed by a wait, so any dialog it opens is shown before the next step.
     */
    private fun tap(id: Int) = activity.findViewById<View>(id).performClick().also { waitFor { true } }

    @Test
    fun choosesAlipayBindsItAndPays() {
        backend.withdrawState.balance = 1.0
        tapWithdraw(1.0)
        assertTrue(texts().contains("选择提现方式"))
        tap(R.id.checkAlipay)
        tap(R.id.btnConfirm)
        // The first confirm ends in a failure prompt, and confirming that prompt goes on to pay.
        waitFor("the bind prompt") { texts().contains("支付宝打款失败") }
        tap(R.id.btnConfirm)
        waitFor("the success dialog") { texts().contains("+0.3") }
        assertTrue(texts().contains("0.3元已打款至你的支付宝账户"))
        // 0.3 paid out of 1.0 leaves 0.7.
        assertEquals(0.7, backend.withdrawState.balance, 0.001)
        assertEquals(listOf(2), backend.withdrawState.paid.map { it["pay_type"] })
        tap(R.id.detailBtn)
        val group = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getBundleExtra(BaseReplaceFragmentActivity.EXTRA_ARGS)!!
        // The details button opens chat group type 1 with its name in the host's args bundle.
        assertEquals(1 to "新人好礼群", group.getInt("chat_group_type") to group.getString("chat_group_name"))
        comeBack(activity)
        waitFor("the home balance refreshed") { "0.7" in texts() }
    }

    @Test
    fun extraRewardWithdrawCreditsEachVideoThenVerifiesAndPays() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        // Two videos are needed, one more account counts as bound, and a captcha step is required.
        backend.withdrawState.run { extraNeed = 2; bound += 1; needCaptcha = true }
        // ksptxtc_qwcan_djs 2 gives the 2 s countdown shown on the second row.
        activity = hostActivity("""{"ksptxtc_qwcan_djs":2}""")
        WithdrawExtraDialogFragment.create().showDialog(activity.supportFragmentManager)
        waitFor("the rows") { shownTexts(activity).containsAll(listOf("看第1个视频", "进行中", "看第2个视频", "去完成（2s）")) }
        // 2500 ms outlasts the 2 s countdown before the first video is watched.
        advance(2500)
        watchVideo(activity)
        waitFor("the first video credited") { shownTexts(activity).contains("已完成") }
        val extra = WithdrawExtraDialogFragment.getInstance()!!.mDatabind
        extra.actionArea.performClick()
        advance(3500)
        watchVideo(activity)
        waitFor("both credited") { shownTexts(activity).contains("去提现") }
        extra.actionArea.performClick()
        watchVideo(activity)
        tapText(activity, "去验证")
        tapText(activity, "完成验证")
        waitFor("the cash dialog") { shownTexts(activity).contains("健康走路提现已到账") }
        assertTrue(shownTexts(activity).contains("+0.5"))
        // The extra reward pays 0.5 with pay type 1, unlike the type 2 payouts of the other tests.
        assertEquals(listOf(1), backend.withdrawState.paid.map { it["pay_type"] })
    }

    @Test
    fun tipSaysWhetherTheBalanceOrTheCountIsShort() {
        tapWithdraw(0.2)
        assertTrue(texts().contains("账户红包余额不足"))
        // A second launch in the same test: enough balance, but all 3 withdrawals are used.
        tapWithdraw(5.0, total = 3, taken = 3)
        assertTrue(texts().contains("可提现次数不足"))
        // When a tip shows, the method dialog does not open.
        assertFalse(texts().contains("选择提现方式"))
    }

    @Test
    fun refusedWithdrawToastsTheReasonAndPaysNothing() {
        backend.withdrawState.bound += 1
        tapWithdraw(1.0)
        backend.withdrawState.balance = 0.1 // spent elsewhere after the home feed loaded
        tap(R.id.checkWechat)
        tap(R.id.btnConfirm)
        // The server refuses, its reason is toasted, and the balance stays 0.1.
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "账户余额不足" }
        assertEquals(0.1, backend.withdrawState.balance, 0.001)
    }
}
