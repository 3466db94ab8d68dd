/*
 * Keeps one process-wide map keyed by strings the caller chooses. @Synchronized lets threads share
 * it, and keys are never removed.
 */
package unnamed

import android.os.SystemClock

/** Lets one call per key through within [ms]; checkDebounce is true when the call may go on. */
object DebounceHelper {
    private val lastTimes = HashMap<String, Long>()

    @JvmStatic
    @Synchronized
    fun checkDebounce(key: String, ms: Int): Boolean {
        val now = SystemClock.elapsedRealtime()
        val last = lastTimes[key]
        // A clock that went back (a new process's) never holds a call back.
        if (last != null && now - last in 0 until ms) return false
        // Only a call that passes records its time, so blocked calls do not extend the wait: with
        // ms 500, calls at 0, 300 and 600 pass, are blocked, and pass.
        lastTimes[key] = now
        return true
    }
}
