/*
 * Fills the current path on the context; the Unit argument is ignored.
 */
package com.syvonix.lib.applet.canvas.context

/***
 * void command with no args
 *
 * fire fill
 */
internal object FillCommand : (CanvasContext, Unit) -> Unit {

  override fun invoke(context2D: CanvasContext, unit: Unit) {
    context2D.fill()
  }
}
