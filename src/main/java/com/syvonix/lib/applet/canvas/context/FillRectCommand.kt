/*
 * Fills a RectF on the canvas context, converting it back to the left, top, width and height form
 * that fillRect takes.
 */
package com.syvonix.lib.applet.canvas.context

import android.graphics.RectF

internal object FillRectCommand : (CanvasContext, RectF) -> Unit {

    fun execute(context2D: CanvasContext, rectF: RectF) {
        context2D.fillRect(rectF.left, rectF.top, rectF.width(), rectF.height())
    }

    override fun invoke(context2D: CanvasContext, rectF: RectF) {
        execute(context2D, rectF)
    }

}
