/*
 * Applies a rotation in radians to the given canvas context, unchanged.
 */
package com.syvonix.lib.applet.canvas.context

object RotateCommand : (CanvasContext, Float) -> Unit {
    override fun invoke(canvas2DContext: CanvasContext, radian: Float) {
        canvas2DContext.rotate(radian)
    }
}
