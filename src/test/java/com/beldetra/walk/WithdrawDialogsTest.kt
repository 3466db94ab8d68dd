/*
 * Shows the two reward dialogs directly on a bare host activity. The one-yuan withdraw must pass
 * an authorisation step before it pays, and the gold dialog reports which button closed it. Each
 * test sets its config through hostActivity before any dialog is created.
 */
package com.beldetra.walk

import androidx.fragment.app.FragmentActivity
import backend.withdrawState
import com.garrilix.common.bean.GoldBean
import com.garrilix.walk.dialog.ShowYDGoldDialogFragment
import com.garrilix.walk.dialog.TargetWithdrawDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import unnamed.SharedPrefs
import unnamed.UserManager

/** The one-yuan withdraw and the gold reward dialog. */
class WithdrawDialogsTest : AppTest() {
    private lateinit var activity: FragmentActivity

    @Test
    fun oneYuanWithdrawAuthorisesAlipayThenPays() {
        // The amount shown and paid, 1.00, comes from rta_money in this config.
        activity = hostActivity("""{"rta_money":"1.00","is_show_zfb_sign_in":true}""")
        UserManager.getInstance().login("10001", false)
        var paid: String? = null
        TargetWithdrawDialog.show(activity, { paid = it }, {})
        waitFor { true }
        assertTrue(shownTexts(activity).contains("1.00元"))
        tapText(activity, "立即提现")
        tapText(activity, "授权")
        waitFor("the payout") { paid == "1.00" }
        assertEquals("支付宝成功打款1.00元", ShadowToast.getTextOfLatestToast())
        assertTrue(backend.withdrawState.alipayAuthorized)
        assertEquals(listOf(2), backend.withdrawState.paid.map { it["pay_type"] })
        // A second dialog must not call its callback with the earlier payout, so paid stays 1.00.
        TargetWithdrawDialog.show(activity, { paid = "again" }, {})
        waitFor { true }
        assertEquals("1.00", paid)
        assertTrue("a new dialog replays no earlier result", shownTexts(activity).contains("立即提现"))
    }

    private fun showGold(gold: Int, remain: Int, results: MutableList<Int>) =
        ShowYDGoldDialogFragment.newInstance().apply {
            bindGoldData(GoldBean().also { it.gold = gold; it.remain = remain; it.btn_text = "翻倍领取"; it.jindu_num = 40 }, 7, "test")
            setResultListener(object : ShowYDGoldDialogFragment.ResultListener {
                override fun onResult(index: Int) { results += index }
            })
            // Qualified because inside apply an unqualified activity would mean the fragment's own
            // activity, which is null before it is shown.
            show(this@WithdrawDialogsTest.activity.supportFragmentManager, "gold")
            waitFor { true }
        }

    @Test
    fun goldDialogShowsGoldTotalAndProgressAndReportsItsButtons() {
        activity = hostActivity()
        // 9500 stored gold plus 500 is 10000, which the dialog shows as 1.00元.
        SharedPrefs.putString("KEY_USER_GOLD", "9500")
        val results = mutableListOf<Int>()
        val first = showGold(500, 1, results)
        assertTrue(shownTexts(activity).containsAll(listOf("恭喜获得500金币", "1.00元", "翻倍领取")))
        val bar = first.requireView().findViewById<android.view.View>(R.id.progressBar).also { assertTrue(it.width > 0) }
        // The fill is jindu_num percent of the bar: 40 percent of a 300 px bar is 120.
        assertEquals(bar.width * 40 / 100, first.requireView().findViewById<android.view.View>(R.id.progressFill).layoutParams.width)
        first.requireView().findViewById<android.view.View>(R.id.doubleBtnLay).performClick()
        showGold(300, 0, results).requireView().findViewById<android.view.View>(R.id.doubleBtnLay).performClick()
        showGold(100, 1, results).requireView().findViewById<android.view.View>(R.id.closeIv).performClick()
        // Double with remain 1 reports 2, double with remain 0 reports 1, and close reports 0.
        assertEquals(listOf(2, 1, 0), results)
        // The gold of all three dialogs is added, whatever button closed each: 9500 + 500 + 300 +
        // 100 = 10400.
        assertEquals("10400", SharedPrefs.getString("KEY_USER_GOLD", ""))
    }
}
