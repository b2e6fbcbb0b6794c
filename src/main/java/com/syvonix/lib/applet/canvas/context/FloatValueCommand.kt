/*
 * Sets the canvas context's line width from a float. invoke forwards to apply.
 */
package com.syvonix.lib.applet.canvas.context

internal object FloatValueCommand : (CanvasContext, Float) -> Unit {

    fun apply(context2D: CanvasContext, f: Float) {
        context2D.setLineWidth(f)
    }

    override fun invoke(context2D: CanvasContext, f: Float) {
        apply(context2D, f)
    }
}
