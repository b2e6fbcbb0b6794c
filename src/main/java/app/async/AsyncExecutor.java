/*
 * Runs background work on one shared thread pool sized from the CPU count. It accepts plain
 * runnables and also AsyncTask instances, which are sent to this pool instead of AsyncTask's own
 * executor.
 */
package app.async;

import android.os.AsyncTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AsyncExecutor {
    public static ExecutorService executor;

    static {
        int cpus = Runtime.getRuntime().availableProcessors();
        // The SynchronousQueue holds no tasks. Each task either goes to a free thread or starts a
        // new one, up to cpus*2+1 threads (9 on four cores); past that the default policy rejects
        // it. Threads beyond the cpus core count stop after 20 idle seconds.
        executor = new ThreadPoolExecutor(cpus, cpus * 2 + 1,
                    20, TimeUnit.SECONDS,
                    new SynchronousQueue<Runnable>());
    }

    public static void execute(Runnable runnable) {
        try {
            // When every thread is busy the pool rejects the task with an exception; it is
            // printed and the runnable then runs on a thread of its own.
            executor.execute(runnable);
        } catch (Exception e) {
            e.printStackTrace();
            new Thread(runnable).start();
        }
    }

    public static <Params, Progress, Result> void executeTask(AsyncTask<Params, Progress, Result> task,
                                                              Params... params) {
        // There is no catch here, so a rejection reaches the caller, unlike execute.
        task.executeOnExecutor(executor, params);
    }
}
