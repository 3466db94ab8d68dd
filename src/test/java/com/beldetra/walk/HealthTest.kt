/*
 * Checks the health tab of the main page and the screens it opens: the step card, the step service
 * link, the news and banner, the day target, the day detail and the health assessment with its
 * report. Steps come from the shadow step-counter sensor, or from a stub bound in place of
 * TodayStepService. The tests read the results from the visible texts, from SharedPrefs keys such
 * as "KEY_DAY_STEP" and "KEY_DAY_TARGET_STEP", and from StepRecordStore. healthTab stores the main
 * fragment in main so that a test can switch tabs and come back, which redraws the card. Prefs
 * written before healthTab is called are what the tab reads when it opens.
 */
package com.beldetra.walk

import android.app.NotificationManager
import android.content.ComponentName
import android.os.RemoteException
import android.hardware.Sensor
import com.beldetra.walk.tool.adapter.ToolDayStepAdapter
import android.hardware.SensorManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import backend.health
import com.beldetra.walk.tool.fragment.*
import com.beldetra.walk.ui.dialog.SexSelectDialog
import com.beldetra.walk.widget.WithdrawalProgressBar
import com.today.step.lib.ISportStepInterface
import com.today.step.lib.TodayStepService
import com.garrilix.common.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import unnamed.SelectCallback
import unnamed.SharedPrefs
import unnamed.StepRecordStore

/** The health tab and the screens it opens. */
class HealthTest : AppTest() {
    /**
     * Set only by healthTab; tests that call openTab(main, …) must call healthTab first.
     */
    private lateinit var main: ToolMainFragment

    private fun healthTab(): ToolMainHealthFragment {
        main = openMainPage()
        return openTab(main, 0) as ToolMainHealthFragment
    }

    private fun texts(f: Fragment) = visibleTexts(f.requireView())

