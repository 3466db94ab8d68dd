/*
 * Thin forwards to LogUtil.
 */
package unnamed

/** The chat group's info line: the same job as LogUtil.i. */
fun logI(tag: String, msg: String) = LogUtil.i(tag, msg)

/** A debug breadcrumb: logs the method that called mark(). */
object Trace {
    @JvmStatic
    fun mark() {
        // The Throwable is made here, so index 0 is mark itself and index 1 is its caller; a trace
        // that is too short logs nothing.
        val caller = Throwable().stackTrace.getOrNull(1) ?: return
        LogUtil.d("Trace", "${caller.className}.${caller.methodName}:${caller.lineNumber}")
    }
}
