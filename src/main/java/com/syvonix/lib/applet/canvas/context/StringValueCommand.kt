/*
 * Sets the canvas context's line cap from a string value. invoke forwards to apply.
 */
package com.syvonix.lib.applet.canvas.context

internal object StringValueCommand : (CanvasContext, String) -> Unit {

    fun apply(context2D: CanvasContext, value: String) {
        context2D.setLineCap(value)
    }

    override fun invoke(context2D: CanvasContext, value: String) {
        apply(context2D, value)
    }
}
