/*
 * A thread that rendering work is posted to: started once, told whether the caller is on it, and
 * given runnables to run there (post2 runs at once when already on it).
 */
package com.syvonix.lib.applet.render.thread

interface RenderExecutor {

    fun isRenderThread(): Boolean

    fun isStarted(): Boolean

    fun start()

    fun stop()

    fun postToHandler(r: Runnable)

    fun post2(r: Runnable)

    fun removeCallback(r: Runnable)
}
