/*
 * Sets the canvas context's line join from a string value. invoke simply forwards to apply.
 */
package com.syvonix.lib.applet.canvas.context

internal object LineJoinCommand : (CanvasContext, String) -> Unit {

    fun apply(context2D: CanvasContext, value: String) {
        context2D.setLineJoin(value)
    }

    override fun invoke(context2D: CanvasContext, value: String) {
        apply(context2D, value)
    }
}
