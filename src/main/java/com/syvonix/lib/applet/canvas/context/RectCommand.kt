/*
 * Fills, rather than strokes, the rectangle described by a CanvasRect on the context.
 */
package com.syvonix.lib.applet.canvas.context

/***
 * args: x\y\w\h
 */
internal object RectCommand : (CanvasContext, CanvasRect) -> Unit {

  override fun invoke(context2D: CanvasContext, t: CanvasRect) {
    with(t) { context2D.fillRect(x, y, width, height) }
  }
}
