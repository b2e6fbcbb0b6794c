/*
 * Lets one thread block until a coroutine finishes. resumeWith stores the outcome and wakes
 * waiting threads while holding the same lock that awaitResult holds.
 */
package boxing

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal class BlockingContinuation : Continuation<Unit> {
    var result: Result<Unit>? = null

    fun awaitResult(): Unit = synchronized(this) {
        // The loop rechecks result after each wait, which covers spurious wakeups. A result stored
        // before this call returns at once, and a failure is rethrown.
        while (true) {
            val result = result // atomic read
            if (result != null) return result.getOrThrow()
            (this as Object).wait()
        }
    }

    override val context: CoroutineContext get() = EmptyCoroutineContext

    override fun resumeWith(result: Result<Unit>): Unit = synchronized(this) {
        this.result = result // atomic write
        (this as Object).notifyAll()
    }
}
