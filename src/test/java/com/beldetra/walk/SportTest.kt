/*
 * Drives the sport tab end to end: the ranking and slogans, the weight dialogs, a sport's overview
 * screen, a timed workout through to its result, the records and rank lists, and the weight
 * history. Most tests start from sportTab, which opens the main page once per test and switches to
 * tab 1; screens opened from there are taken with openScreen. Workouts run on the main looper's
 * virtual clock, so every time step is an explicit advance. press sends real touch events so the
 * finish button's hold gesture is exercised, and results are checked on screen and in the
 * backend's stored records.
 */
package com.beldetra.walk

import android.graphics.Canvas
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.beldetra.walk.databinding.ToolFragmentMainSportBinding
import com.beldetra.walk.tool.fragment.*
import com.garrilix.common.model.walk.ToolWalkSportRankModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import unnamed.SharedPrefs
import backend.sportRecords

/** The sport tab and the screens it opens. */
class SportTest : AppTest() {
    /**
     * Holds the main page for one test. JUnit builds a new instance per test, so each test opens
     * its own page, and the weight history test sets it from the guide instead.
     */
    private lateinit var main: ToolMainFragment

    private fun sportTab(): ToolMainSportFragment {
        // Opening the main page only while unset keeps repeated sportTab calls on one page instead
        // of starting a new one each time.
        if (!::main.isInitialized) main = openMainPage()
        return openTab(main, 1) as ToolMainSportFragment
    }


    /** Picks a sport on the tab and starts it; returns the workout screen. */
    private fun startWorkout(pick: (ToolFragmentMainSportBinding) -> View): ToolStartSportFragment {
        pick(sportTab().mDatabind).performClick()
        // The picked sport's overview screen opens first, and tapping 开始 there opens the workout
        // screen returned below.
        tap(openScreen<ToolSportTypeFragment>().requireView(), "开始")
        return openScreen()
    }

    /** Presses the finish button through the window, as a finger does, and lets go after [holdMs]. */
    private fun press(workout: ToolStartSportFragment, holdMs: Long) {
        val button = workout.mDatabind.btnStart
        val at = IntArray(2).also { button.getLocationInWindow(it) }
        // The touch point is the button's centre in window coordinates: a 200 by 100 button at
        // (40, 600) gives (140, 650).
        val (x, y) = at[0] + button.width / 2f to at[1] + button.height / 2f
        // Dispatching at the root rather than on the button sends the event through hit testing,
        // as a real finger would.
        button.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        // Robolectric plays a started animation through at the next idle, so a quick tap lets go before one.
        if (holdMs > 0) advance(holdMs)
        // The up event's time equals holdMs, so the gesture reports a hold of exactly that length.
        button.rootView.dispatchTouchEvent(MotionEvent.obtain(0, holdMs, MotionEvent.ACTION_UP, x, y, 0))
        advance(100)
    }

    /** Holds the finish button until the result screen opens. */
    private fun finish(workout: ToolStartSportFragment): ToolSportResultFragment {
        // A 3500 ms hold finishes the workout; the workout test shows that a release at 0 ms
        // leaves it running.
        press(workout, 3500)
        return openScreen()
    }

    @Test
    fun tabShowsTheTopThreeAndNextCyclesTheSlogansAndWraps() {
        val tab = sportTab()
        val root = tab.requireView()
        // The tab shows the top three names of the ranking and starts on the last slogan of the
        // cycle below.
        waitFor("the ranking") { visibleTexts(root).containsAll(listOf("晨跑小王", "快乐骑行", "走遍天下", "生命在于运动，坚持就是胜利")) }
        waitFor("the avatars") { listOf(tab.mDatabind.pentagonOne, tab.mDatabind.pentagonTwo, tab.mDatabind.pentagonThree).all { it.drawable != null } }
        // Three taps walk the slogans in order, and the third returns to the one shown at the
        // start, so the list wraps.
        for (slogan in listOf("每天一万步，健康跟我走", "迈开腿，管住嘴", "生命在于运动，坚持就是胜利")) {
            tap(root, "换一句")
            assertTrue(slogan, slogan in visibleTexts(root))
        }
    }

