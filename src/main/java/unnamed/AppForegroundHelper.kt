/*
 * Judges by this one activity's state, not by the whole process.
 */
package unnamed

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/** Whether the app is in the foreground on [activity]: started and not finishing. */
object AppForegroundHelper {
    @JvmStatic
    fun isForeground(activity: Activity): Boolean {
        if (activity.isFinishing || activity.isDestroyed) return false
        // An activity that is still alive but has no lifecycle to ask counts as foreground.
        val owner = activity as? LifecycleOwner ?: return true
        // Only STARTED or RESUMED passes.
        return owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
    }
}
