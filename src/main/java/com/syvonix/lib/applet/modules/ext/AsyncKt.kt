/*
 * Runs blocks either on the main thread or on TaskExecutor's pool. submitTask gives the task a
 * WeakTaskContext that holds only a weak reference to the receiver.
 */
package com.syvonix.lib.applet.modules.ext

import android.content.Context
import android.os.Looper
import java.lang.ref.WeakReference
import java.util.concurrent.Future

fun Context.runOnUiThread(f: Context.() -> Unit) {
    if (Looper.getMainLooper() == Looper.myLooper()) {
        f()
    } else {
        com.syvonix.lib.applet.utils.ThreadUtils.mainHandler().post { f() }
    }
}

private val defaultErrorHandler: ((Throwable) -> Unit) = { throwable -> throwable.printStackTrace() }

fun <T> T.submitTask(
    onError: ((Throwable) -> Unit)? = defaultErrorHandler,
    task: WeakTaskContext<T>.() -> Unit
): Future<Unit> {
    val taskContext = WeakTaskContext(WeakReference(this))
    return TaskExecutor.submit {
        try {
            task(taskContext)
        } catch (e: Throwable) {
            // By default the stack trace is printed. A null onError discards the error, and the
            // future still completes normally.
            onError?.invoke(e)
        }
    }
}
