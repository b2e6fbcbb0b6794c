/*
 * Turns scroll changes of a NestedScrollView into an RxJava Observable of ScrollEvent. Each
 * main-thread subscription creates one listener that also serves as its Disposable, and disposing
 * it clears the view's listener.
 */
package app.scrollevents

import androidx.core.widget.NestedScrollView
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import mainthread.MainThreadChecks
import viewevents.ScrollEvent

internal class ScrollChangeObservable(
        private val view: NestedScrollView
) : Observable<ScrollEvent>() {

    override fun subscribeActual(observer: Observer<in ScrollEvent>) {
        // When the thread check fails, return before calling onSubscribe or touching the view.
        if (!MainThreadChecks.ensureMainThread(observer)) return
        val listener = ScrollChangeListener(view, observer)
        // onSubscribe runs before the listener is attached, so the observer can dispose before any
        // event arrives.
        observer.onSubscribe(listener)
        view.setOnScrollChangeListener(listener)
    }

    private class ScrollChangeListener(
            private val view: NestedScrollView,
            private val observer: Observer<in ScrollEvent>
    ) : MainThreadDisposable(), NestedScrollView.OnScrollChangeListener {
        override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
            if (!isDisposed) {
                observer.onNext(ScrollEvent(view, scrollX, scrollY, oldScrollX, oldScrollY))
            }
        }

        override fun onDispose() {
            view.setOnScrollChangeListener(null as NestedScrollView.OnScrollChangeListener?)
        }

    }
}
