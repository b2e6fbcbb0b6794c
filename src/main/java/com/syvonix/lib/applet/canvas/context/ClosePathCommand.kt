/*
 * Closes the current path on the canvas context. The Unit argument is ignored.
 */
package com.syvonix.lib.applet.canvas.context

internal object ClosePathCommand : (CanvasContext, Unit) -> Unit {

    fun execute(context2D: CanvasContext, unused: Unit) {
        context2D.closePath()
    }

    override fun invoke(context2D: CanvasContext, unused: Unit) {
        execute(context2D, unused)
    }
}
