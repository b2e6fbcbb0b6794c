/*
 * Discards load-more failures; passing it keeps RxJava from reporting them as unhandled.
 */
package cool.dingstock.post.a.fragment

import io.reactivex.rxjava3.functions.Consumer

object LoadMoreErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
    }
}
