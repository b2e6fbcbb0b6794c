/*
 * Exposes scrollChangeEvents as a statically callable extension inside an object, returning a new
 * ScrollChangeObservable on each call.
 */
package app.scrollevents

import androidx.annotation.CheckResult
import androidx.core.widget.NestedScrollView
import io.reactivex.rxjava3.core.Observable
import viewevents.ScrollEvent

object ScrollEvents {
    @CheckResult
    @JvmStatic
    fun NestedScrollView.scrollChangeEvents(): Observable<ScrollEvent> =
        ScrollChangeObservable(this)
}
