/*
 * Runs work on one dedicated looper thread named "Rendering". start() launches it, and posts go
 * through a handler that is built on first use. Subclasses get onThreadReady on that thread once
 * its looper exists, and onThreadStopped right after quit.
 */
package com.syvonix.lib.applet.render.thread

import android.os.Handler
import android.os.HandlerThread

open class RenderThread : RenderExecutor {
    private var started = false
    private val thread: HandlerThread = object : HandlerThread("Rendering") {
        override fun onLooperPrepared() {
            super.onLooperPrepared()
            onThreadReady()
        }
    }

    /**
     * Built from the thread's looper on first use, so start() should run before the first post or
     * removeCallback.
     */
    private val handler: Handler by lazy {
        Handler(thread.looper)
    }

    override fun isRenderThread(): Boolean {
        return Thread.currentThread() == thread
    }

    override fun isStarted(): Boolean {
        return started
    }

    /**
     * A Java thread can be started only once, so an instance cannot be started again after stop().
     */
    override fun start() {
        thread.start()
        started = true
    }

    override fun stop() {
        thread.quit()
        started = false
        onThreadStopped()
    }

    override fun postToHandler(r: Runnable) {
        handler.post(r)
    }

    // Runs immediately when already on the render thread, otherwise queues it.
    override fun post2(r: Runnable) {
        if (isRenderThread()) {
            r.run()
        } else {
            postToHandler(r)
        }
    }

    override fun removeCallback(r: Runnable) {
        handler.removeCallbacks(r)
    }

    open fun onThreadReady() {
    }

    open fun onThreadStopped() {
    }
}
