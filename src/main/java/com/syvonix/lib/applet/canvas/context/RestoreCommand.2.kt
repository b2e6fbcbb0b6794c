/*
 * Pops the most recently saved context state by calling restore on the context.
 */
package com.syvonix.lib.applet.canvas.context

/***
 * recover the state of context
 */
internal object RestoreCommand2 : (CanvasContext, Unit) -> Unit {

  override fun invoke(context2D: CanvasContext, unit: Unit) {
    context2D.restore()
  }
}
