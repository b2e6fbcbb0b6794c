/*
 * Keeps the current font but changes its size through withSize, then stores the result back on the
 * canvas context.
 */
package com.syvonix.lib.applet.canvas.context

internal object ScaleCommand : (CanvasContext, Float) -> Unit {

    fun apply(context2D: CanvasContext, f: Float) {
        context2D.setFont(context2D.getFont().withSize(f))
    }

    override fun invoke(context2D: CanvasContext, f: Float) {
        apply(context2D, f)
    }

}
