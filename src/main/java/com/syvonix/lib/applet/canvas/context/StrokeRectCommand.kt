/*
 * Outlines a RectF on the canvas context, passing left, top, width and height as strokeRect
 * expects.
 */
package com.syvonix.lib.applet.canvas.context

import android.graphics.RectF

internal object StrokeRectCommand : (CanvasContext, RectF) -> Unit {

    fun execute(context2D: CanvasContext, rectF: RectF) {
        context2D.strokeRect(rectF.left, rectF.top, rectF.width(), rectF.height())
    }

    override fun invoke(context2D: CanvasContext, rectF: RectF) {
        execute(context2D, rectF)
    }

}
