/*
 * Stand-in for lifecycle-runtime-ktx 2.4's flowWithLifecycle (the build links lifecycle 2.3.1,
 * which lacks it): the values of the upstream flow while the lifecycle is at least
 * minActiveState; collection stops below it, starts again on return, and ends when the lifecycle
 * is destroyed.
 */
package androidx.lifecycle

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun <T> Flow<T>.flowWithLifecycle(
    lifecycle: Lifecycle,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED
): Flow<T> = callbackFlow {
    lifecycle.repeatOnLifecycle(minActiveState) {
        this@flowWithLifecycle.collect { send(it) }
    }
    close()
    awaitClose()
}
