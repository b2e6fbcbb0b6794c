/*
 * Builds a step that replaces the whole canvas matrix: onCreateExtra reads six numbers from data
 * into a Transform with its own Matrix, and onDraw rebuilds that matrix from them and sets it on
 * the canvas.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas
import android.graphics.Matrix
import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import org.json.JSONArray

internal class SetTransformStepFactory(val factory: CanvasFactoryMap) : Function2<String, JSONArray, DrawStep> {
    override fun invoke(method: String, data: JSONArray): DrawStep {
        return factory.canvas2DContext.newStep(object :
            Canvas2DContext.CreateExtraAction<Canvas2DContext.Transform>() {
            override fun onCreateExtra(): Canvas2DContext.Transform {
                // Arguments are taken in index order 0, 3, 2, 1, 4, 5, not in array order.
                return Canvas2DContext.Transform(
                    data.optDouble(0).toFloat(),
                    data.optDouble(3).toFloat(),
                    data.optDouble(2).toFloat(),
                    data.optDouble(1).toFloat(),
                    data.optDouble(4).toFloat(),
                    data.optDouble(5).toFloat(),
                    Matrix()
                )
            }

            override fun onDraw(
                canvas: Canvas,
                paint: MyPaint,
                extra: Canvas2DContext.Transform
            ) {
                // Resetting discards whatever the reused matrix held, so the result depends only
                // on this step's values and the context scale.
                extra.matrix.reset()

                // The six values, then xScale and yScale so logical units land on pixels; with
                // xScale 2, scaleX 1 and translateX 10 give scale 2 and a 20 pixel shift.
                extra.matrix.setValues(floatArrayOf(
                    extra.scaleX, extra.skewX, extra.translateX, extra.skewY, extra.scaleY, extra.translateY, 0f, 0f, 1f
                ))
                extra.matrix.postScale(factory.canvas2DContext.xScale, factory.canvas2DContext.yScale)
                canvas.setMatrix(extra.matrix)
            }
        })
    }
}
