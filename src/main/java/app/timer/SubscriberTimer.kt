/*
 * Drives keyed subscribers from a periodic timer. A background Timer runs one TickTask, which
 * posts an empty message to a Handler on the context's main looper, so every onTick call happens
 * on the main thread. Subscribers sit in a HashMap with one per key, and they can be added before
 * or after scheduling. Call schedule once, then call stop to cancel the timer and any tick that is
 * still pending.
 */
package app.timer

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import cool.dingstock.bp.helper.sign.time.DcTimerSubscriber
import java.util.Timer
import java.util.TimerTask

class SubscriberTimer<T, S : DcTimerSubscriber>(context: Context) {

    private val timer: Timer = Timer()
    /**
     * There is a single task instance, so schedule can succeed only once, because java.util.Timer
     * rejects a task that was already scheduled or cancelled.
     */
    private val task: TickTask = TickTask()
    private val handler: DispatchHandler = DispatchHandler(context.mainLooper)

    private val subscribers = hashMapOf<T, S>()

    /**
     * Adding a key that is already present replaces its subscriber.
     */
    fun addSubscriber(killer: T, subscriber: S) {
        subscribers[killer] = subscriber
    }

    fun stop() {
        timer.cancel()
        // Drops ticks that were posted but not yet handled, using the same what value 0 that
        // TickTask sends.
        handler.removeMessages(0)
        task.cancel()
    }

    fun getSubscriber(key: T): S? {
        return subscribers[key]
    }

    /**
     * Returns the live map, not a copy, so changes made through it affect later ticks.
     */
    fun getSubscribers(): HashMap<T, S> = subscribers

    fun schedule(delay: Long, period: Long) {
        timer.schedule(task, delay, period)
    }

    // Runs on the timer thread and forwards each tick to the main looper
    private inner class TickTask : TimerTask() {
        override fun run() {
            handler.sendEmptyMessage(0)
        }
    }

    private inner class DispatchHandler(looper: Looper) : Handler(looper) {

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            // Each message ticks every subscriber once, in HashMap order, which is not insertion
            // order.
            for (killer in getSubscribers().keys) {
                getSubscribers()[killer]?.onTick()
            }
        }
    }
}
