/*
 * Forwards a CanvasBezier's fields to bezierCurveTo in the order x1, y1, x2, y2, radius.
 */
package com.syvonix.lib.applet.canvas.context

internal object BezierCommand : (CanvasContext, CanvasBezier) -> Unit {

  override fun invoke(context2D: CanvasContext, t: CanvasBezier) {
    with(t) {
      context2D.bezierCurveTo(x1, y1, x2, y2, radius)
    }
  }
}
