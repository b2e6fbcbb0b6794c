/*
 * Runs a HandlerThread that owns an EGL window surface and context for a given Surface. start2
 * starts the thread, posts initEgl and marks the instance running. runOnGlThread queues tasks only
 * while running. stop quits the looper. Once the looper ends, the thread's run calls onRelease and
 * then releaseEgl on that same thread, so a subclass's GL cleanup happens while the context is
 * still current. A context passed as sharedContext shares its GL objects with the one created
 * here.
 */
package com.syvonix.lib.applet.render.gl

import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLSurface
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.view.Surface

open class GlRenderThread(
    private val source: Surface,
    private val sharedContext: EGLContext? = null
) {

    var eglContext: EGLContext? = null
        private set

    @Volatile
    private var swapPending = false

    @Volatile
    private var running = false

    val isRunning: Boolean
        get() = running

    /**
     * The run override makes all teardown happen on the GL thread itself, after quit.
     */
    private val glThread by lazy {
        object : HandlerThread("GL-${this@GlRenderThread.hashCode()}") {
            override fun run() {
                super.run()
                onRelease()
                releaseEgl()
            }
        }
    }

    private val glHandler by lazy {
        Handler(glThread.looper)
    }

    private val eglDisplay: EGLDisplay by lazy { EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY) }

    private var eglSurface: EGLSurface? = null

    private val swapBuffersFunc = Runnable {
        swapPending = false
        EGL14.eglSwapBuffers(eglDisplay, eglSurface)
    }

    private fun initEgl() {
        val version = IntArray(2)
        // Major and minor version are written into slots 0 and 1 of one array.
        EGL14.eglInitialize(eglDisplay, version, 0, version, 1)

        val configAttr = intArrayOf(
            EGL14.EGL_RED_SIZE, 8,
            EGL14.EGL_GREEN_SIZE, 8,
            EGL14.EGL_BLUE_SIZE, 8,
            EGL14.EGL_ALPHA_SIZE, 8,
            EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
            EGL14.EGL_NONE, 0,
            EGL14.EGL_NONE
        )
        val configs = arrayOfNulls<EGLConfig>(1)
        val numConfigs = IntArray(1)
        // Only the first matching config is kept.
        EGL14.eglChooseConfig(eglDisplay, configAttr, 0, configs, 0, configs.size, numConfigs, 0)
        val eglConfig = configs[0]

        eglSurface = EGL14.eglCreateWindowSurface(eglDisplay, eglConfig, source, intArrayOf(
            EGL14.EGL_NONE
        ), 0)

        val contextAttr = intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE)
        // With a sharedContext, textures made in either context can be used in both; without one,
        // the context stands alone.
        eglContext = EGL14.eglCreateContext(
            eglDisplay,
            eglConfig,
            sharedContext ?: EGL14.EGL_NO_CONTEXT,
            contextAttr,
            0
        )
        // The context stays current for the thread's whole life, which every posted GL task relies
        // on.
        EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)
    }

    private fun releaseEgl() {
        EGL14.eglDestroySurface(eglDisplay, eglSurface)
        // Unbinds the context before it is destroyed and the display is terminated.
        EGL14.eglMakeCurrent(
            eglDisplay,
            EGL14.EGL_NO_SURFACE,
            EGL14.EGL_NO_SURFACE,
            EGL14.EGL_NO_CONTEXT
        )
        EGL14.eglDestroyContext(eglDisplay, eglContext)
        EGL14.eglTerminate(eglDisplay)
    }

    /**
     * quit discards queued messages, so tasks that have not started never run.
     */
    open fun stop() {
        glThread.quit()
        running = false
    }

    fun swapBuffers() {
        // Throws when called off the GL thread, because the surface's context is current only
        // there.
        if (Looper.myLooper() != glThread.looper) {
            throw IllegalStateException("Must call in Thread ${glThread.name}")
        }
        if (!running) {
            return
        }
        EGL14.eglSwapBuffers(eglDisplay, eglSurface)
    }

    /**
     * The thread must start before glHandler reads its looper. initEgl is posted before running is
     * set, so it runs ahead of any task queued through runOnGlThread.
     */
    open fun start2() {
        glThread.start()
        glHandler.post { initEgl() }
        running = true
    }

    // Runs on the GL thread once its looper has quit, before EGL is torn down.
    open fun onRelease() {

    }

    /**
     * Tasks are dropped when not running, checked both when posting and when run, so tasks posted
     * before start2 or after stop are lost. The task receives this instance as its receiver.
     */
    fun runOnGlThread(task: GlRenderThread.() -> Unit) {
        if (!running) {
            return
        }
        glHandler.post {
            if (!isRunning) {
                return@post
            }
            task(this)
        }
    }

}
