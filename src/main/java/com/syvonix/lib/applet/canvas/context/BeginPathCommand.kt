/*
 * Starts a new path on the context; the Unit argument carries nothing.
 */
package com.syvonix.lib.applet.canvas.context

/***
 * void command with no args
 */
internal object BeginPathCommand : (CanvasContext, Unit) -> Unit {

  override fun invoke(context2D: CanvasContext, unit: Unit) {
    context2D.beginPath()
  }
}
