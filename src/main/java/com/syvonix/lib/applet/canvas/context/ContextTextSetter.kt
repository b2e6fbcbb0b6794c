/*
 * Passes the string value unchanged to the context's setTextAlign, with no checks.
 */
package com.syvonix.lib.applet.canvas.context

/**
 * textAlign: String
 */
internal object ContextTextSetter : (CanvasContext, String) -> Unit {

  override fun invoke(context2D: CanvasContext, value: String) {
    context2D.setTextAlign(value)
  }
}
