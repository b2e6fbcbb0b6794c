/*
 * Renders 2d drawing into an in-memory ARGB_8888 bitmap sized from the physical size rather than
 * onto a view. An Android Canvas over that bitmap, scaled once by densityX and densityY, backs an
 * OffscreenCanvasContext2D built on this object, so drawing lands straight in the bitmap.
 */
package com.syvonix.lib.applet.canvas.offscreen

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import com.syvonix.lib.applet.c.b.CanvasBase
import com.syvonix.lib.applet.c.b.CanvasHandle
import com.syvonix.lib.applet.canvas.context.CanvasContext
import com.syvonix.lib.applet.canvas.context.OffscreenCanvasContext2D
import com.syvonix.lib.applet.modules.ext.pixels2dp
import com.syvonix.lib.applet.utils.LogicSize
import com.syvonix.lib.applet.utils.PhysicalSize

/**
 * Offscreen 2d canvas
 */
class OffscreenCanvas2D(
    override val androidContext: Context,
    override val canvasId: String,
    override val physicalSize: PhysicalSize,
    override val logicSize: LogicSize = LogicSize(
        physicalSize.width.pixels2dp(androidContext),
        physicalSize.height.pixels2dp(androidContext)
    )
) : CanvasBase {
    /**
     * Mirrors an existing canvas handle's context and sizes, suffixing its id with -offscreen.
     */
    constructor(canvas: CanvasHandle) : this(
        canvas.androidContext,
        canvas.canvasId + "-offscreen",
        canvas.physicalSize,
        canvas.logicSize
    )

    override val screenType: Int
        get() = 1

    override val bitmap: Bitmap = Bitmap.createBitmap(
        physicalSize.width.toInt(), physicalSize.height.toInt(), Bitmap.Config.ARGB_8888
    )

    override val androidCanvas: Canvas = Canvas(bitmap)
    override val canvasContext: CanvasContext = OffscreenCanvasContext2D(this)

    override val isReady: Boolean = true

    init {
        androidCanvas.scale(densityX, densityY)
    }

    override fun flush() {
        // do nothing
    }

    /**
     * Frees the bitmap, so call it only once drawing is done, because the canvas and context still
     * point at that bitmap.
     */
    fun recycle() {
        bitmap.recycle()
    }

    /**
     * The logic size stays as set at construction.
     */
    override fun scale(x: Float, y: Float) {
        // do nothing
    }

    companion object
}
