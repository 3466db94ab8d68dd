/*
 * Opens the chat-group screen the way the home feed does, through ChatGroupJumpHelper, against the
 * backend's chatState. It checks loading and retry, live and history messages, sending, red
 * envelopes and their guards, the newbie and speed groups, and the cash entry. Helpers read the
 * MultiTypeAdapter items and the visible texts. idle moves the main looper's clock forward so
 * timed messages and countdowns run. envelopeView scrolls an envelope into view before it is
 * tapped. The tests run on a 360 by 900 dp screen.
 */
package com.beldetra.walk

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.ChatState
import backend.chatState
import com.garrilix.group.chat_group.bean.MessageLeftADBean
import com.garrilix.group.chat_group.bean.MessageLeftRedEnvelopeBean
import com.garrilix.group.chat_group.bean.MessageLeftTextBean
import com.garrilix.group.chat_group.bean.MessageRightTextBean
import com.garrilix.group.chat_group.ui.fragment.ChatGroupFragment
import com.garrilix.group.chat_group.ui.fragment.ChatGroupResultFragment
import com.garrilix.group.helper.ChatGroupJumpHelper
import com.garrilix.group.ui.fragment.NineLotteryFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import me.drakeet.multitype.MultiTypeAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The red-packet chat group, opened as the home feed opens it. */
@Config(qualifiers = "w360dp-h900dp")
class ChatGroupTest : AppTest() {
    private lateinit var chat: BaseReplaceFragmentActivity
    /**
     * Read again on every use, so it follows the chat host after recreate.
     */
    private val frag get() = chat.supportFragmentManager.fragments[0] as ChatGroupFragment
    private fun items() = (frag.mDatabind.recyclerView.adapter as MultiTypeAdapter).items
    private fun texts() = visibleTexts(chat.window.decorView)
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    /**
     * Takes the first envelope bean with that hongbao_id and throws if the list has none.
     */
    private fun red(id: String) = items().first { it is MessageLeftRedEnvelopeBean && it.hongbao_id == id } as MessageLeftRedEnvelopeBean
    /**
     * Gives the latest toast shown by any screen, so an assertion right after a tap only proves
     * something if that tap showed a toast.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()
    /** Taps the last view shown with [text] (a popup's if up). */
    private fun click(text: String) {
        topText(chat.window.decorView, text)!!.performClick()
    }

