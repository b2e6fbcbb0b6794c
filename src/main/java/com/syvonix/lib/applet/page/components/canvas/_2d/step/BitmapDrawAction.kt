/*
 * Wraps a nullable Bitmap so that subclasses draw it only while it is usable, and frees it when
 * the action is recycled.
 */
package com.syvonix.lib.applet.page.components.canvas._2d.step

import android.graphics.Bitmap
import android.graphics.Canvas
import com.syvonix.lib.applet.page.components.canvas._2d.MyPaint

abstract class BitmapDrawAction(var bitmap: Bitmap?) : OnDrawAction {

    /**
     * Skips drawing when the bitmap is missing or already recycled, so onDrawBitmap always gets a
     * live bitmap.
     */
    override fun onDraw(canvas: Canvas, paint: MyPaint) {
        val result = bitmap
        if (result != null && !result.isRecycled) {
            onDrawBitmap(canvas, result)
        }
    }

    /**
     * Recycles the bitmap and drops the reference, so later onDraw calls draw nothing.
     */
    override fun onRecycle() {
        bitmap?.also {
            if (!it.isRecycled) {
                it.recycle()
                bitmap = null
            }
        }
    }

    abstract fun onDrawBitmap(canvas: Canvas, bitmap: Bitmap)
}
