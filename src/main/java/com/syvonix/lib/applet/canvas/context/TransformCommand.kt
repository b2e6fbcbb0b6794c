/*
 * Hands a CanvasMatrix to the context's transform in the order scaleX, skewY, skewX, scaleY,
 * translateX, translateY.
 */
package com.syvonix.lib.applet.canvas.context

internal object TransformCommand : (CanvasContext, CanvasMatrix) -> Unit {

  override fun invoke(context2D: CanvasContext, t: CanvasMatrix) {
    with(t) {
      context2D.transform(scaleX, skewY, skewX, scaleY, translateX, translateY)
    }
  }
}
