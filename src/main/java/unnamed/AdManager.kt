/*
 * Sends an ad position code to the interstitial presenter for the given activity; showTaskDialog
 * is a second entry point to the same call.
 */
package unnamed

import android.app.Activity
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter

/** Shows the interstitial of an ad position. */
object AdManager {
    @JvmStatic
    fun showAd(activity: Activity?, code: Int) {
        // A null activity shows nothing.
        if (activity == null) return
        InterFullSinglePresenter.getInstance(activity).showAd(code, activity)
    }
}

/** The task/ad popup of a position (2501-2504): the position's interstitial. */
fun showTaskDialog(activity: Activity?, code: Int) = AdManager.showAd(activity, code)

/** What an interstitial reports. */
interface InterAdListener {
    fun onAdClose()
    fun onAdFailed()
}
