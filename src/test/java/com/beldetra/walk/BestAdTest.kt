/*
 * Checks BestInterFullSplashAdPresenter.showBestAd against the splash and interstitial fills set
 * in AdSdk. Each callback is recorded as a string such as "success 1 20". The assertions pair type
 * 1 with the splash fill, type 2 with the interstitial and type 0 with nothing shown. Each test
 * starts the app through the launcher with ads on or off in the backend config.
 */
package com.beldetra.walk

import adsdk.AdSdk
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garrilix.ad.msdk.presenter.BestInterFullSplashAdPresenter
import com.garrilix.common.app.App
import com.garrilix.group.RewardMainActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import unnamed.ClickUtil
import java.time.Duration

/** The view under [root] showing [text], shown or not. */
fun findText(root: View, text: String): View? = when {
    // Matches the whole text exactly and searches depth-first without checking visibility.
    root is TextView && root.text.toString() == text -> root
    root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { findText(root.getChildAt(it), text) }
    else -> null
}

/** The better-paying of a splash and an interstitial-full ad is shown. */
class BestAdTest : AppTest() {
    /**
     * Holds the kind, the type and, for success, the ecpm, in the order the callbacks arrive.
     */
    private val events = mutableListOf<String>()
    private val callback = object : BestInterFullSplashAdPresenter.ShowCallback {
        override fun onAdShow(type: Int) { events += "show $type" }
        override fun onAdSkip(type: Int) { events += "skip $type" }
        override fun onAdFail(type: Int) { events += "fail $type" }
        override fun onAdSuccess(type: Int, ecpm: String?) { events += "success $type $ecpm" }
    }

    @Before
    fun resetAds() = AdSdk.reset()

    private fun start(adsOn: Boolean = true): Activity {
        // Set before launch because the app reads the config while starting; true turns every ad
        // off.
        backend.config.addProperty("is_close_all_ad", !adsOn)
        val activity = launch()
        // With ads on the launcher finishes; with them off it shows its own fragments.
        waitFor("the start") { activity.isFinishing || activity.supportFragmentManager.fragments.isNotEmpty() }
        // With ads on the start hands over to the reward UI's host.
        return if (activity.isFinishing) openStarted<RewardMainActivity>() else activity
    }

    /** Shows the best ad for splash [splash] and interstitial [inter] answers; returns the first report. */
    private fun show(activity: Activity, splash: String, inter: String): String {
        AdSdk.setFill(AdSdk.SPLASH, splash)
        AdSdk.setFill(AdSdk.INTER_FULL, inter)
        // Cleared so that first() is this call's report and not an earlier one.
        events.clear()
        // A tap of an earlier test (the clock restarts per test) or of this one is a second ago.
        ClickUtil.canClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        BestInterFullSplashAdPresenter.getInstance(activity).showBestAd(activity, "test", callback)
        // Waits only for the first callback; later ones such as skip arrive after the view is
        // tapped.
        waitFor("a report") { events.isNotEmpty() }
        return events.first()
    }

    private fun tap(activity: Activity, text: String) = findText(activity.window.decorView, text)!!.let {
        ((it.parent as ViewGroup).getChildAt(1)).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun higherEcpmIsShownAndATieGoesToTheInterstitial() {
        val activity = start()
        // The splash's 20 beats 10.5, so type 1 succeeds at once, and its close reports skip 1.
        assertEquals("success 1 20", show(activity, "20", "10.5"))
        tap(activity, "开屏广告")
        assertEquals(listOf("success 1 20", "skip 1"), events)

        // The interstitial's 30 beats 20: it reports show 2 first, and success 2 30 only after it
        // is closed.
        assertEquals("show 2", show(activity, "20", "30"))
        tap(activity, "插屏广告")
        waitFor("the close") { events.size == 2 }
        assertEquals("success 2 30", events[1])

        // At 12.5 against 12.5 the tie reports show 2, the interstitial.
        assertEquals("show 2", show(activity, "12.5", "12.5"))
    }

    @Test
    fun oneSidedLoadsShowWhatLoadedAndBothFailingReportsFailure() {
        val activity = start()
        // A splash without a price that loaded alone is shown.
        assertEquals("success 1 null", show(activity, "", AdSdk.NO_FILL))
        // The splash fails and the interstitial with 8 loads, so type 2 is shown.
        assertEquals("show 2", show(activity, AdSdk.NO_FILL, "8"))
        // With both failing, the report is fail with type 0.
        assertEquals("fail 0", show(activity, AdSdk.NO_FILL, AdSdk.NO_FILL))
    }

    @Test
    fun allAdsOffReportsSuccessWithTypeZero() {
        val activity = start(adsOn = false)
        assertEquals(true, App.mApp.isCloseAllAd())
        // With ads off the fills are ignored: success 0 0 comes back and no splash label is ever
        // drawn.
        assertEquals("success 0 0", show(activity, "20", "10"))
        assertEquals(null, findText(activity.window.decorView, "开屏广告"))
    }
}
