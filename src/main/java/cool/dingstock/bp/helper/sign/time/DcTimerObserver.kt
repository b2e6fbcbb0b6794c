/*
 * Gives keyed subscribers a periodic tick: a java.util.Timer fires on its own thread, posts
 * message 0 to a main-looper Handler, and the Handler calls onTick on each subscriber. Call start
 * once, before stop; a stopped observer cannot restart.
 */
package cool.dingstock.bp.helper.sign.time

import android.content.Context
import android.os.Handler
import android.os.Message
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask

class DcTimerObserver<T, S : DcTimerSubscriber>(context: Context) {
    private val timer = Timer()
    private val timerTask: TimerTask = object : TimerTask() {
        override fun run() {
            // Runs on the Timer thread, so it only posts and leaves subscriber calls to the main
            // thread.
            handler.sendEmptyMessage(0)
        }
    }

    // Delivers each timer tick to the subscribers on the main thread
    private val handler: Handler = object : Handler(context.mainLooper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // removeMessages in stop drops queued ticks, but a run already posting can land later;
            // this flag discards it.
            if (stopped) return
            for (key in subscribers.keys) {
                val dcTimerSubscriber: DcTimerSubscriber? = subscribers[key]
                dcTimerSubscriber?.onTick()
            }
        }
    }

    fun getSubscribers(): HashMap<T, S> {
        return subscribers
    }

    private val subscribers: HashMap<T, S> = HashMap<T, S>()

    fun getSubscriber(key: T): S? {
        return subscribers[key]
    }

    fun addSubscriber(key: T, subscriber: S) {
        subscribers[key] = subscriber
    }

    @Volatile
    private var stopped = false

    fun stop() {
        stopped = true
        timer.cancel()
        handler.removeMessages(0)
        timerTask.cancel()
    }

    fun start(delay: Long, period: Long) {
        // Timer rejects rescheduling a task or scheduling after cancel, so a repeated start throws
        // IllegalStateException.
        timer.schedule(timerTask, delay, period)
    }
}
