/*
 * Re-emits any upstream error as a failed Flowable that carries the converted DcException, which
 * ends the stream.
 */
package app.network

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import org.reactivestreams.Publisher

object ErrorRecoveryFunction: Function<Throwable, Publisher<Nothing>> {
    override fun apply(it: Throwable): Publisher<Nothing> = Flowable.error(it.toDcException())
}
