/*
 * Draws the image held in DrawImageParams, mapping its source rectangle onto the destination
 * rectangle on the canvas context.
 */
package com.syvonix.lib.applet.canvas.context

internal object DrawImageCommand : (CanvasContext, DrawImageParams) -> Unit {

    fun execute(context2D: CanvasContext, params: DrawImageParams) {
        // A null image makes the command do nothing.
        params.image?.let {
            context2D.drawImage(
                it,
                params.sourceX, params.sourceY, params.sourceWidth, params.sourceHeight,
                params.x, params.y, params.width, params.height,
            )
        }
    }

    override fun invoke(context2D: CanvasContext, params: DrawImageParams) {
        execute(context2D, params)
    }

}
