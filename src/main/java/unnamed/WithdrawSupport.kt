package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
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
        main.postDelayed(task, delayMs)
    }
}

object TimeUtils {
    @JvmStatic
    fun currentTimeMillis() = System.currentTimeMillis()
}

/** The loading dialog on screen, if any, and closing it. */
object LoadingHelper {
    private var current: com.garrilix.common.dialog.LoadingDialog? = null

    @JvmStatic
    fun getCurrent() = current

    @JvmStatic
    fun dismiss(dialog: com.garrilix.common.dialog.LoadingDialog?) {
        dialog?.closeDialog()
        if (dialog == current) current = null
    }
}

/** The app's report events (the reporting service is not part of the app): written to the log. */
class EventReporter private constructor() {
    fun report(context: Context, event: String) {
        Log.d("EventReporter", "${context.packageName} $event")
    }

    companion object {
        private val instance = EventReporter()

        @JvmStatic
        fun getInstance() = instance

        @JvmStatic
        fun reportEvent(context: Context, event: String, action: String, label: String) = instance.report(context, "$event/$action/$label")
    }
}

/** Results of timed flows (e.g. the Alipay bind), written to the log until [clear]. */
object EventTracker {
    private val results = mutableListOf<String>()

    @JvmStatic
    fun trackResult(event: String, result: String, elapsed: String? = null) {
        results += "$event:$result${elapsed?.let { ":$it" } ?: ""}"
        Log.d("EventTracker", results.last())
    }

    @JvmStatic
    fun clear() = results.clear()
}

/** Runs [action] on a tap unless the previous accepted tap on this view was under [interval] ms ago. */
fun View.clickNoRepeat(interval: Long = 500L, action: (View) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (last != 0L && now - last < interval) return@setOnClickListener
        last = now
        action(it)
    }
}
