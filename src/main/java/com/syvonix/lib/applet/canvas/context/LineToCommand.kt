/*
 * Adds a straight segment from the current point to the given point via lineTo.
 */
package com.syvonix.lib.applet.canvas.context

/***
 * args: x: Float, y: Float
 */
internal object LineToCommand : (CanvasContext, CanvasPoint) -> Unit {

  override fun invoke(context2D: CanvasContext, o: CanvasPoint) {
    context2D.lineTo(o.x, o.y)
  }
}
