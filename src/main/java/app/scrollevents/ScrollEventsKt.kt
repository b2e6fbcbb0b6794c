/*
 * Top-level extension for Kotlin callers; each call wraps the receiver in a new
 * ScrollChangeObservable.
 */
package app.scrollevents

import androidx.annotation.CheckResult
import androidx.core.widget.NestedScrollView
import io.reactivex.rxjava3.core.Observable
import viewevents.ScrollEvent

@CheckResult
fun NestedScrollView.scrollChangeEvents(): Observable<ScrollEvent> =
    ScrollChangeObservable(this)
