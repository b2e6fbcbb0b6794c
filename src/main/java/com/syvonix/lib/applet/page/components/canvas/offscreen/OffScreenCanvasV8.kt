/*
 * Keeps an off-screen drawing surface: a bitmap, first sized to the activity's display in pixels,
 * wrapped by one Canvas that drawing contexts paint through. getCanvasContext hands out a new
 * OffScreenCanvasContextV8 bound to this instance on every call, so all contexts share the same
 * canvas. A resize swaps a fresh bitmap into that same Canvas object and releases the old one, so
 * the canvas reference stays stable while getBitmap always returns the current bitmap.
 */
package com.syvonix.lib.applet.page.components.canvas.offscreen

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas

import com.syvonix.lib.applet.page.components.canvas.ICanvas
import com.syvonix.lib.applet.page.components.canvas.ICanvasContext

import org.json.JSONObject

class OffScreenCanvasV8(
    private val canvasId: String,
    private val activity: Activity
) : ICanvas {

    private var drawingBitmap: Bitmap

    internal val canvas: Canvas

    init {
        activity.resources.apply {
            // ARGB_8888 takes 4 bytes per pixel, so a 1080 by 2340 display allocates about 10 MB
            // up front.
            drawingBitmap = Bitmap.createBitmap(displayMetrics.widthPixels, displayMetrics.heightPixels, Bitmap.Config.ARGB_8888)
            canvas = Canvas(drawingBitmap)
        }
    }

    private fun resize(width: Int, height: Int) {
        // An unchanged size returns early and skips reallocation.
        if (width == canvas.width && height == canvas.height) {
            return
        }
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
            // The canvas is pointed at the new bitmap before the old one is recycled, so the
            // canvas never draws into a recycled bitmap. A bitmap obtained earlier from getBitmap
            // is recycled here.
            canvas.setBitmap(this)
            drawingBitmap.recycle()
            drawingBitmap = this
        }
    }

    override fun getWidthDp(): Float {
        TODO("Not supported yet")
    }

    override fun getHeightDp(): Float {
        TODO("Not supported yet")
    }

    override fun getBitmap(): Bitmap {
        return drawingBitmap
    }

    override fun renderer() {
    }

    override fun getContext(): Context = activity

    override fun getContext(type: String, options: JSONObject?): ICanvasContext {
        return canvasContext
    }

    private fun setHeight(height: Int) {
        // Non-positive sizes are dropped, because Bitmap.createBitmap throws
        // IllegalArgumentException for a width or height of zero or less.
        if (height <= 0) {
            return
        }
        resize(canvas.width, height)
    }

    private fun setWidth(width: Int) {
        if (width <= 0) {
            return
        }
        resize(width, canvas.height)
    }

    override fun getCanvasContext(): ICanvasContext {
        return OffScreenCanvasContextV8(this)
    }

    override fun getCanvasId(): String = canvasId

    override fun getPixelRatioX(): Float {
        TODO("Not supported yet")
    }

    override fun getPixelRatioY(): Float {
        TODO("Not supported yet")
    }

    companion object {
        private const val TAG = "OffScreenCanvasV8"

        // First run of digits in a string, or the int value of a number
        private fun Any.parseToInt(): Int {
            if (this is String) {
                // The sign and decimals are not matched, so "-20" gives 20, "1.5" gives 1 and
                // "auto" gives 0.
                return """\d+""".toRegex().find(this)?.value?.toInt() ?: 0
            }
            if (this is Number) {
                return this.toInt()
            }
            // Any type other than String or Number fails here.
            throw IllegalArgumentException("can not parseNumber, unsupported type ${this.javaClass.name}")
        }
    }
}
