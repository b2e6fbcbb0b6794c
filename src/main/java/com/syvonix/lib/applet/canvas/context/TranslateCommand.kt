/*
 * Shifts the canvas context's origin by the point's x and y, passing them through without checks.
 */
package com.syvonix.lib.applet.canvas.context

object TranslateCommand : (CanvasContext, WebCanvasContext2D.CanvasPoint) -> Unit {
    override fun invoke(canvas2DContext: CanvasContext, point: WebCanvasContext2D.CanvasPoint) {
        canvas2DContext.translate(point.x, point.y)
    }
}