    /** The result page opened for a result, started as the system would. */
    private fun resultPage(): Pair<Intent, BaseReplaceFragmentActivity> {
        var request: Intent? = null
        waitFor("the result page") {
            // Drains every intent started for a result and keeps the one that names
            // ChatGroupResultFragment; the others are dropped.
            request = generateSequence { shadowOf(chat).nextStartedActivityForResult?.intent }
                .firstOrNull { it.getStringExtra(BaseReplaceFragmentActivity.EXTRA_FRAGMENT) == ChatGroupResultFragment::class.java.name }
            request != null
        }
        // The result page is a separate activity built from that intent, and idle(1) lets its
        // content load.
        val page = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, request).setup().get()
        idle(1)
        return request!! to page
    }

    private fun open(type: Int, name: String, loaded: Boolean = true) {
        // A fresh LauncherActivity serves only as the origin of the jump.
        ChatGroupJumpHelper.jump(launch(), type, name)
        chat = openStarted()
        // Pass loaded = false for pages that fail to load or stay empty, since their items never
        // fill.
        if (loaded) waitFor("the page") { items().isNotEmpty() }
    }

    /** The envelope's bubble, scrolled back into sight as a user would when live messages pushed it away. */
    private fun envelopeView(id: String): View {
        val list = frag.mDatabind.recyclerView
        val holder = { list.findViewHolderForAdapterPosition(items().indexOf(red(id))) }
        waitFor("envelope $id") {
            // Scrolls only while no holder is bound, then checks again on the next round of
            // waitFor.
            if (holder() == null) list.scrollToPosition(items().indexOf(red(id))).also { advance(50) }
            holder() != null
        }
        return holder()!!.itemView.findViewById(R.id.llRed)
    }

    private fun tap(id: String) = envelopeView(id).performClick()

    /** What shows once laid out again. */
    private fun shown() = idle(1).let { texts() }

    @Test
    fun pageShowsTitleMessagesBalanceAndRetriesAFailedLoad() {
        // setProperty returns the old value, which is restored before the retry. The test expects
        // localhost port 1 to refuse the connection.
        val url = System.setProperty("walk.api.url", "http://localhost:1/")
        open(2, "同城红包群", loaded = false)
        waitFor("the error page") { texts().contains("网络连接失败") }
        assertTrue(texts().containsAll(listOf("请检查你的网络", "重试")))
        System.setProperty("walk.api.url", url)
        click("重试")
        waitFor("the page") { items().isNotEmpty() }
        // The title carries the member count in parentheses, just as group 5's Group with 120
        // shows "(120)" below.
        assertTrue(shown().containsAll(listOf("同城红包群(386)", "0.00", "抢到了", "领取红包")))
        // After a rotation the title and the earlier messages must come back.
        chat = recreate(chat)
        waitFor("the page after a rotation") { "同城红包群(386)" in texts() && "抢到了" in texts() }
        backend.chatState.run { groups[5] = ChatState.Group("幸运红包群", 2, 120).apply { messages += text("群主", "幸运红包来了") } }
        open(5, "幸运红包群")
        assertTrue(shown().containsAll(listOf("幸运红包群(120)", "幸运红包来了")))
        // This group has no messages, so its items stay empty and loaded = false is needed, but
        // the title with its count of 8 still shows.
        backend.chatState.groups[6] = ChatState.Group("安静红包群", 2, 8)
        open(6, "安静红包群", loaded = false)
        waitFor("the empty page") { "安静红包群(8)" in texts() }
    }

    @Test
    fun liveMessagesThenAnAdAndPullDownLoadsHistory() {
        // With adMsgRate 1 and appearAdMsgNum 2, the test expects one live message after a second,
        // then a second message with an ad, which makes start + 3.
        backend.chatState.groups.getValue(2).adMsgRate = 1
        backend.chatState.groups.getValue(2).appearAdMsgNum = 2
        open(2, "同城红包群")
        val start = items().size
        idle(1); waitFor("a live message") { items().size == start + 1 }
        idle(1); waitFor("the second and the ad") { items().any { it is MessageLeftADBean } }
        assertEquals(start + 3, items().size)
        // Reads SwipeRefreshLayout's private listener by reflection so a refresh can start without
        // a swipe gesture.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(frag.mDatabind.refreshLayout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // History is put at the head of the list, so item 0 is the oldest message loaded.
        waitFor("older history at the head") { items().size >= start + 6 }
        assertEquals("更早的消息 1-1", (items()[0] as MessageLeftTextBean).msg)
    }

    @Test
    fun sendToastsWhenEmptyElseShowsBubbleAndReplies() {
        open(1, "新人好礼群")
        frag.mDatabind.includeInput.root.performClick()
        click("发送")
        // Sending with an empty input adds nothing and shows a toast.
        assertEquals("请输入您想说的话", toast())
        idle(1)
        chat.findViewById<TextView>(R.id.etInput).text = "大家好"
        click("发送")
        // The user's bubble is added locally as the last item, before any reply comes back.
        assertEquals("大家好", (items().last() as MessageRightTextBean).msg)
        waitFor("the group's answer") { texts().contains("欢迎新朋友！") }
    }

    @Test
    fun envelopesCreditTheBalanceOrOpenTheResultPageAndGuard() {
        // With liveEnvelopes off no new envelopes arrive, so the list positions stay still while
        // the test taps.
        backend.chatState.liveEnvelopes = false
        open(2, "同城红包群")
        // hb3's view is fetched before hb1 is tapped, so it can be clicked at once while hb1's
        // claim is still pending, and that click is refused with a toast.
        val hb3 = envelopeView("hb3")
        tap("hb1")
        hb3.performClick()
        assertEquals("该红包领取中，请勿重复领取！", toast())
        waitFor("money arrived") { shown().contains("+0.30元") }
        click("开心收下")
        waitFor("the balance") { shown().contains("0.30") }
        idle(1); tap("hb1")
        assertEquals("该红包已领取！", toast())
        // Only the backend's copy of hb2 changes, so the app learns the new status when the tap
        // asks for it.
        backend.chatState.envelopes.getValue("hb2").status = 3
        idle(1); tap("hb2")
        assertTrue(shown().contains("观看5s广告即可到账"))
        // After the ad prompt the local bean's status becomes 5, and a later tap on it gives a
        // different toast.
        idle(3); waitFor("run out") { red("hb2").hb_status == 5 }
        idle(4); tap("hb2")
        assertEquals("该红包已领完！", toast())
        idle(1); tap("hb3")
        idle(4)
        val (request, result) = resultPage()
        assertTrue(visibleTexts(result.window.decorView).contains("1.20元"))
        result.findViewById<TextView>(R.id.tvBack).performClick()
        // The chat activity is not given the result on its own, so the result page's code and data
        // are fed back to it directly.
        shadowOf(chat).receiveResult(request, shadowOf(result).resultCode, shadowOf(result).resultIntent)
        waitFor("money arrived") { shown().contains("+1.20元") }
        // hb1's 0.30 plus hb3's 1.20 makes the backend balance 1.50.
        assertEquals("1.50", backend.chatState.moneyText())
        // Only the local bean is changed, and the next tap answers with a toast from that status.
        red("hb3").hb_status = 4
        click("开心收下"); idle(1); tap("hb3")
        assertEquals("该红包已失效！", toast())
    }

    @Test
    fun newbieEnvelopeCheckedTakenShownAndSpeedGroupCountsDown() {
        open(1, "新人好礼群")
        // The check request is answered 3000 ms late, so a second tap after idle(4) finds the
        // check still running.
        backend.chatState.delays["api/chat/newer_expire"] = 3000
        tap("newer")
        idle(4)
        tap("newer")
        assertEquals("该红包检测中，请勿重复操作！", toast())
        assertTrue(shown().contains("检测中"))
        val result = resultPage().second
        assertTrue(visibleTexts(result.window.decorView).containsAll(listOf("新人红包", "2.88元")))
        // Once taken, the newbie envelope's local status is 2.
        assertEquals(2, red("newer").hb_status)

        backend.chatState.speedExpire = 3
        open(3, "拼手速群")
        // With speedExpire 3 the label counts down and the test accepts either the 2 s or the 1 s
        // text. Once it ends, hb6 appears and hb4's expire is 0.
        waitFor("the seconds counting down") { envelopeView("hb4").findViewById<TextView>(R.id.tvStatus).text.toString() in listOf("领取红包（2s）", "领取红包（1s）") }
        waitFor("the next envelope") { items().any { it is MessageLeftRedEnvelopeBean && it.hongbao_id == "hb6" } }
        assertEquals(0, red("hb4").expire)
    }

    @Test
    fun expiredNewbieEnvelopeIsMarkedExpired() {
        backend.chatState.newerExpired = true
        open(1, "新人好礼群")
        tap("newer"); idle(4)
        // With newerExpired set, the tap leaves the envelope with status 3, and a later tap
        // answers with a toast.
        waitFor("expired") { red("newer").hb_status == 3 }
        idle(4); tap("newer")
        assertEquals("该红包已过期！", toast())
    }

    /** The balance and counts again, as a closed dialog asks. */
    private fun refresh(done: () -> Boolean) {
        // Calls the view model directly instead of closing a dialog, and waits through shown() so
        // layout settles before done is checked.
        frag.mViewModel.requestRefreshMoney()
        waitFor("the refresh") { shown().let { done() } }
    }

    @Test
    fun raffleAndWithdrawEntriesAndBack() {
        // With no cash chances left, the entry only shows a toast.
        backend.chatState.syDkNum = 0
        open(2, "同城红包群")
        click("现金打款")
        assertEquals("今日打款机会已用完，请明日再来！", toast())
        backend.chatState.syDkNum = 1
        backend.chatState.videoNum = 0
        // A chance with videoNum 0 hides the progress view, since 0 is View.VISIBLE.
        refresh { frag.mDatabind.includeMoneyWithdrawProgress.root.visibility != 0 }
        click("现金打款")
        assertEquals("暂无现金打款任务！", toast())
        backend.chatState.videoNum = 3
        backend.chatState.userVideoNum = 1
        // With 1 of 3 videos watched the progress reads 1/3, and the entry's dialog asks for 3 - 1
        // = 2 more.
        refresh { texts().contains("1/3") }
        click("现金打款")
        assertTrue(shown().containsAll(listOf("再看2个视频即可现金打款", "今日剩余打款次数：1")))
        click("知道了")
        backend.chatState.userVideoNum = 3
        refresh { texts().contains("3/3") }
        click("现金打款")
        // With 3 of 3 the entry opens NineLotteryFragment in the parent fragment manager.
        waitFor("the raffle") { frag.parentFragmentManager.fragments.any { it is NineLotteryFragment } }
        click("提现")
        waitFor("the withdraw flow") { shown().contains("账户红包余额不足") }
        click("返回")
        // Back from the withdraw flow finishes the chat activity.
        assertTrue(chat.isFinishing)
    }

    @Test
    fun lostRandomReplyNoLongerBlocksRandomMessages() {
        backend.chatState.groups.getValue(2).adMsgRate = 1
        open(2, "同城红包群")
        val start = items().size
        // The random-message request is answered 2000 ms late, so it is still loading after
        // idle(1).
        backend.chatState.delays["api/chat/random"] = 2000
        idle(1)
        assertTrue(frag.mViewModel.isRandomMessageLoading())
        // After the lost request is dropped and the delays cleared, a connectivity broadcast must
        // restart the random messages, which shows up as exactly one new item.
        frag.mViewModel.cancelOneRandomMessage()
        backend.chatState.delays.clear()
        idle(4)
        RuntimeEnvironment.getApplication().sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
        idle(1); idle(1)
        waitFor("a live message after the lost one") { items().size == start + 1 }
    }
}
