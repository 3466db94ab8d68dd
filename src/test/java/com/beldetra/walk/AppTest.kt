/*
 * Serves as the Robolectric base for the app's UI tests. Before each test it starts a WalkBackend,
 * adds a step-counter sensor, creates TodayStepService and makes bindService hand out that same
 * service's binder. After each test it stops both. Helpers launch activities, idle the main looper
 * until a condition holds, tap views by their text, and read popups, loaded URLs and visible
 * texts. Activities opened through openStarted are recorded in started, which comeBack and
 * recreate rely on.
 */
package com.beldetra.walk

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Rect
import android.hardware.Sensor
import android.hardware.SensorManager
import org.robolectric.shadows.ShadowSensor
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.core.BasePopupView
import android.os.Looper
import androidx.fragment.app.Fragment
import com.beldetra.walk.tool.fragment.ToolMainFragment
import com.today.step.lib.TodayStepService
import unnamed.SharedPrefs
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import backend.WalkBackend
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController

/** Runs each test against a fresh backend stand-in, starting the app as a user would. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    /**
     * Subclasses change its config and state before launching, so the app reads those values on
     * its first requests.
     */
    lateinit var backend: WalkBackend

    /** The device's step counter service, as the app binds it. */
    lateinit var stepService: TodayStepService
    private lateinit var stepServiceControl: ServiceController<TodayStepService>
    /**
     * Maps each activity opened through openStarted or recreate to its controller. comeBack throws
     * for an activity missing here, and recreate fails on the null.
     */
    private val started = mutableMapOf<Activity, ActivityController<*>>()

    @Before
    fun startBackend() {
        backend = WalkBackend().start()
        val app = RuntimeEnvironment.getApplication()
        // The sensor is registered before the service is created, so it is already present when
        // the service's onCreate runs.
        shadowOf(app.getSystemService(SensorManager::class.java)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER))
        stepServiceControl = Robolectric.buildService(TodayStepService::class.java).create()
        stepService = stepServiceControl.get()
        // Any bindService to this component then connects to the binder of the service the tests
        // hold, not to a new instance.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, TodayStepService::class.java), stepService.onBind(Intent(app, TodayStepService::class.java)))
    }

    @After
    fun stopBackend() {
        backend.stop()
        stepServiceControl.destroy()
    }

    /** Lets the main looper run, network answers included, until [done] holds. */
    fun waitFor(what: String = "condition", timeoutMs: Long = 8000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // Runs every main-looper task that is due, including answers posted by network
            // threads.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            // The real sleep gives background threads time to post, and the default 8000 ms allows
            // roughly several hundred rounds.
            Thread.sleep(10)
        }
    }

    fun launch(): LauncherActivity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()

    /** Starts the app past the guide and returns its main page. */
    fun openMainPage(): ToolMainFragment {
        // Written before launch because the launcher reads this flag while it starts.
        SharedPrefs.putBoolean("第一次导航", false)
        val activity = launch()
        waitFor("the main page") { activity.supportFragmentManager.fragments.isNotEmpty() }
        // Assumes the first fragment is the main page; the cast fails if the launcher shows
        // anything else.
        return activity.supportFragmentManager.fragments[0] as ToolMainFragment
    }

    /** Taps the main page's tab [index] and returns its page once shown. */
    fun openTab(main: ToolMainFragment, index: Int): Fragment {
        (main.mDatabind.magicIndicator.navigator!!.getChildAt(index)).performClick()
        // Fragments are tagged "f" plus the index, so tab 2 waits for "f2" to have a view.
        waitFor("tab $index") { main.childFragmentManager.findFragmentByTag("f$index")?.view != null }
        return main.childFragmentManager.findFragmentByTag("f$index")!!
    }

    /** Opens the activity the app last started, as the system would. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> openStarted(): T {
        // nextStartedActivity consumes the intent, so each started activity can be opened only
        // once.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            ?: throw AssertionError("no activity was started")
        val type = Class.forName(intent.component!!.className) as Class<T>
        // The controller is recorded so that comeBack and recreate can later drive this activity's
        // lifecycle.
        return Robolectric.buildActivity(type, intent).setup().also { started[it.get()] = it }.get()
    }

    /** [activity] comes to the front again, as after the screen it opened closes. */
    fun comeBack(activity: Activity) {
        // Running pause then resume calls onResume again, and waitFor { true } idles the looper
        // once so the work it posts runs.
        started.getValue(activity).pause().resume()
        waitFor { true }
    }

    /** [activity] built anew with its saved state, as after a rotation. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> recreate(activity: T): T = started.remove(activity)!!.recreate().also { started[it.get()] = it }.get() as T

    /** Opens the screen the app last started in its one-fragment host. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Fragment> openScreen(): T = openStarted<BaseReplaceFragmentActivity>().supportFragmentManager.findFragmentById(R.id.fragment_container) as T

    /** Taps the view under [root] showing [text] (text or content description), or its clickable parent. */
    fun tap(root: View, text: String) {
        val found = ArrayList<View>()
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT or View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        var view = found.firstOrNull { it.isShown } ?: throw AssertionError("nothing shows $text")
        // Climbs from the match to the first ancestor with a click listener. A TextView inside a
        // clickable row gets its row clicked, and without any listener the topmost view is
        // clicked.
        while (!view.hasOnClickListeners() && view.parent is View) view = view.parent as View
        view.performClick()
        waitFor { true }
    }

    /** Taps the view [id] of the popup shown over [activity]. */
    fun popupTap(activity: Activity, id: Int) = popup(activity).findViewById<View>(id).performClick()

    /** The address a WebViewActivity loaded. */
    fun loadedUrl(page: Activity): String? =
        shadowOf((page.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(1) as android.webkit.WebView).lastLoadedUrl

    /** Delivers the services the app started to the step service, as the system would. */
    fun deliverStartedServices() = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedService }
        .forEach { stepService.onStartCommand(it, 0, 1) }

    /** The popup shown over [activity]'s content. */
    fun popup(activity: Activity): BasePopupView {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // Takes the last BasePopupView among the content's children, which is the one drawn on
        // top; throws when none is shown.
        return (0 until content.childCount).map { content.getChildAt(it) }.last { it is BasePopupView } as BasePopupView
    }

    companion object {
        /** Texts of the TextViews a user can see under [root]. */
        fun visibleTexts(root: View): List<String> = when {
            // A hidden view contributes nothing and neither do its children.
            !root.isShown -> emptyList()
            // A TextView counts only if its text is not blank and some part of it lies on screen.
            root is TextView -> listOfNotNull(root.text?.toString()?.takeIf { it.isNotBlank() && root.getGlobalVisibleRect(Rect()) })
            root is ViewGroup -> (0 until root.childCount).flatMap { visibleTexts(root.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
