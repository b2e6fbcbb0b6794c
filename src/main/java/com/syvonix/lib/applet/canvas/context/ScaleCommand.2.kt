/*
 * Scales the canvas context, treating a zero factor on either axis as 1 so that axis keeps its
 * size.
 */
package com.syvonix.lib.applet.canvas.context

object ScaleCommand2 : (CanvasContext, WebCanvasContext2D.CanvasPoint) -> Unit {
    override fun invoke(canvas2DContext: CanvasContext, point: WebCanvasContext2D.CanvasPoint) {
        // The point is changed in place, so the caller also sees the replaced factors.
        if (point.x == 0f) {
            point.x = 1f
        }
        if (point.y == 0f) {
            point.y = 1f
        }
        canvas2DContext.scale(point.x, point.y)
    }
}
