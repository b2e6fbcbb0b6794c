/*
 * Copies only font, shadowOffsetY, textAlign and globalAlpha from a CanvasState onto the context,
 * in that order.
 */
package com.syvonix.lib.applet.canvas.context

/**
 * Applies the given state to the context.
 */
internal object ContextStateApplier : (CanvasContext, CanvasState) -> Unit {

  override fun invoke(context2D: CanvasContext, t: CanvasState) {
    with(context2D) {
      setFont(t.font)
      setShadowOffsetY(t.shadowOffsetY)
      setTextAlign(t.textAlign)
      setGlobalAlpha(t.globalAlpha)
    }
  }
}
