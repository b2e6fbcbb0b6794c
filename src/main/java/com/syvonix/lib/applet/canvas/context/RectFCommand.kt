/*
 * Strokes a RectF outline, turning its left, top and edge extents into x, y, width and height.
 */
package com.syvonix.lib.applet.canvas.context

import android.graphics.RectF

internal object RectFCommand : (CanvasContext, RectF) -> Unit {

  override fun invoke(context2D: CanvasContext, rectF: RectF) {
    context2D.strokeRect(rectF.left, rectF.top, rectF.width(), rectF.height())
  }
}
