/*
 * Small shared helpers: a lazy one-instance holder built from its first argument, a tap throttle,
 * an activity liveness check, logging wrappers, a connectivity check and an analytics helper.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.SystemClock
import android.util.Log

/** A holder for one instance built from an argument the first time it is asked for. */
open class SingletonHolder<out T, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator

    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T {
        // Fast path without locking; the volatile field makes an instance set by another thread
        // visible here.
        instance?.let { return it }
        return synchronized(this) {
            // The check is repeated under the lock so that two threads racing past the fast path
            // build only one instance. Any later call's argument is ignored.
            instance ?: creator!!(arg).also {
                instance = it
                // The creator is dropped after use so that whatever it captured can be released.
                creator = null
            }
        }
    }
}

/** Drops a tap that follows the last accepted one too closely. */
object ClickUtil {
    private const val MIN_INTERVAL = 800L
    /**
     * Starting far in the past lets the first tap pass, and using half of Long.MIN_VALUE keeps now
     * - lastClick from overflowing.
     */
    private var lastClick = Long.MIN_VALUE / 2

    @JvmStatic
    fun canClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        // A clock that went back (a new process's) never holds a tap back.
        if (now - lastClick in 0 until MIN_INTERVAL) return false
        lastClick = now
        return true
    }
}

object BaseActivity {
    /** The activity can still show windows: neither finishing nor destroyed. */
    @JvmStatic
    fun isActivityAlive(activity: Activity?) = activity != null && !activity.isFinishing && !activity.isDestroyed
}

object LogUtil {
    @JvmStatic
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    @JvmStatic
    fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    /**
     * Same as d.
     */
    @JvmStatic
    fun log(tag: String, msg: String) = d(tag, msg)
}

object NetworkUtils {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isNetworkConnected(context: Context): Boolean {
        // With no ConnectivityManager, the result is false.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        // With no active network, or one not connected, the result is false.
        return manager.activeNetworkInfo?.isConnected == true
    }
}

/** The app's analytics events (the analytics service itself is not part of the app): written to the log. */
class StatisticsHelper private constructor() {
    fun onEvent(context: Context, eventId: String, label: String? = null) {
        // A null label is written as empty.
        Log.d("Statistics", "${context.packageName} $eventId ${label ?: ""}")
    }

    companion object {
        private val instance = StatisticsHelper()

        @JvmStatic
        fun getInstance() = instance
    }
}

/**
 * Another name for StatisticsHelper.
 */
typealias StatisticsAgent = StatisticsHelper
