/*
 * One row's countdown in a shared timer (DcTimerObserver / SubscriberTimer): onTick runs on the
 * main thread once per period.
 */
package cool.dingstock.bp.helper.sign.time

interface DcTimerSubscriber {
    fun onTick()
}
