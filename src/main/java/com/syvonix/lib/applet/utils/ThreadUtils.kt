/*
 * Main-thread helpers for the applet runtime: the shared main-looper handler and a way to run a
 * block on the UI thread, at once when already there, or on a worker thread.
 */
package com.syvonix.lib.applet.utils

import android.os.Handler
import android.os.Looper

object ThreadUtils {

    @get:JvmName("mainHandlerInstance")
    @JvmStatic
    val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun getMainHandler(): Handler = mainHandler

    /** The main-looper handler (function form). */
    @JvmStatic
    fun mainHandler(): Handler = mainHandler

    /** The handler runtime tasks post to; it runs them on the main looper. */
    @JvmStatic
    fun getHandler(): Handler = mainHandler

    @JvmStatic
    fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

    /** Worker threads for the runtime's background tasks (file, network and report work). */
    private val worker: java.util.concurrent.ExecutorService by lazy {
        java.util.concurrent.Executors.newCachedThreadPool { r -> Thread(r, "fin-applet-worker").apply { isDaemon = true } }
    }

    /** Runs the block on a worker thread. */
    @JvmStatic
    fun runOnWorker(block: () -> Unit) {
        worker.execute(block)
    }

    @JvmStatic
    fun runOnUiThread(block: () -> Unit) {
        if (isMainThread()) {
            block()
        } else {
            mainHandler.post(block)
        }
    }
}
