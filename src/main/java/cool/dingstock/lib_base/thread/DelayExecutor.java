/*
 * Posts tasks to one handler bound to the main looper, so a task runs on the main thread whatever
 * thread posted it; remove cancels the pending runs only of that same Runnable instance.
 */
package cool.dingstock.lib_base.thread;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a task on the main thread after a delay.
 */
public final class DelayExecutor {

    private static final DelayExecutor INSTANCE = new DelayExecutor();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static DelayExecutor getInstance() {
        return INSTANCE;
    }

    public void postDelayed(Runnable task, long delayMillis) {
        handler.postDelayed(task, delayMillis);
    }

    public void remove(Runnable task) {
        handler.removeCallbacks(task);
    }
}
