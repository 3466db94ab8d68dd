/*
 * As a fun interface, any lambda that returns Unit can be passed where a PendingJob is expected.
 */
package unnamed

/** A job waiting to run that can be called off. */
fun interface PendingJob {
    fun cancel()
}
