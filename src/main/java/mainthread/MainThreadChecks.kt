/*
 * Guards view observables that may only be subscribed on the main thread.
 */
package mainthread

import android.os.Looper
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

object MainThreadChecks {

    /**
     * True on the main thread. Elsewhere the observer is given an empty disposable and an
     * IllegalStateException naming the thread, and false is returned.
     */
    @JvmStatic
    fun ensureMainThread(observer: Observer<*>): Boolean {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            observer.onSubscribe(Disposable.empty())
            observer.onError(
                IllegalStateException(
                    "Expected to be called on the main thread but was " + Thread.currentThread().name
                )
            )
            return false
        }
        return true
    }
}