    /** The step sensor reports 500 and then 500 + [steps] steps since boot. */
    private fun walk(steps: Int) {
        // Two readings are sent: 500 and then 500 + steps. The count since boot thus rises by
        // exactly steps, so walk(1200) means 1200 steps walked whatever the first reading is.
        val sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager::class.java)
        for (n in listOf(500, 500 + steps)) shadowOf(sensors).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder(sensors.getDefaultSensor(Sensor.TYPE_STEP_COUNTER), floatArrayOf(n.toFloat())).build())
    }

    /**
     * Reads the bar's private progressNum and tipText by reflection, because the report asserts on
     * the fraction drawn and the label shown.
     */
    private fun WithdrawalProgressBar.shows(): Pair<Float, String> {
        fun field(name: String) = WithdrawalProgressBar::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)
        return field("progressNum") as Float to field("tipText") as String
    }

    @Test
    fun cardShowsStepsTargetRemainderAndPercent() {
        walk(4500)
        // The default target is 6000. 4500 steps leave 6000 − 4500 = 1500 to go and fill 4500 /
        // 6000 = 75% of the ring.
        SharedPrefs.putInt("KEY_DAY_STEP", 4500)
        val tab = healthTab()
        waitFor("the service's count") { "4500" in texts(tab) }
        assertTrue(texts(tab).containsAll(listOf("/6000步", "距离目标达成还差1500步", "75%")))
        assertEquals(75f, tab.mDatabind.circularProgress.progress)
    }

    @Test
    fun pastTheTargetTheRemainderIsZeroAndTheRingFull() {
        walk(7000)
        // Past the target, the remainder is held at 0 and the ring at 100% instead of showing
        // 117%.
        SharedPrefs.putInt("KEY_DAY_STEP", 7000)
        val tab = healthTab()
        assertTrue(texts(tab).containsAll(listOf("7000", "距离目标达成还差0步", "100%")))
        assertEquals(100f, tab.mDatabind.circularProgress.progress)
    }

    @Test
    fun countedStepsReachTheCardAndAreSavedAndTheServiceGetsTheNotificationSetting() {
        // With this switch off, the started step service must post no notification, and the
        // assertion at the end of the test checks that.
        SharedPrefs.putBoolean("显示通知栏步数", false)
        val tab = healthTab()
        deliverStartedServices()
        walk(1200)
        waitFor("the polled count") { "1200" in texts(tab) }
        // Polled counts are kept in two places, the "KEY_DAY_STEP" pref and the StepRecordStore
        // record, and the test checks both.
        assertEquals(1200, SharedPrefs.getInt("KEY_DAY_STEP"))
        assertEquals(1200, StepRecordStore(tab.requireContext()).record.dayStep)
        assertTrue(shadowOf(tab.requireContext().getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
    }

    @Test
    fun aFailedStepReadKeepsTheDaysStepsAndClosingTheAppStopsTheTimer() {
        val app = RuntimeEnvironment.getApplication()
        var reads = 0
        // A step service that answers once and then fails, as one that died does.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, TodayStepService::class.java),
            object : ISportStepInterface.Stub() {
                // The first read answers 1500 and every later read throws RemoteException. The tab
                // must keep 1500 in prefs and on the card after the failed read instead of
                // resetting it.
                override fun getCurrentTimeSportStep() = if (reads++ == 0) 1500 else throw RemoteException()
                override fun getTodaySportStepArray() = "[]"
            })
        // Threads named "Timer-" that did not exist before the launch are the step polling
        // timer(s). Destroying the activity must end all of them.
        val timers = { Thread.getAllStackTraces().keys.filter { it.name.startsWith("Timer-") }.toSet() }
        val before = timers()
        // Skips the guide so that the launcher opens the main page directly.
        SharedPrefs.putBoolean("第一次导航", false)
        val launched = Robolectric.buildActivity(LauncherActivity::class.java).setup()
        waitFor("the main page") { launched.get().supportFragmentManager.fragments.isNotEmpty() }
        val tab = openTab(launched.get().supportFragmentManager.fragments[0] as ToolMainFragment, 0)
        waitFor("a failed tick") { reads >= 2 }
        assertEquals(1500, SharedPrefs.getInt("KEY_DAY_STEP"))
        assertTrue("1500" in texts(tab))
        val stepTimer = timers() - before
        launched.pause().stop().destroy()
        // isNotEmpty guards against passing with no timer at all: a timer has to have started and
        // then died.
        waitFor("the timer to stop") { stepTimer.isNotEmpty() && stepTimer.none { it.isAlive } }
    }

    @Test
    fun newsAndBannerOpenTheirPages() {
        val tab = healthTab()
        val list = tab.mDatabind.rvHealth
        // Waits for three news items and for row 1 to be laid out. Row 1 opens a WebViewActivity
        // titled with that item and loaded with its url.
        waitFor("the news") { list.adapter!!.itemCount == 3 && list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val page = openStarted<WebViewActivity>()
        assertEquals("饭后散步多久最合适", page.title)
        assertEquals(backend.health.news[1]["url"], loadedUrl(page))
        assertEquals(View.VISIBLE, tab.mDatabind.shapeImage.visibility)
        waitFor("the banner picture") { tab.mDatabind.shapeImage.drawable is androidx.core.graphics.drawable.RoundedBitmapDrawable }
        tab.mDatabind.shapeImage.performClick()
        assertEquals("健步走，从今天开始", openStarted<WebViewActivity>().title)
    }

    @Test
    fun emptyNewsAndNoBannerImageShowNeither() {
        backend.health.news.clear()
        // With no news and a blank banner image entry, the list is empty and the banner view is
        // GONE once the health data has arrived.
        backend.health.banner["im"] = ""
        val tab = healthTab()
        waitFor("the health data") { tab.mViewModel.healthResult().value != null }
        assertEquals(0, tab.mDatabind.rvHealth.adapter!!.itemCount)
        assertEquals(View.GONE, tab.mDatabind.shapeImage.visibility)
    }

    @Test
    fun dayTargetButtonsAndSeekBarChangeTheStoredGoalAndTheCard() {
        val tab = healthTab()
        tab.mDatabind.tvValue.performClick()
        val target = openScreen<ToolDayTargetFragment>()
        val root = target.requireView()
        assertTrue("6000步" in visibleTexts(root))
        // From 6000, one decrease and two increases leave 6500, so each tap changes the goal by
        // 500.
        tap(root, "减少")
        tap(root, "增加")
        tap(root, "增加")
        assertEquals(6500, SharedPrefs.readInt("KEY_DAY_TARGET_STEP", 0))
        val bar = target.mDatabind.stepSeekBar
        // Touches the track at progress 18 of max, measured inside the padding. A down and an up
        // at that point set the goal to 10000.
        val x = bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) * 18f / bar.max
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            bar.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, bar.height / 2f, 0))
        assertEquals(10000, SharedPrefs.readInt("KEY_DAY_TARGET_STEP", 0))
        waitFor("the new goal") { "10000步" in visibleTexts(root) }
        // Leaving the health tab and returning to it makes the card show the new goal. With no
        // steps walked, the remainder equals the full 10000.
        openTab(main, 1)
        openTab(main, 0)
        assertTrue(texts(tab).containsAll(listOf("/10000步", "距离目标达成还差10000步")))
    }

    @Test
    fun dayDetailShowsTodayAndTheWeek() {
        walk(1000)
        val tab = healthTab()
        waitFor("the count") { "1000" in texts(tab) }
        // The sensor reports 500 and then 3800 this time. The card must follow the new count while
        // the tab stays open.
        walk(3300)
        waitFor("the count walked on with the tab open") { "3300" in texts(tab) }
        tab.mDatabind.ivCenter.performClick()
        val detail = openScreen<ToolDayStepInfoFragment>()
        val texts = visibleTexts(detail.requireView())
        val date = java.text.SimpleDateFormat("yyyy年MM月dd日", java.util.Locale.CHINA).format(java.util.Date())
        assertTrue(texts.toString(), texts.containsAll(listOf("3300", "2.31", "140", "目标6000步", date)))
        // 3300 of the default 6000 steps is 55%. The week holds one record, so its total and its
        // single row are both 3300.
        assertEquals(55, detail.mDatabind.stepProgress.progress)
        assertEquals("近7天共3300步", detail.mDatabind.tvRecord.text.toString())
        assertEquals(3300, (detail.mDatabind.recyclerView.adapter as ToolDayStepAdapter).data.single().step)
    }

    @Test
    fun dayDetailWithoutRecordsShowsTheEmptyState() {
        healthTab().mDatabind.ivCenter.performClick()
        val detail = openScreen<ToolDayStepInfoFragment>()
        // With no records, the detail shows "暂无步数记录" and the list is empty.
        assertEquals("暂无步数记录", detail.mDatabind.tvRecord.text.toString())
        assertEquals(0, detail.mDatabind.recyclerView.adapter!!.itemCount)
    }

    @Test
    fun assessmentDialogsStoreAndShowAConfirmedChoiceOnly() {
        healthTab().mDatabind.ivRight.performClick()
        val form = openScreen<ToolHealthAssesFragment>()
        val b = form.mDatabind
        // Defaults shown before anything is stored: sex unset, 23 years, 165 cm and 60 kg.
        assertEquals(listOf("未设置", "23岁", "165cm", "60kg"), listOf(b.sexText, b.ageText, b.heightText, b.weightText).map { it.text.toString() })
        for (row in listOf(b.ageLayout, b.sexLayout)) {
            row.performClick()
            // Closing each popup with ivClose leaves the text and the stored age unchanged; the
            // age pref stays "".
            popupTap(form.requireActivity(), R.id.ivClose)
        }
        assertEquals(listOf("未设置", "23岁"), listOf(b.sexText, b.ageText).map { it.text.toString() })
        assertEquals("", SharedPrefs.getString("年龄nav", ""))
        for (row in listOf(b.sexLayout, b.ageLayout, b.heightLayout, b.weightLayout)) {
            row.performClick()
            // Only the sex popup needs a pick (iv_girle) before okbtn. The other popups confirm
            // their current wheel value, and the age then shows 28岁.
            if (row == b.sexLayout) popupTap(form.requireActivity(), R.id.iv_girle)
            popupTap(form.requireActivity(), R.id.okbtn)
        }
        assertEquals(listOf("女", "28岁", SharedPrefs.getString("身高nav", "") + "cm", SharedPrefs.getString("体重nav", "") + "kg"),
            listOf(b.sexText, b.ageText, b.heightText, b.weightText).map { it.text.toString() })
        val calls = mutableListOf<String>()
        val sex = SexSelectDialog(form.requireActivity(), object : SelectCallback {
            override fun onConfirm() { calls += "confirm" }
            override fun onCancel() { calls += "cancel" }
        })
        // okbtn must reach onConfirm and ivClose must reach onCancel, in that order, each through
        // a fresh show().
        for (button in listOf(R.id.okbtn, R.id.ivClose)) sex.show().findViewById<View>(button).performClick()
        assertEquals(listOf("confirm", "cancel"), calls)
        b.healthAssessBtn.performClick()
        assertTrue(openScreen<Fragment>() is ToolHealthReportFragment)
    }

    private fun openReport(): ToolHealthReportFragment {
        healthTab().mDatabind.ivRight.performClick()
        openScreen<ToolHealthAssesFragment>().mDatabind.healthAssessBtn.performClick()
        return openScreen()
    }

    @Test
    fun reportShowsHeightWeightAndBmiFromTheStoredValuesWithTheBmiClamped() {
        // Never set, the weight is the form's 60 kg in the report too.
        assertEquals(0.25f to "60kg", openReport().mDatabind.dialogNewThreeProgress2.shows())
        // Height maps to (h − 60) / 140, so 170 gives about 0.786, and weight maps to (w − 30) /
        // 120, so 65 gives about 0.292. The BMI is clamped to 13–32: 150 kg at 160 cm, about 58.6,
        // shows "32.00" at 1, and 40 kg at 200 cm, 10, shows "13.00" at 0. On those ends, 22.49
        // sits at about 0.4995, which the 0.01 tolerance accepts as 0.5.
        for ((h, w, bmi) in listOf(Triple("170.0", "65.0", 0.5f to "22.49"), Triple("160", "150", 1f to "32.00"), Triple("200", "40", 0f to "13.00"))) {
            SharedPrefs.put("身高nav", h)
            SharedPrefs.put("体重nav", w)
            val b = openReport().mDatabind
            assertEquals((h.toFloat() - 60) / 140 to "${h}cm", b.dialogNewThreeProgress.shows())
            assertEquals((w.toFloat() - 30) / 120 to "${w}kg", b.dialogNewThreeProgress2.shows())
            assertEquals(bmi.second, b.dialogNewThreeProgress23.shows().second)
            assertEquals(bmi.first, b.dialogNewThreeProgress23.shows().first, 0.01f)
        }
    }
}
