/*
 * Finds what a Robolectric test can see and touch across the activity window and every showing
 * dialog window, and builds taps and waits on top of that. shownRoots lists the windows in show
 * order, and shownTexts reads their visible texts. topText searches one hierarchy last child
 * first, so the view drawn on top wins, while tapText searches the roots newest first.
 * hostActivity sets the config and ad fills before the activity is built.
 */
package com.beldetra.walk

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.garrilix.common.bean.AppConfigBean
import com.google.gson.Gson
import org.robolectric.Robolectric
import unnamed.AppConfigModel
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The roots a user sees: the activity's window and every dialog window shown. */
fun shownRoots(activity: Activity): List<View> =
    listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }

fun shownTexts(activity: Activity) = shownRoots(activity).flatMap { AppTest.visibleTexts(it) }

/** The last shown view reading [text] (the topmost one, for texts several screens carry). */
fun topText(root: View, text: String): View? =
    (root as? ViewGroup)?.let { g -> (g.childCount - 1 downTo 0).firstNotNullOfOrNull { topText(g.getChildAt(it), text) } }
        ?: root.takeIf { it is TextView && it.isShown && it.text.toString() == text }

fun AppTest.tapText(activity: Activity, text: String) {
    waitFor(text) { shownTexts(activity).contains(text) }
    // Roots are reversed so the most recently shown dialog is searched before the activity window.
    shownRoots(activity).reversed().firstNotNullOf { topText(it, text) }.performClick()
    waitFor { true }
}

fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** Watches the reward video the ad stand-in shows over the activity to its end. */
fun AppTest.watchVideo(activity: Activity) {
    waitFor("the video") { topText(activity.window.decorView, "激励视频广告") != null }
    topText(activity.window.decorView, "关闭")!!.performClick()
    waitFor { true }
}

/** A plain host activity, with the app config [config] (JSON) in force and the ad stand-in's fills reset. */
fun hostActivity(config: String = "{}"): FragmentActivity {
    // Set before the activity is built, so its setup already runs under this config.
    AppConfigModel.mAppConfigBean = Gson().fromJson(config, AppConfigBean::class.java)
    adsdk.AdSdk.reset()
    return Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
}
