package com.beldetra.walk

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import backend.withdrawState
import com.garrilix.common.bean.AppConfigBean
import com.garrilix.group.ui.fragment.NineLotteryFragment
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.AppConfigModel
import java.time.Duration

/** Issue 9: the nine-grid cash raffle, opened as the chat group opens it. */
class RaffleTest : AppTest() {
    private lateinit var activity: FragmentActivity
    private lateinit var raffle: NineLotteryFragment
    private val closes = mutableListOf<Int>()
    private val state get() = backend.withdrawState
    private val r get() = backend.withdrawState.raffle

    private fun open(config: String = "{}") {
        AppConfigModel.mAppConfigBean = Gson().fromJson(config, AppConfigBean::class.java)
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val chat = Fragment()
        activity.supportFragmentManager.beginTransaction().add(chat, "chat").commitNow()
        raffle = NineLotteryFragment.newInstance().apply { setCloseListener { closes += it } }
        raffle.showDialog(chat.parentFragmentManager)
        waitFor("the grid") { raffle.isAdded && raffle.mDatabind.lotteryGridView.adapter != null }
    }

    private fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    private fun texts() = visibleTexts(activity.window.decorView) + activity.supportFragmentManager.fragments
        .mapNotNull { (it as? DialogFragment)?.dialog?.window?.decorView }.flatMap { visibleTexts(it) }
    private fun tapText(text: String) = waitFor(text) { texts().contains(text) }.also { find(activity.window.decorView, text)!!.performClick(); waitFor { true } }
    private fun find(v: View, text: String): View? = if (v is android.widget.TextView && v.text.toString() == text) v
        else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), text) } }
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
        tapText("关闭")
        waitFor("the gold dialog") { texts().contains("恭喜获得金币") }
        assertEquals(200, r.gold)
    }

    @Test
    fun cashPrizeChoosesAlipayBindsItAndPays() {
        r.videos = 0
        open("""{"cpad_switch_gbdz":1}""")
        draw(3)
        tapText("支付宝").let { find(activity.window.decorView, "确认提现")!!.performClick() }
        tapText("立即绑定")
        waitFor("the payment") { texts().contains("+1.0元") }
        assertTrue(texts().contains("已打款至你的支付宝账户"))
        assertEquals(listOf(2), state.paid.map { it["pay_type"] })
        tapText("关闭")
        assertEquals(listOf(1, 2), closes)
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
