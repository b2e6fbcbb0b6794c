/*
 * Starts a new subpath at the given point by calling the context's moveTo.
 */
package com.syvonix.lib.applet.canvas.context

/***
 * args: x: Float, y: Float
 */
internal object ContextPointCommand : (CanvasContext, CanvasPoint) -> Unit {

  override fun invoke(context2D: CanvasContext, o: CanvasPoint) {
    context2D.moveTo(o.x, o.y)
  }
}
