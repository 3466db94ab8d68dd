/*
 * showLoading builds a LoadingPopup, records it in showing and schedules its dismissal. Whichever
 * way a popup closes, onDismiss removes it from showing, so the list holds only popups that are
 * still up. dismissAll closes each of them.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import com.garrilix.group.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * A loading popup with a text over the activity. A popup closes itself after [TIMEOUT_MS] (a
 * request that never answers cannot leave it up), or with dismissAll.
 */
object LoadingDialogHelper {
    const val TIMEOUT_MS = 4000L
    private val showing = mutableListOf<LoadingPopup>()

    @SuppressLint("ViewConstructor")
    class LoadingPopup(activity: Activity, private val text: String) : CenterPopupView(activity) {
        override fun getImplLayoutId() = R.layout.dialog_chat_loading

        override fun onCreate() {
            // The text is set in onCreate because contentView is only read there, after the
            // popup's layout is in place.
            contentView.findViewById<TextView>(R.id.tvLoading).text = text
        }

        override fun onDismiss() {
            showing.remove(this)
        }
    }

    @JvmStatic
    fun showLoading(activity: Activity, text: String) {
        // A popup is never shown over an activity that is finishing or destroyed.
        if (activity.isFinishing || activity.isDestroyed) return
        val popup = LoadingPopup(activity, text)
        showing.add(popup)
        popup.show()
        Handler(Looper.getMainLooper()).postDelayed({ popup.dismiss() }, TIMEOUT_MS)
    }

    @JvmStatic
    fun dismissAll() {
        // Iterates over a copy because each dismiss can remove its popup from showing through
        // onDismiss.
        showing.toList().forEach { it.dismiss() }
        // Also drops any popup whose onDismiss has not run yet.
        showing.clear()
    }
}
