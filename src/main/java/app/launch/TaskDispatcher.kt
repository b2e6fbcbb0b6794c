/*
 * Runs queued startup tasks only when the main thread is idle, one task per idle pass. Callers
 * chain enqueue calls, then call installIdleHandler so the idle handler drains the shared
 * pendingTasks queue.
 */
package app.launch

import android.os.Looper
import android.os.MessageQueue
import cool.dalrora.launch.Task
import java.util.LinkedList
import java.util.Queue

/**
 * 总的任务调度器，主要功能是
 * 1.构造自定义的IdleHandler，在空闲的时候，消费队列中的任务
 **/
class TaskDispatcher {

    val pendingTasks: Queue<Task> = LinkedList()

    /**
     * Returning false once the queue is empty unregisters the handler, so tasks enqueued later
     * need another installIdleHandler call.
     */
    val idleHandler: MessageQueue.IdleHandler = MessageQueue.IdleHandler {
        if (pendingTasks.size > 0) {
            TaskRunnable(
                pendingTasks.poll()
            ).run()
        }
        // 队列中还有任务时保留该IdleHandler
        return@IdleHandler !pendingTasks.isEmpty()
    }

    fun enqueue(task: Task?): TaskDispatcher {
        pendingTasks.add(task)
        return this
    }

    //在主线程空闲时，才执行任务
    fun installIdleHandler() {
        Looper.myQueue().addIdleHandler(idleHandler)
    }
}
