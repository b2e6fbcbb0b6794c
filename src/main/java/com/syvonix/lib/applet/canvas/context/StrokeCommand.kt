/*
 * Strokes the current path on the context; the Unit argument only fits the shared command
 * signature.
 */
package com.syvonix.lib.applet.canvas.context

/***
 * void command with no args
 *
 * fire stroke
 */
internal object StrokeCommand : (CanvasContext, Unit) -> Unit {

  override fun invoke(context2D: CanvasContext, unit: Unit) {
    context2D.stroke()
  }
}
