/*
 * Replaces the canvas context's font with the given TypefaceFont. invoke forwards to apply, so the
 * object can be used as a plain function.
 */
package com.syvonix.lib.applet.canvas.context

import com.syvonix.lib.applet.canvas.text.CanvasTextState

internal object FontCommand : (CanvasContext, CanvasTextState.TypefaceFont) -> Unit {

    fun apply(context2D: CanvasContext, t: CanvasTextState.TypefaceFont) {
        context2D.setFont(t)
    }

    override fun invoke(context2D: CanvasContext, t: CanvasTextState.TypefaceFont) {
        apply(context2D, t)
    }

}
