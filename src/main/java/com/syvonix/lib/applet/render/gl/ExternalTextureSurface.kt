/*
 * Displays frames written into a SurfaceTexture on the window surface of its GL thread and passes
 * each frame on to registered listeners. start2 queues a GL-thread task that creates the external
 * texture, the viewport filter and the SurfaceTexture. Each frame-available callback posts
 * drawFrameTask, which takes the newest image, draws and swaps, then calls the listeners. stop
 * detaches that callback before the base class quits the thread, and onRelease frees the texture
 * and filter on the GL thread afterwards.
 */
package com.syvonix.lib.applet.render.gl

import android.graphics.SurfaceTexture
import android.opengl.GLES20
import android.view.Surface
import com.syvonix.lib.applet.render.egl.ShaderProgram
import com.syvonix.lib.applet.utils.PhysicalSize
import java.util.concurrent.CopyOnWriteArrayList

class ExternalTextureSurface(surface: Surface) : GlRenderThread(surface) {

    /**
     * Null until the GL task queued by start2 has run, and again after onRelease, so callers must
     * wait for it before handing it to a producer.
     */
    var surfaceTexture: SurfaceTexture? = null
        private set

    private var filter: ViewportRenderer? = null

    private var textureId = -1

    /**
     * A single array, overwritten on every frame and passed to listeners as-is, so a listener that
     * keeps it must copy it.
     */
    private val transformMatrix = FloatArray(16)

    /**
     * Runs only on the GL thread, where the context that owns the texture is current, which
     * updateTexImage needs.
     */
    private fun drawFrameTask() {
        if (!isRunning) {
            return
        }
        surfaceTexture?.updateTexImage()
        surfaceTexture?.getTransformMatrix(transformMatrix)
        filter?.draw(textureId, transformMatrix)
        swapBuffers()

        // Listeners run on the GL thread after the swap; the copy-on-write list lets them
        // unregister during this loop.
        if (frameListeners.isNotEmpty()) {
            frameListeners.forEach {
                it.onFrame(textureId, transformMatrix, surfaceTexture!!.timestamp)
            }
        }
    }

    override fun start2() {
        super.start2()
        // Posted to the same handler after the base class's initEgl task, so the EGL context is
        // already current when the texture is created.
        runOnGlThread {
            filter =
                ViewportRenderer("preview", ShaderProgram(ShaderProgram.TextureType.TEXTURE_EXT))
            textureId = filter!!.createTexture()
            surfaceTexture = SurfaceTexture(textureId)
            // This callback can arrive on another thread, so the draw is posted back to the GL
            // thread.
            surfaceTexture?.setOnFrameAvailableListener {
                if (!isRunning) {
                    return@setOnFrameAvailableListener
                }
                runOnGlThread {
                    drawFrameTask()
                }
            }
        }
    }

    override fun stop() {
        // Clearing the callback first stops new draw tasks from being posted while the thread
        // shuts down.
        surfaceTexture?.setOnFrameAvailableListener(null)
        frameListeners.clear()
        super.stop()
    }

    override fun onRelease() {
        // Called from the GL thread after its looper ends, while the context is still current,
        // which glDeleteTextures needs.
        GLES20.glDeleteTextures(1, intArrayOf(textureId), 0)
        surfaceTexture?.release()
        surfaceTexture = null
        filter?.release(true)
        filter = null
    }

    fun setOutputSize(width: Int, height: Int) {
        filter?.setOutputSize(width, height)
    }

    fun setInputSize(width: Int, height: Int) {
        filter?.setInputSize(width, height)
    }

    private val frameListeners = CopyOnWriteArrayList<FrameListener>()

    fun addFrameListener(callback: FrameListener) {
        // Duplicates are ignored, so each listener is called once per frame.
        if (frameListeners.contains(callback)) {
            return
        }
        frameListeners.add(callback)
    }

    fun removeFrameListener(callback: FrameListener) {
        frameListeners.remove(callback)
    }

    fun getInputSize(): PhysicalSize {
        // Reports 0 by 0 until the filter exists.
        return filter?.inputSize?.physicalSize ?: PhysicalSize(0, 0)
    }

    fun getOutputSize(): PhysicalSize {
        return filter?.outputSize?.physicalSize ?: PhysicalSize(0, 0)
    }

    interface FrameListener {

        fun onFrame(textureId: Int, frameMatrix: FloatArray, timestamp: Long)

    }
}
