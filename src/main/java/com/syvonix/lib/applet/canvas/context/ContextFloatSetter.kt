/*
 * Passes the float unchanged to the context's setLineWidth; zero or negative widths are not
 * filtered here.
 */
package com.syvonix.lib.applet.canvas.context

/**
 * lineWidth: Float
 */
internal object ContextFloatSetter : (CanvasContext, Float) -> Unit {

  override fun invoke(context2D: CanvasContext, f: Float) {
    context2D.setLineWidth(f)
  }
}
