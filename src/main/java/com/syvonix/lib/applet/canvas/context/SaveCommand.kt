/*
 * Pushes the context state via save, to be popped later by a restore.
 */
package com.syvonix.lib.applet.canvas.context

/***
 * save the state of context
 */
internal object SaveCommand : (CanvasContext, Unit) -> Unit {

  override fun invoke(context2D: CanvasContext, unit: Unit) {
    context2D.save()
  }
}
