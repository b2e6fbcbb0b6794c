/*
 * Error Consumer that discards every throwable; getInstance returns one shared instance.
 */
package cool.dingstock.box.ui.activity.bag

import io.reactivex.rxjava3.functions.Consumer

internal class NoopErrorConsumer : Consumer<Throwable> {
    companion object {
        private val instance = NoopErrorConsumer()
        fun getInstance() = NoopErrorConsumer.instance
    }

    override fun accept(t: Throwable) {

    }
}
