package com.beldetra.walk

import android.Manifest
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import backend.withdrawState
import com.garrilix.group.ui.fragment.NineLotteryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Issue 9: the nine-grid cash raffle, opened as the chat group opens it. */
class RaffleTest : AppTest() {
    private lateinit var activity: FragmentActivity
    private lateinit var raffle: NineLotteryFragment
    private val closes = mutableListOf<Int>()
    private val state get() = backend.withdrawState
    private val r get() = backend.withdrawState.raffle

    private fun open(config: String = "{}") {
        activity = hostActivity(config)
        val chat = Fragment()
        activity.supportFragmentManager.beginTransaction().add(chat, "chat").commitNow()
        raffle = NineLotteryFragment.newInstance().apply { setCloseListener { closes += it } }
        raffle.showDialog(chat.parentFragmentManager)
        waitFor("the grid") { raffle.isAdded && raffle.mDatabind.lotteryGridView.adapter != null }
    }

    private fun texts() = shownTexts(activity)
    private fun tapText(text: String) = tapText(activity, text)
    private fun draw(prize: Int) {
        r.next = prize
        raffle.mDatabind.startIv.performClick()
        waitFor("the draw") { raffle.mViewModel.getLuckyIndex() >= 0 }
        advance(3000)
    }

    @Test
    fun opensWithGridAndCountsDownToItsOwnDraw() {
        open("""{"auto_jump_time":2}""")
        assertEquals(9, raffle.mDatabind.lotteryGridView.adapter.count)
        assertEquals(R.mipmap.nine_lottery_start, shadowOf((raffle.mDatabind.startIv as ImageView).drawable).createdFromResId)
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
        assertEquals(200, r.gold)
    }

    @Test
    fun cashPrizeChoosesAlipayBindsItAndPays() {
        r.videos = 0
        open("""{"cpad_switch_gbdz":1}""")
        draw(3)
        waitFor("the pay types") { texts().contains("选择提现方式") }
        activity.findViewById<android.view.View>(R.id.checkWechat).performClick()
        activity.findViewById<android.view.View>(R.id.checkAlipay).performClick()
        tapText("确认提现")
        tapText("立即绑定")
        waitFor("the payment") { texts().contains("+1.0元") }
        assertTrue(texts().contains("已打款至你的支付宝账户"))
        assertEquals(listOf(2), state.paid.map { it["pay_type"] })
        tapText("关闭")
        assertEquals(listOf(1, 2), closes)
        waitFor("the interstitial") { texts().contains("插屏广告") }
    }

    @Test
    fun captchaRunsBeforeTheWithdrawAndARefusalToastsTheReason() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        r.videos = 0
        state.bound += 1
        state.needCaptcha = true
        open()
        draw(0)
        state.needPhone = true
        tapText("完成验证")
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "请先验证手机号" }
        assertTrue(state.captchaPassed)
        assertTrue(state.paid.isEmpty())
    }

    @Test
    fun closeAndBackCloseTheRaffle() {
        open()
        raffle.mDatabind.closeIv.performClick()
        waitFor("closed") { !raffle.isAdded }
        assertEquals(listOf(0), closes)
        open()
        raffle.dialog!!.onBackPressed()
        waitFor("closed by back") { !raffle.isAdded }
    }
}
