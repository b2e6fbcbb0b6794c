/*
 * Spreads a FloatArray into setTransform by index, so it needs at least six elements.
 */
package com.syvonix.lib.applet.canvas.context

internal object MatrixCommand : (CanvasContext, FloatArray) -> Unit {

  override fun invoke(context2D: CanvasContext, t: FloatArray) {
    with(t) {
      context2D.setTransform(get(0), get(1), get(2), get(3), get(4), get(5))
    }
  }
}
