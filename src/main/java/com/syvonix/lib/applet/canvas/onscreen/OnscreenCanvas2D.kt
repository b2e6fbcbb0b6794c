/*
 * Shows a 2d canvas on a SurfaceView, locking one surface frame at a time. The first read of
 * androidCanvas locks the surface, paints it white and scales it. Drawing goes through the
 * CanvasCommands context, and flush posts the frame and clears the lock so the next read starts a
 * new one. Surface size changes update the physical size and, unless scale was called, the logic
 * size. Attach and detach register the view with FinCanvasManager.
 */
package com.syvonix.lib.applet.canvas.onscreen

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PixelFormat
import android.view.SurfaceHolder
import android.view.SurfaceView
import com.syvonix.lib.applet.canvas.FinCanvasManager
import com.syvonix.lib.applet.c.b.CanvasHandle
import com.syvonix.lib.applet.canvas.context.CanvasCommands
import com.syvonix.lib.applet.modules.ext.pixels2dp
import com.syvonix.lib.applet.utils.MutableSize
import com.syvonix.lib.applet.utils.MutableSizeF

/**
 * Onscreen 2d canvas
 */
@SuppressLint("ViewConstructor")
class OnscreenCanvas2D(context: Context, override val canvasId: String) : SurfaceView(context), CanvasHandle {
    override val screenType: Int = 0
    /**
     * This is non-null only between the first androidCanvas read of a frame and flush.
     */
    private var lockedCanvas: Canvas? = null

    override val androidContext: Context
        get() = context

    val type: String = "2d"

    override val canvasContext: CanvasCommands = CanvasCommands(this)

    /**
     * Taken from the view size on first access, after which resize keeps it current.
     */
    override val physicalSize: MutableSize by lazy { MutableSize(width, height) }

    override val logicSize: MutableSizeF by lazy {
        MutableSizeF(measuredWidth.pixels2dp(androidContext), measuredHeight.pixels2dp(androidContext))
    }

    /**
     * 判断是否需要自动计算 [logicSize]
     *
     * 在 [scale] 方法未被调用过时则返回 `true`
     */
    var isAutoLogicSize = true
        private set

    private val finCanvasManager: FinCanvasManager by lazy { FinCanvasManager.getInstance(context) }

    val isReady: Boolean
        get() = holder.surface.isValid

    override fun isAvailable(): Boolean = isReady

    init {
        holder.setFormat(PixelFormat.RGBA_8888)
        holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
                // Reading the property locks a frame before the context is enabled and prepared.
                androidCanvas
                canvasContext.enable(true)
                canvasContext.prepare()
                resize(measuredWidth, measuredHeight)
                canvasContext.finish()
            }

            override fun surfaceCreated(holder: SurfaceHolder) {
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
            }
        })
    }

    override fun flush() {
        // With no valid surface, the locked canvas is kept rather than posted.
        if (!holder.surface.isValid) return
        lockedCanvas?.apply {
            restoreToCount(1)
            holder.unlockCanvasAndPost(lockedCanvas!!)
            lockedCanvas = null
        } ?: return
    }

    override val androidCanvas: Canvas
        get() {
            if (lockedCanvas == null) {
                lockedCanvas = holder.lockCanvas()
                // Each frame starts from a white background, not from the previous frame.
                lockedCanvas?.drawColor(Color.WHITE)
                lockedCanvas?.scale(densityX, densityY)
                lockedCanvas?.saveLayer(
                    0f, 0f, lockedCanvas!!.width.toFloat(), lockedCanvas!!.height.toFloat(), Paint(),
                    Canvas.ALL_SAVE_FLAG
                )
            }
            return lockedCanvas!!
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This pairs with removeCanvas on detach.
        finCanvasManager.addCanvas(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        finCanvasManager.removeCanvas(this)
    }

    /**
     * 尺寸改变时调用，更新 physicalSize，并在自动计算时更新 logicSize
     */
    fun resize(width: Int, height: Int) {
        // 判断 physicalSize 和 logicalSize 是否需要更新
        val dx = densityX
        val dy = densityY
        physicalSize.set(width, height)
        if (isAutoLogicSize) {
            // With densities of 3, resize(1080, 1920) gives a logic size of 360 by 640.
            logicSize.set(width / dx, height / dy)
        }
    }

    override fun scale(x: Float, y: Float) {
        logicSize.set(x, y)
        // Later resize calls keep this logic size.
        isAutoLogicSize = false
    }

    companion object
}