    @Test
    fun weightDialogsStoreAndShowTheWeightsAndSendTheWeight() {
        // The stored weight 70 and target 65 must appear on the tab before any dialog is used.
        SharedPrefs.put("体重nav", "70")
        SharedPrefs.put("体重nav目标", "65")
        val b = sportTab().mDatabind
        waitFor { b.tvStart.text.toString() == "70" && b.tvEnd.text.toString() == "65" }
        b.llFirst.performClick()
        // Confirming the dialog untouched stores 45, not the stored 70, and the same value reaches
        // the backend as its only weight record.
        popupTap(main.requireActivity(), R.id.okbtn)
        val weight = SharedPrefs.getString("体重nav", "")
        assertEquals(45f, weight.toFloat())
        waitFor("the saved weight") { b.tvStart.text.toString() == weight && backend.weights.isNotEmpty() }
        assertEquals(45f, backend.weights.single()["weight"]!!.toFloat())
        b.llSecond.performClick()
        // Closing with the close icon must leave the target key unchanged.
        popupTap(main.requireActivity(), R.id.ivClose)
        assertEquals("a closed dialog keeps the target", "65", SharedPrefs.getString("体重nav目标", ""))
        b.llSecond.performClick()
        popupTap(main.requireActivity(), R.id.okbtn)
        waitFor("the target") { b.tvEnd.text.toString() == SharedPrefs.getString("体重nav目标", "") }
        assertEquals(45f, b.tvEnd.text.toString().toFloat())
    }

    @Test
    fun sportTypeScreenShowsItsTitleAndTotalAndBackClosesIt() {
        sportTab().mDatabind.ivThird.performClick()
        val screen = openScreen<ToolSportTypeFragment>()
        // A fresh run has no rides, so the total reads 0.00.
        waitFor("the total") { visibleTexts(screen.requireView()).containsAll(listOf("骑行", "累计骑行距离", "0.00")) }
        (screen.mDatabind.inTitle.titleBar as ViewGroup).getChildAt(0).performClick()
        assertTrue(screen.requireActivity().isFinishing)
    }

    @Test
    fun workoutCountsDownTimesPausesResumesAndFinishesIntoTheResult() {
        val workout = startWorkout { it.ivFirst }
        val root = workout.requireView()
        val b = workout.mDatabind
        // The countdown reads 2 after 700 ms, 1 after 1650 ms and GO after 2600 ms.
        for ((ms, text) in listOf(700L to "2", 950L to "1", 950L to "GO")) {
            advance(ms)
            assertTrue(text, text in visibleTexts(root))
        }
        // At 4000 ms from the start the clock first reads one second.
        advance(1400)
        assertEquals("00:00:01", b.tvTime.text.toString())
        advance(58_000)
        assertEquals("00:00:59", b.tvTime.text.toString())
        advance(1000)
        // At one minute the first sport shows distance 0.17 and energy 10.
        assertEquals(listOf("00:01:00", "0.17", "10"), listOf(b.tvTime, b.tvLength, b.tvKcal).map { it.text.toString() })
        tap(root, "暂停")
        advance(5000)
        assertEquals("00:01:00", b.tvTime.text.toString())
        tap(root, "继续")
        // Only 500 ms after resuming, the clock already reads 00:01:01.
        advance(500)
        assertEquals("00:01:01", b.tvTime.text.toString())
        // 61 s plus 3539 s is 3600 s, so the clock reaches exactly one hour.
        advance(3539_000)
        assertEquals("01:00:00", b.tvTime.text.toString())
        tap(root, "暂停")
        // While paused, a press released at once must not finish the workout, even after 3000 ms
        // more.
        press(workout, 0)
        advance(3000)
        assertTrue("an early release keeps the workout", workout.isResumed && !workout.requireActivity().isFinishing)
        val result = finish(workout).mDatabind
        // Drawing the button after the hold shows its ring arc painted white, the full ring.
        val drawn = Canvas().also { b.btnStart.draw(it) }
        assertEquals("the full ring shows", Color.WHITE, shadowOf(drawn).getDrawnArc(0).paint.color)
        assertTrue(workout.requireActivity().isFinishing)
        // The result copies the workout's last distance, time and energy, with type 行走 for the
        // first sport.
        assertEquals(listOf("行走", b.tvLength.text, b.tvTime.text, b.tvKcal.text).map { it.toString() },
            listOf(result.tvType, result.tvLength, result.tvTime, result.tvKcal).map { it.text.toString() })
        // Both times use the same format, so string order matches time order.
        assertTrue(result.tvStartTime.text.toString() < result.tvEndTime.text.toString())
        waitFor("the saved workout") { backend.sportRecords.singleOrNull()?.get("time") == "01:00:00" }
    }

