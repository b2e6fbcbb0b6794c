/*
 * Discards refresh failures so RxJava never treats them as unhandled errors.
 */
package cool.dingstock.post.a.fragment

import io.reactivex.rxjava3.functions.Consumer

object RefreshErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
    }
}
