/*
 * Drives the first-run guide and the main page through a launched LauncherActivity, using only
 * taps, finger-like drags and the values the guide stores under its "nav" keys. openGuide launches
 * the app and returns the activity together with its first fragment, which on a first start must
 * be the ToolNavigationFragment. The tests then act on that fragment's binding and check
 * SharedPrefs, drawables and the pager page. The later tests check what happens when the guide is
 * left: the activity finishes, the stored weight is sent, and ToolMainFragment shows its tabs.
 */
package com.beldetra.walk

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.beldetra.walk.tool.fragment.ToolMainFragment
import com.beldetra.walk.tool.fragment.ToolNavigationFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import unnamed.SharedPrefs

/** The start, the first-run guide and the main page. */
class GuideTest : AppTest() {

    /**
     * Holds only while the guide is the first screen; once "第一次导航" is stored as false, the first
     * fragment is not a ToolNavigationFragment and the cast throws.
     */
    private fun openGuide(): Pair<LauncherActivity, ToolNavigationFragment> {
        val activity = launch()
        waitFor("the guide") { activity.supportFragmentManager.fragments.isNotEmpty() }
        return activity to activity.supportFragmentManager.fragments[0] as ToolNavigationFragment
    }

    /** A slow horizontal or vertical drag by [dx], [dy] pixels, as a finger would do it. */
    private fun drag(view: View, dx: Float, dy: Float) {
        // All events share this down time, and each event time is offset from it, so the gesture
        // spans 2.75 s and reads as slow rather than as a fling.
        val start = SystemClock.uptimeMillis()
        val x = view.width / 2f
        val y = view.height / 2f
        fun send(action: Int, t: Long, fx: Float, fy: Float) =
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + t, action, fx, fy, 0))
        send(MotionEvent.ACTION_DOWN, 0, x, y)
        // Ten moves at 250 ms steps, each adding a tenth of the distance. For dx = 100 the finger
        // passes x + 10, x + 20 … x + 100, and the up event lands on the end point.
        for (i in 1..10) send(MotionEvent.ACTION_MOVE, i * 250L, x + dx * i / 10, y + dy * i / 10)
        send(MotionEvent.ACTION_UP, 2750, x + dx, y + dy)
        waitFor { true }
    }

    @Test
    fun firstStartShowsTheGuideAndALaterStartTheMainPage() {
        val (activity, guide) = openGuide()
        // On the guide this control finishes the launcher and stores "第一次导航" as false, so a second
        // launch goes straight to ToolMainFragment.
        guide.mDatabind.shapeTextView.performClick()
        waitFor { true }
        assertTrue(activity.isFinishing)
        assertFalse(SharedPrefs.getBoolean("第一次导航", true))
        val again = launch()
        waitFor("the main page") { again.supportFragmentManager.fragments.isNotEmpty() }
        assertTrue(again.supportFragmentManager.fragments[0] is ToolMainFragment)
    }

    @Test
    fun sexPageStoresTheChoiceAndSwapsTheImages() {
        val (_, guide) = openGuide()
        val boy = guide.mDatabind.navigationViewPager.findViewById<ImageView>(R.id.iv_boy)
        val girl = guide.mDatabind.navigationViewPager.findViewById<ImageView>(R.id.iv_girle)
        girl.performClick()
        assertEquals("女", SharedPrefs.getString("性别nav", ""))
        // The test reads the resource each drawable was created from: choosing one sex gives it
        // the highlighted icon and the other its normal one.
        assertEquals(R.mipmap.girlicon, shadowOf(girl.drawable).createdFromResId)
        assertEquals(R.mipmap.boy_nomal, shadowOf(boy.drawable).createdFromResId)
        boy.performClick()
        assertEquals("男", SharedPrefs.getString("性别nav", ""))
        assertEquals(R.mipmap.boyicon, shadowOf(boy.drawable).createdFromResId)
    }

    @Test
    fun ageWheelAndRulersStoreTheirValues() {
        val (_, guide) = openGuide()
        val pager = guide.mDatabind.navigationViewPager
        // The age starts at 26. Dragging up by two fifths of the wheel's height moves it to 28,
        // both in prefs and in tv_age_navg.
        assertEquals("26", SharedPrefs.getString("年龄nav", ""))
        val wheel = pager.findViewById<View>(R.id.wv_number)!!
        drag(wheel, 0f, -wheel.height * 2 / 5f)
        assertEquals("28", SharedPrefs.getString("年龄nav", ""))
        assertEquals("28", pager.findViewById<TextView>(R.id.tv_age_navg).text.toString())

        val weight = pager.findViewById<View>(R.id.rulerView2)!!
        // One ruler mark is taken as 10 dp in pixels. Dragging the weight ruler left by 7 marks
        // gives 52.0, and dragging the height ruler right by 5 marks gives 160.0.
        val step = weight.resources.displayMetrics.density * 10
        drag(weight, -7 * step, 0f)
        assertEquals("52.0", SharedPrefs.getString("体重nav", ""))
        assertEquals("52.0", pager.findViewById<TextView>(R.id.tv_weight_navg).text.toString())
        drag(pager.findViewById<View>(R.id.rulerView)!!, 5 * step, 0f)
        assertEquals("160.0", SharedPrefs.getString("身高nav", ""))
        assertEquals("160.0", pager.findViewById<TextView>(R.id.tv_height_indio).text.toString())
    }

    @Test
    fun startButtonMovesPageByPageAndTheLastPageOffersEnter() {
        val (_, guide) = openGuide()
        val binding = guide.mDatabind
        binding.shapeButton.performClick()
        waitFor { binding.navigationViewPager.currentItem == 1 }
        // The enter button stays invisible until the pager reaches page 2, the last page. There it
        // replaces shapeButton and reads "进入" followed by the app name.
        assertEquals(View.INVISIBLE, binding.shapeButtonInto.visibility)
        binding.shapeButton.performClick()
        waitFor { binding.navigationViewPager.currentItem == 2 }
        assertEquals(View.VISIBLE, binding.shapeButtonInto.visibility)
        assertEquals(View.INVISIBLE, binding.shapeButton.visibility)
        assertEquals("进入" + guide.getString(R.string.app_name), binding.shapeButtonInto.text.toString())
    }

    @Test
    fun enterOpensTheMainPageAndSendsTheStoredWeight() {
        val (activity, guide) = openGuide()
        // The stored "52" reaches the backend as "52.0", so the weight is sent as a float on
        // entering.
        SharedPrefs.put("体重nav", "52")
        guide.mDatabind.shapeButtonInto.performClick()
        assertTrue(activity.isFinishing)
        waitFor("the weight record") { backend.weights.isNotEmpty() }
        assertEquals("52.0", backend.weights.single()["weight"])
        val main = openStarted<BaseReplaceFragmentActivity>()
        val page = main.supportFragmentManager.fragments.single() as ToolMainFragment
        // Expects exactly three tabs, matching the three pages in the view pager's adapter.
        val tabs = page.mDatabind.magicIndicator.navigator!!
        assertEquals(listOf("健康", "运动", "我的"), visibleTexts(tabs))
        assertEquals(3, page.mDatabind.viewPager.adapter!!.itemCount)
    }

    @Test
    fun topBarImageLeavesTheMainPage() {
        val page = openMainPage()
        // The first child of the top bar container is the image whose click finishes the hosting
        // activity.
        page.mDatabind.container.getChildAt(0).performClick()
        assertTrue(page.requireActivity().isFinishing)
    }
}
