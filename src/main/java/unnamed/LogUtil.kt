package unnamed

import android.util.Log

/** The app's log; LogUtil.log, LogUtil.i and logI are one info line, LogUtil.d a debug line. */
object LogUtil {
    @JvmStatic
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    @JvmStatic
    fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    @JvmStatic
    fun log(tag: String, msg: String) = i(tag, msg)
}

fun logI(tag: String, msg: String) = LogUtil.i(tag, msg)

/** A debug breadcrumb: logs the method that called mark(). */
object Trace {
    @JvmStatic
    fun mark() {
        val caller = Throwable().stackTrace.getOrNull(1) ?: return
        LogUtil.d("Trace", "${caller.className}.${caller.methodName}:${caller.lineNumber}")
    }
}
