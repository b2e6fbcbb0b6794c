/*
 * Error callback that discards every Throwable, so failed subscriptions end silently.
 */
package cool.dingstock.calendar.sneaker

import io.reactivex.rxjava3.functions.Consumer

object ErrorIgnoringConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {

    }
}
