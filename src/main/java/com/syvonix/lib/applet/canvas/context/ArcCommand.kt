/*
 * Passes a CanvasArc's position, radius, angles and direction flag unchanged to the context's arc.
 */
package com.syvonix.lib.applet.canvas.context

internal object ArcCommand : (CanvasContext, CanvasArc) -> Unit {

  override fun invoke(context2D: CanvasContext, t: CanvasArc) {
    with(t) {
      context2D.arc(x, y, radius, startAngle, endAngle, anticlockwise)
    }
  }
}
