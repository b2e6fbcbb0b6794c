/*
 * Gives an off-screen canvas a 2D context whose snapshot reads pixels at the canvas's logic size
 * rather than at its backing bitmap's size.
 */
package com.syvonix.lib.applet.canvas.context

import android.graphics.Bitmap
import com.syvonix.lib.applet.c.b.CanvasBase
import com.syvonix.lib.applet.canvas.image.BitmapPixels
import kotlin.math.min
import kotlin.math.roundToInt

class OffscreenCanvasContext2D(private val offscreenCanvas: CanvasBase) : WebCanvasContext2D(offscreenCanvas) {


    companion object {


    }

    override fun snapshot(sx: Int, sy: Int, sWidth: Int, sHeight: Int): BitmapPixels {
        val logicWidth = offscreenCanvas.logicSize.width()
        val logicHeight = offscreenCanvas.logicSize.height()
        // The backing bitmap is first scaled to the rounded logic size, so a logic width of 99.6
        // becomes a 100-pixel-wide image.
        val target = Bitmap.createScaledBitmap(offscreenCanvas.bitmap, logicWidth.roundToInt(), logicHeight.roundToInt(), true)
        // The requested size is clamped to the scaled image past the origin, so asking for 500 wide
        // at x 0 from a 300-wide image yields 300.
        val width = min(sWidth, target.width - sx)
        val height = min(sHeight, target.height - sy)
        val result = try {
            Bitmap.createBitmap(target, sx, sy, width, height)
        } finally {
            target.recycle()
        }
        return BitmapPixels(result)
    }
}
