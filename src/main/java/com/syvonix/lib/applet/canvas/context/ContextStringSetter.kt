/*
 * Passes the string value unchanged to the context's setFont, with no checks.
 */
package com.syvonix.lib.applet.canvas.context

/**
 * font
 */
internal object ContextStringSetter : (CanvasContext, String) -> Unit {

  override fun invoke(context2D: CanvasContext, value: String) {
    context2D.setFont(value)
  }
}
