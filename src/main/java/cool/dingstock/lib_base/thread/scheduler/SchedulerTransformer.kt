/*
 * One transformer for every Rx stream type: upstream work is subscribed on one scheduler and the
 * results are delivered on another, so a single compose(...) call fits Observable, Flowable,
 * Single and Maybe alike.
 */
package cool.dingstock.lib_base.thread.scheduler

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableTransformer
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.MaybeTransformer
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.core.SingleTransformer
import org.reactivestreams.Publisher

class SchedulerTransformer<T : Any>(
    private val workOn: Scheduler,
    private val deliverOn: Scheduler
) : ObservableTransformer<T, T>, FlowableTransformer<T, T>, SingleTransformer<T, T>,
    MaybeTransformer<T, T> {

    override fun apply(upstream: Observable<T>): ObservableSource<T> =
        upstream.subscribeOn(workOn).observeOn(deliverOn)

    override fun apply(upstream: Flowable<T>): Publisher<T> =
        upstream.subscribeOn(workOn).observeOn(deliverOn)

    override fun apply(upstream: Single<T>): SingleSource<T> =
        upstream.subscribeOn(workOn).observeOn(deliverOn)

    override fun apply(upstream: Maybe<T>): MaybeSource<T> =
        upstream.subscribeOn(workOn).observeOn(deliverOn)
}
