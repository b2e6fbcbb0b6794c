/*
 * Sets the canvas context's stroke style from a PaintStyle. invoke forwards to apply, so the
 * object can be passed as a function.
 */
package com.syvonix.lib.applet.canvas.context

import com.syvonix.lib.applet.canvas.text.PaintStyle

internal object StrokeStyleCommand : (CanvasContext, PaintStyle) -> Unit {

    fun apply(context2D: CanvasContext, style: PaintStyle) {
        context2D.setStrokeStyle(style)
    }

    override fun invoke(context2D: CanvasContext, style: PaintStyle) {
        apply(context2D, style)
    }

}
