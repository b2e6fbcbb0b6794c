/*
 * Draws filled text from TextParams at its x and y coordinates on the canvas context.
 */
package com.syvonix.lib.applet.canvas.context

internal object FillTextCommand : (CanvasContext, TextParams) -> Unit {

    fun execute(context2D: CanvasContext, text: TextParams) {
        context2D.fillText(text.text, text.x, text.y)
    }

    override fun invoke(context2D: CanvasContext, text: TextParams) {
        execute(context2D, text)
    }

}
