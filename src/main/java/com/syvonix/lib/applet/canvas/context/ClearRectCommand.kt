/*
 * Clears a RectF region on the canvas context. It passes left, top, width and height rather than
 * the right and bottom edges.
 */
package com.syvonix.lib.applet.canvas.context

import android.graphics.RectF

internal object ClearRectCommand : (CanvasContext, RectF) -> Unit {

    fun execute(context2D: CanvasContext, rectF: RectF) {
        context2D.clearRect(rectF.left, rectF.top, rectF.width(), rectF.height())
    }

    override fun invoke(context2D: CanvasContext, rectF: RectF) {
        execute(context2D, rectF)
    }

}
