/*
 * Runs a suspending block on the calling thread and blocks until it completes, rethrowing any
 * failure.
 */
package boxing

import kotlin.SinceKotlin
import kotlin.coroutines.startCoroutine

@SinceKotlin("1.3")
internal fun runBlocking(block: suspend () -> Unit) {
    val blockingContinuation = BlockingContinuation()
    // startCoroutine runs the block on this thread until it first suspends. If the block finishes
    // without suspending, its result is stored before awaitResult is called.
    block.startCoroutine(blockingContinuation)
    blockingContinuation.awaitResult()
}
