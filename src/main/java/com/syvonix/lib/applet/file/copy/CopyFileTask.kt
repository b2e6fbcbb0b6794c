/*
 * Runs a CopyStrategies copy: execute() copies on the calling thread and returns whether it
 * worked; start() copies on a worker (an AsyncTask the caller may cancel). Callbacks run on the
 * main thread: onPreExecute before, then onSuccess (with the written file) or onError, then
 * onFinally/onFinish; onCancel when a started task was cancelled.
 * Compression requests are copied unchanged (see CopyStrategies).
 */
package com.syvonix.lib.applet.file.copy

import android.content.Context
import android.os.AsyncTask
import com.syvonix.lib.applet.utils.ThreadUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream

/**
 * Copies a strategy's source byte for byte to its output path, either on the calling thread
 * (execute) or on an AsyncTask (start). The callbacks sit in nullable fields set by the chaining
 * methods, and each is read only when its moment comes, so set them before calling execute or
 * start. Both paths share the private copy(), wrap its outcome in kotlin.Result, and turn that
 * into the success or error callback. The compression fields on the strategy are never read here.
 */
class CopyFileTask private constructor(
    private val context: Context,
    private val strategy: CopyStrategies.Strategy
) {
    /** What a copy wrote. */
    class Result(val file: File)

    private var preExecute: (() -> Unit)? = null
    private var success: ((Result) -> Unit)? = null
    private var error: ((Throwable) -> Unit)? = null
    private var cancel: (() -> Unit)? = null
    private var finally: (() -> Unit)? = null

    fun onPreExecute(block: () -> Unit): CopyFileTask = apply { preExecute = block }

    fun onSuccess(block: (Result) -> Unit): CopyFileTask = apply { success = block }

    fun onError(block: (Throwable) -> Unit): CopyFileTask = apply { error = block }

    fun onCancel(block: () -> Unit): CopyFileTask = apply { cancel = block }

    fun onFinally(block: () -> Unit): CopyFileTask = apply { finally = block }

    fun onFinish(block: () -> Unit): CopyFileTask = onFinally(block)

    /**
     * Prefers sourceUri over sourcePath. It resolves the Uri with the strategy's own context when
     * there is one, else with the task's context. It throws IllegalStateException when the
     * resolver gives no stream or neither source is set, and an existing output file is truncated
     * and overwritten.
     */
    private fun copy(): File {
        val out = File(strategy.outputPath)
        out.parentFile?.mkdirs()
        val input: InputStream = when {
            strategy.sourceUri != null -> (strategy.context ?: context).contentResolver.openInputStream(strategy.sourceUri)
                ?: throw IllegalStateException("cannot open ${strategy.sourceUri}")
            strategy.sourcePath != null -> FileInputStream(strategy.sourcePath)
            else -> throw IllegalStateException("no source")
        }
        // The output is opened only after the input opened, so a missing source leaves no new
        // file; use closes both streams even when copyTo throws.
        input.use { i -> FileOutputStream(out).use { o -> i.copyTo(o) } }
        return out
    }

    /** Copies now, on this thread. */
    fun execute(): Boolean {
        preExecute?.let { ThreadUtils.runOnUiThread(it) }
        // runCatching keeps copy failures from escaping, so execute reports them as false and
        // through the error callback.
        val outcome = runCatching { copy() }
        ThreadUtils.runOnUiThread {
            outcome.onSuccess { success?.invoke(Result(it)) }.onFailure { error?.invoke(it) }
            finally?.invoke()
        }
        return outcome.isSuccess
    }

    /** Copies on a worker thread. */
    @Suppress("DEPRECATION")
    fun start(): AsyncTask<*, *, *> {
        val task = object : AsyncTask<Unit, Unit, kotlin.Result<File>>() {
            @Deprecated("Deprecated in Java")
            override fun onPreExecute() {
                preExecute?.invoke()
            }

            @Deprecated("Deprecated in Java")
            override fun doInBackground(vararg params: Unit): kotlin.Result<File> = runCatching { copy() }

            @Deprecated("Deprecated in Java")
            override fun onPostExecute(result: kotlin.Result<File>) {
                // AsyncTask calls onCancelled instead of onPostExecute for a cancelled task, so
                // neither success, error nor finally runs then.
                result.onSuccess { success?.invoke(Result(it)) }.onFailure { error?.invoke(it) }
                finally?.invoke()
            }

            @Deprecated("Deprecated in Java")
            override fun onCancelled() {
                cancel?.invoke()
            }
        }
        // The thread-pool executor lets several copies run at once rather than queued one after
        // another.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        return task
    }

    /**
     * All three factories build the same unstarted task.
     */
    companion object {
        @JvmStatic
        fun copy(context: Context, strategy: CopyStrategies.Strategy): CopyFileTask = CopyFileTask(context, strategy)

        @JvmStatic
        fun run(context: Context, strategy: CopyStrategies.Strategy): CopyFileTask = CopyFileTask(context, strategy)

        @JvmStatic
        fun with(context: Context, strategy: CopyStrategies.Strategy): CopyFileTask = CopyFileTask(context, strategy)
    }
}
