/*
 * Restores the canvas context's previously saved drawing state. The Unit argument is ignored.
 */
package com.syvonix.lib.applet.canvas.context

internal object RestoreCommand : (CanvasContext, Unit) -> Unit {

    fun execute(context2D: CanvasContext, params: Unit) {
        context2D.restore()
    }

    override fun invoke(context2D: CanvasContext, params: Unit) {
        execute(context2D, params)
    }
}
