/*
 * Copies frames from an ExternalTextureSurface onto a second Surface, on a thread of its own.
 * attach starts that thread and posts the setup: an EGL context shared with the source, so that
 * the source's texture id is valid here, and a viewport filter sized from the source. After that
 * it registers itself as a frame listener. Each onFrame posts a draw of the texture with its
 * matrix and timestamp. release unregisters and quits the thread, whose run frees the filter, the
 * window and the core after the looper ends.
 */
package com.syvonix.lib.applet.render.gl

import android.os.Handler
import android.os.HandlerThread
import android.view.Surface
import com.syvonix.lib.applet.render.egl.EglCore
import com.syvonix.lib.applet.render.egl.EglWindow
import com.syvonix.lib.applet.render.egl.ShaderProgram
import com.syvonix.lib.applet.utils.PhysicalSize

class SharedSurfaceRenderer(private val surface: Surface) :
    ExternalTextureSurface.FrameListener {

    private var handler: Handler? = null

    private var thread: HandlerThread? = null

    private var glSurface: ExternalTextureSurface? = null

    private var filter: ViewportRenderer? = null

    private var eglCore: EglCore? = null

    private var eglWindow: EglWindow? = null

    fun hasGlSurface(): Boolean = glSurface != null

    /**
     * Returns at once. Setup runs later on the new thread, and hasGlSurface stays false until it
     * finishes.
     */
    fun attach(glSurface: ExternalTextureSurface, size: PhysicalSize? = null): Handler {
        val thread = object : HandlerThread("SharedSurfaceThread") {
            override fun run() {
                super.run()
                filter?.release(true)
                filter = null

                eglWindow?.release()
                eglWindow = null

                eglCore?.release()
                eglCore = null
            }
        }
        this.thread = thread
        thread.start()

        // Reading looper blocks until the new thread has prepared it.
        val looper = thread.looper
        val handler = Handler(looper)
        this.handler = handler

        handler.post {
            // If the target surface is already gone, nothing is set up and the renderer never
            // registers, so it draws nothing.
            if (!surface.isValid) {
                // failed to init. Surface may be gone at this moment
                return@post
            }
            // Reads the source's eglContext at this moment, which is still null before the
            // source's initEgl has run.
            eglCore = EglCore(glSurface.eglContext, 1)
            eglWindow = EglWindow(eglCore!!, surface, false)
            eglWindow?.makeCurrent()

            filter = ViewportRenderer("share", ShaderProgram(ShaderProgram.TextureType.TEXTURE_EXT))

            val inputSize = glSurface.getInputSize()
            filter?.setInputSize(inputSize.width, inputSize.height)

            // An explicit size takes priority over the source's output size.
            val outputSize = size ?: glSurface.getOutputSize()
            filter?.setOutputSize(outputSize.width, outputSize.height)

            // Registered last, so frames arrive only once the drawing state exists.
            glSurface.addFrameListener(this)
            this.glSurface = glSurface
        }
        return handler
    }

    fun release() {
        glSurface?.removeFrameListener(this)
        glSurface = null
        handler?.post {
            filter?.release(true)
            filter = null
        }
        thread?.quitSafely()
        thread = null
        handler = null
    }

    /**
     * Called on the source's GL thread; drawing is moved to this renderer's thread, where its own
     * context is current.
     */
    override fun onFrame(textureId: Int, frameMatrix: FloatArray, timestamp: Long) {
        if (!hasGlSurface()) {
            return
        }
        handler?.post {
            if (!hasGlSurface()) {
                return@post
            }
            // The output frame gets the source frame's timestamp as its presentation time.
            eglWindow?.setPresentationTime(timestamp)
            filter?.draw(textureId, frameMatrix)
            eglWindow?.swapBuffers()
        }
    }
}
