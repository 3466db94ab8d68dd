/*
 * Queues each task on one shared main-looper Handler, so the task runs later on the main thread
 * even when post is called from that thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Runs tasks on the main thread, so work from timer threads may touch views and LiveData. */
public class TaskRunner {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void post(RunnableTask task) {
        MAIN.post(task);
    }
}
