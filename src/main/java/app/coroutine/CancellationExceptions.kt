/*
 * Helpers that build a java.util.concurrent.CancellationException carrying a cause, because its
 * constructor accepts only a message.
 */
package app.coroutine

import java.util.concurrent.CancellationException

fun noOp() {}

public fun createCancellationException(message: String?, cause: Throwable?): CancellationException =
    CancellationException(message).also { it.initCause(cause) }

/**
 * The message is the cause's toString, or null when there is no cause.
 */
fun createCancellationException(cause: Throwable?): CancellationException =
    CancellationException(cause?.toString()).also { it.initCause(cause) }
