/*
 * Runs a piece of work on a worker thread and hands its result (or error) to callbacks on the
 * main thread; a task attached to a host is dropped once the host's screen is gone.
 */
package com.syvonix.lib.applet.utils

import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import com.syvonix.lib.applet.lifecycle.LifecycleObserverAdapter
import com.syvonix.lib.applet.main.host.Host
import java.util.concurrent.Executors

class AsyncTaskRunner<T>(private val work: () -> T) {

    private var successCallback: ((T) -> Unit)? = null
    private var errorCallback: ((Throwable) -> Unit)? = null
    private var beforeCallback: (() -> Unit)? = null
    private var completeCallback: (() -> Unit)? = null
    @Volatile
    private var cancelled = false

    fun onSuccess(callback: (T) -> Unit): AsyncTaskRunner<T> = apply { successCallback = callback }

    fun onError(callback: (Throwable) -> Unit): AsyncTaskRunner<T> = apply { errorCallback = callback }

    fun then(callback: (T) -> Unit): AsyncTaskRunner<T> = onSuccess(callback)

    fun onFailure(callback: (Throwable) -> Unit): AsyncTaskRunner<T> = onError(callback)

    /** Runs on the main thread when the task is started, before the work. */
    fun before(callback: () -> Unit): AsyncTaskRunner<T> = apply { beforeCallback = callback }

    fun onPreExecute(callback: () -> Unit): AsyncTaskRunner<T> = before(callback)

    /** Runs on the main thread after onSuccess or onError. */
    fun onComplete(callback: () -> Unit): AsyncTaskRunner<T> = apply { completeCallback = callback }

    fun onFinally(callback: () -> Unit): AsyncTaskRunner<T> = onComplete(callback)

    /** Drops the result once host's screen is destroyed. */
    fun attachTo(host: Host): AsyncTaskRunner<T> = apply {
        host.lifecycleRegistry.addObserver(object : LifecycleObserverAdapter() {
            override fun onDestroy() {
                cancelled = true
            }
        })
    }

    fun cancel() {
        cancelled = true
    }

    fun execute(): AsyncTaskRunner<T> = apply {
        val runWork = {
            executor.execute {
                val outcome = runCatching(work)
                mainHandler.post {
                    if (cancelled) return@post
                    outcome.onSuccess { successCallback?.invoke(it) }.onFailure { errorCallback?.invoke(it) }
                    completeCallback?.invoke()
                }
            }
        }
        val before = beforeCallback
        when {
            before == null -> runWork()
            Looper.myLooper() == Looper.getMainLooper() -> {
                before()
                runWork()
            }
            else -> mainHandler.post {
                before()
                runWork()
            }
        }
    }

    fun start(): AsyncTaskRunner<T> = execute()

    companion object {
        private val executor = Executors.newCachedThreadPool()
        private val mainHandler = Handler(Looper.getMainLooper())

        @JvmStatic
        fun <T> runAsync(work: () -> T): AsyncTaskRunner<T> = AsyncTaskRunner(work)

        @JvmStatic
        fun <T> doAsync(work: () -> T): AsyncTaskRunner<T> = AsyncTaskRunner(work)

        @JvmStatic
        fun <T> create(work: () -> T): AsyncTaskRunner<T> = AsyncTaskRunner(work)

        /** A task for work; nothing runs until start()/execute(). */
        @JvmStatic
        fun <T> run(work: () -> T): AsyncTaskRunner<T> = AsyncTaskRunner(work)

        /** A task whose work is handed the task's FrameSource; nothing runs until start(). */
        fun <T> execute(work: (FrameSource) -> T): AsyncTaskRunner<T> {
            val source = FrameSource()
            return AsyncTaskRunner { work(source) }
        }

        /**
         * A cancellable background task: supply { work }.then { result -> }.onFailure { }
         * .onComplete { }.build() starts it; then/onFailure/onComplete run on the main thread
         * (onComplete after either), none of them after the task was cancelled.
         */
        @JvmStatic
        fun <T> supply(work: () -> T): Supplier<T> = Supplier(work)
    }

    class Supplier<T>(private val work: () -> T) {
        private var thenCallback: ((T) -> Unit)? = null
        private var failureCallback: ((Throwable) -> Unit)? = null
        private var completeCallback: (() -> Unit)? = null

        fun then(callback: (T) -> Unit): Supplier<T> = apply { thenCallback = callback }

        fun onFailure(callback: (Throwable) -> Unit): Supplier<T> = apply { failureCallback = callback }

        fun onComplete(callback: () -> Unit): Supplier<T> = apply { completeCallback = callback }

        @Suppress("DEPRECATION")
        fun build(): AsyncTask<*, *, *> {
            val task = object : AsyncTask<Unit, Unit, Result<T>>() {
                @Deprecated("Deprecated in Java")
                override fun doInBackground(vararg params: Unit): Result<T> = runCatching(work)

                @Deprecated("Deprecated in Java")
                override fun onPostExecute(result: Result<T>) {
                    result.onSuccess { value ->
                        try {
                            thenCallback?.invoke(value)
                        } catch (e: Throwable) {
                            failureCallback?.invoke(e)
                        }
                    }.onFailure { failureCallback?.invoke(it) }
                    completeCallback?.invoke()
                }
            }
            task.executeOnExecutor(executor)
            return task
        }
    }
}
