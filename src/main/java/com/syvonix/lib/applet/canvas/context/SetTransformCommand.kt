/*
 * Forwards the first six entries of the transform array, in order, to the context's setTransform;
 * a shorter array throws an index exception.
 */
package com.syvonix.lib.applet.canvas.context

object SetTransformCommand : (CanvasContext, FloatArray) -> Unit {
    override fun invoke(canvas2DContext: CanvasContext, arrTransform: FloatArray) {
        canvas2DContext.setTransform(
            arrTransform[0],
            arrTransform[1],
            arrTransform[2],
            arrTransform[3],
            arrTransform[4],
            arrTransform[5]
        )
    }
}