    @Test
    fun recordsShowTotalsAndMonthsFilterByTypeAndOpenAMonth() {
        // The second sport is running, and 10 s are timed before finishing.
        val workout = startWorkout { it.ivSecond }
        advance(10_000)
        val length = finish(workout).mDatabind.tvLength.text.toString()
        waitFor("the saved workout") { backend.sportRecords.size == 1 }
        assertEquals(listOf("跑步", length), backend.sportRecords.single().let { listOf(it["type"], it["len"]) })
        tap(sportTab().requireView(), "查看全部")
        val records = openScreen<ToolSportsFragment>()
        val root = records.requireView()
        waitFor("the month") { records.mDatabind.recyclerView.adapter?.itemCount == 1 }
        assertTrue(visibleTexts(root).containsAll(listOf("所有运动", length)))
        records.mDatabind.typeView.performClick()
        // Filtering by 步行 hides the running month and shows the empty state; choosing 跑步 again
        // brings it back.
        tap(popup(records.requireActivity()), "步行")
        waitFor("the empty state") { "暂无运动记录" in visibleTexts(root) }
        records.mDatabind.typeView.performClick()
        tap(popup(records.requireActivity()), "跑步")
        waitFor("the month again") { "暂无运动记录" !in visibleTexts(root) && records.mDatabind.recyclerView.findViewHolderForAdapterPosition(0) != null }
        records.mDatabind.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = openScreen<ToolSportDetailListFragment>()
        // Locale.US keeps the digits ASCII whatever the default locale is, so the string can match
        // the detail list's month title.
        val month = java.text.SimpleDateFormat("yyyy-MM", java.util.Locale.US).format(java.util.Date())
        assertTrue("$month 跑步" in visibleTexts(detail.requireView()))
        // 返回 is tapped on the records root while the detail screen is on top, and it closes the
        // records activity.
        tap(root, "返回")
        assertTrue(records.requireActivity().isFinishing)
        sportTab().mDatabind.ivSecond.performClick()
        val type = openScreen<ToolSportTypeFragment>()
        // The running overview now totals the saved workout's distance.
        waitFor("the running total") { length in visibleTexts(type.requireView()) }
    }

    @Test
    fun rankScreenListsTheRanking() {
        tap(sportTab().requireView(), "查看排行")
        val rank = openScreen<ToolSportRankFragment>()
        // The rank screen lists all five entries, in the order the test expects below.
        waitFor("the ranking") { rank.mDatabind.recyclerView.adapter!!.itemCount == 5 }
        val names = (rank.mDatabind.recyclerView.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data
            .map { (it as ToolWalkSportRankModel.Rank).uname }
        assertEquals(listOf("晨跑小王", "快乐骑行", "走遍天下", "健身达人", "慢慢走"), names)
    }

    @Test
    fun weightHistoryListsTheGuidesWeightAndRecordsANewOne() {
        val guide = launch()
        waitFor("the guide") { guide.supportFragmentManager.fragments.isNotEmpty() }
        (guide.supportFragmentManager.fragments[0] as ToolNavigationFragment).mDatabind.shapeButtonInto.performClick()
        main = openScreen()
        waitFor("the guide's weight") { backend.weights.size == 1 }
        tap(sportTab().requireView(), "体重记录")
        val history = openScreen<ToolWeightHistoryFragment>()
        val b = history.mDatabind
        val today = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(java.util.Date())
        waitFor("the list") { today in visibleTexts(history.requireView()) }
        assertEquals(View.INVISIBLE, b.emptyLayout.visibility)
        b.historyButton.performClick()
        popupTap(history.requireActivity(), R.id.okbtn)
        // After a new record, the list's single item carries two kg texts.
        waitFor("the refreshed list") { visibleTexts(b.recordRecyclerView).count { it.endsWith("kg") } == 2 }
        assertEquals(1, b.recordRecyclerView.adapter!!.itemCount)
        // The title shows the current weight stored by the dialog.
        assertEquals(SharedPrefs.getString("体重nav", ""), b.titleText.text.toString())
        b.addButton.performClick()
        popupTap(history.requireActivity(), R.id.okbtn)
        assertNotNull(SharedPrefs.getString("体重nav目标", null))
        assertEquals(SharedPrefs.getString("体重nav目标", ""), b.weightTargetText.text.toString())
    }
}
