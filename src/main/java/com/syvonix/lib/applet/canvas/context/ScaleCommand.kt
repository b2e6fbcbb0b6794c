/*
 * ScaleCommand keeps the current font but changes its size through withSize, then stores the result
 * back on the canvas context. ScaleCommand2 scales the canvas context, treating a zero factor on
 * either axis as 1 so that axis keeps its size.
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
