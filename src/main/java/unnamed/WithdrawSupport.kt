/*
 * Collects small helpers: posting to the main thread, the wall clock, aliases for
 * LoadingDialogHelper and StatisticsHelper, a result tracker and a tap throttle. ThreadUtils
 * shares one main-looper Handler. EventTracker keeps every result string it has sent in a single
 * process-wide list until clear empties it.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View

/** A task posted to the UI thread. */
abstract class SafeRunnable : Runnable {
    abstract override fun run()
}

object ThreadUtils {
    private val main = Handler(Looper.getMainLooper())

    @JvmStatic
    fun runOnUiThread(task: SafeRunnable) {
        main.post(task)
    }

    @JvmStatic
    fun runOnUiThreadDelayed(task: SafeRunnable, delayMs: Long) {
        // The delay is counted from the moment of the call, and the task still runs on the main
        // thread.
        main.postDelayed(task, delayMs)
    }
}

object TimeUtils {
    @JvmStatic
    fun currentTimeMillis() = System.currentTimeMillis()
}

/** Another name for [LoadingDialogHelper]: its loading popups, closed all at once. */
object LoadingHelper {
    @JvmStatic
    fun getCurrent(): LoadingDialogHelper = LoadingDialogHelper

    @JvmStatic
    fun dismiss(helper: LoadingDialogHelper?) {
        helper?.dismissAll()
    }
}

/** Other names for [StatisticsHelper]'s events: a plain event, or one with its action and label. */
class EventReporter private constructor() {
    fun report(context: Context, event: String) = StatisticsHelper.getInstance().onEvent(context, event)

    companion object {
        private val instance = EventReporter()

        @JvmStatic
        fun getInstance() = instance

        @JvmStatic
        fun reportEvent(context: Context, event: String, action: String, label: String) =
            StatisticsHelper.getInstance().onEvent(context, event, "$action/$label")
    }
}

/** Timed results (e.g. the Alipay bind: 1 or 0, and the time it took) as [StatisticsHelper] events, kept until [clear]. */
object EventTracker {
    private val results = mutableListOf<String>()

    @JvmStatic
    fun trackResult(event: String, result: String, elapsed: String? = null) {
        // Result "1" with elapsed "350" gives "1/350", and with no elapsed it gives just "1". The
        // string is appended first and then sent as results.last().
        results += "$result${elapsed?.let { "/$it" } ?: ""}"
        // Always uses the application context from App, never a caller's context.
        StatisticsHelper.getInstance().onEvent(com.garrilix.common.app.App.context, event, results.last())
    }

    @JvmStatic
    fun clear() = results.clear()
}

/** Runs [action] on a tap unless the previous accepted tap on this view was under [interval] ms ago. */
fun View.clickNoRepeat(interval: Long = 500L, action: (View) -> Unit) {
    // last belongs to this one call, so calling clickNoRepeat again replaces the listener and
    // starts a new window.
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // When last is 0 no tap has been accepted yet, so the first tap always runs. With interval
        // 500, taps at 1000 and 1400 ms: the second is dropped and does not move last, so a tap at
        // 1500 ms runs.
        if (last != 0L && now - last < interval) return@setOnClickListener
        last = now
        action(it)
    }
}
