/*
 * LiveData for one-shot events (routes, toasts, dialog requests): a value set once is delivered to
 * the observers active at that moment and is not replayed to an observer that subscribes later or
 * comes back after a configuration change.
 */
package cool.dingstock.appbase.mvvm

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

open class SingleLiveEvent<T> : MutableLiveData<T>() {

    /**
     * Set by every new value and cleared by the first observer that consumes it.
     */
    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
    }

    @MainThread
    override fun observeForever(observer: Observer<in T>) {
        super.observeForever { value ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
    }

    @MainThread
    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    /**
     * Fires the event without a value, for SingleLiveEvent<Void> style signals.
     */
    @MainThread
    fun call() {
        value = null
    }
}
