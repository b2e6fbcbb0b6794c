/*
 * Runs one queued Task: waits for its dependencies, then runs it (its own Runnable if it has one),
 * marking it started and finished on the way.
 */
package app.launch

import cool.dalrora.launch.Task

class TaskRunnable(private val task: Task?) : Runnable {

    override fun run() {
        val t = task ?: return
        t.isStarted = true
        t.await()
        (t.getRunnable() ?: Runnable { t.run() }).run()
        t.isFinished = true
    }
}
