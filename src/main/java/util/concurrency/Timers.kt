/*
 * Wraps java.util.Timer. The top-level builders create a Timer, named or daemon if asked, and
 * schedule one task on it. The Timer extensions wrap a block in a TimerTask, schedule it and
 * return the task so it can be cancelled alone. The fixedRate variants use scheduleAtFixedRate,
 * which keeps to the original start time and runs late executions in quick succession. The others
 * use schedule, which times each run from when the previous one actually ran.
 */
package util.concurrency

import java.util.Date
import java.util.Timer
import java.util.TimerTask

/**
 * Returns the timer so the caller can cancel it; when daemon is false its thread keeps the JVM
 * running until cancel is called.
 */
inline fun fixedRateTimer(
    name: String? = null,
    daemon: Boolean = false,
    initialDelay: Long = 0,
    period: Long,
    crossinline action: TimerTask.() -> Unit
): Timer {
    return newTimer(name, daemon).apply {
        val task = object : TimerTask() {
            override fun run() = action()
        }
        scheduleAtFixedRate(task, initialDelay, period)
    }
}

inline fun fixedRateTimerAt(
    name: String? = null,
    daemon: Boolean = false,
    startAt: Date,
    period: Long,
    crossinline action: TimerTask.() -> Unit
): Timer {
    return newTimer(name, daemon).apply {
        val task = object : TimerTask() {
            override fun run() = action()
        }

        scheduleAtFixedRate(task, startAt, period)
    }
}

/**
 * The block runs with the TimerTask as receiver, so it can call cancel() on itself.
 */
inline fun Timer.scheduleTask(delay: Long, period: Long, crossinline action: TimerTask.() -> Unit): TimerTask {
    val task = timerTask(action)
    schedule(task, delay, period)
    return task
}

/**
 * Runs once after delay milliseconds; Timer rejects a negative delay with
 * IllegalArgumentException.
 */
inline fun Timer.scheduleOnce(delay: Long, crossinline action: TimerTask.() -> Unit): TimerTask {
    val task = timerTask(action)
    schedule(task, delay)
    return task
}

inline fun Timer.scheduleTaskAt(time: Date, period: Long, crossinline action: TimerTask.() -> Unit): TimerTask {
    val task = timerTask(action)
    schedule(task, time, period)
    return task
}

inline fun Timer.scheduleOnceAt(time: Date, crossinline action: TimerTask.() -> Unit): TimerTask {
    val task = timerTask(action)
    schedule(task, time)
    return task
}

inline fun Timer.scheduleAtFixedRateTask(
    delay: Long,
    period: Long,
    crossinline action: TimerTask.() -> Unit
): TimerTask {
    val task = timerTask(action)
    scheduleAtFixedRate(task, delay, period)
    return task
}

inline fun Timer.scheduleAtFixedRateTaskAt(
    time: Date, period: Long,
    crossinline action: TimerTask.() -> Unit
): TimerTask {
    val task = timerTask(action)
    scheduleAtFixedRate(task, time, period)
    return task
}

inline fun timer(
    name: String? = null,
    daemon: Boolean = false,
    initialDelay: Long = 0,
    period: Long,
    crossinline action: TimerTask.() -> Unit
): Timer {
    return newTimer(name, daemon).apply {
        val task = object : TimerTask() {
            override fun run() = action()
        }
        schedule(task, initialDelay, period)
    }
}

inline fun timerAt(
    name: String? = null,
    daemon: Boolean = false,
    startAt: Date,
    period: Long,
    crossinline action: TimerTask.() -> Unit
): Timer {
    return newTimer(name, daemon).apply {
        val task = object : TimerTask() {
            override fun run() = action()
        }

        schedule(task, startAt, period)
    }
}


inline fun timerTask(crossinline action: TimerTask.() -> Unit): TimerTask = object : TimerTask() {
    override fun run() = action()
}

/**
 * PublishedApi lets the public inline builders call this internal helper from code inlined into
 * other modules.
 */
@PublishedApi
internal fun newTimer(name: String?, daemon: Boolean): Timer = if (name == null) Timer(daemon) else Timer(name, daemon)
