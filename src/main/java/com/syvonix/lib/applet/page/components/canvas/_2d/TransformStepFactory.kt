/*
 * Builds a step that adds a transform on top of the current canvas matrix rather than replacing
 * it, reading the same six numbers in the same order as SetTransformStepFactory.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas
import android.graphics.Matrix
import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import org.json.JSONArray

internal class TransformStepFactory(val factory: CanvasFactoryMap) : Function2<String, JSONArray, DrawStep> {
    override fun invoke(method: String, data: JSONArray): DrawStep {
        return factory.canvas2DContext.newStep(object : Canvas2DContext.CreateExtraAction<Canvas2DContext.Transform>() {
            override fun onCreateExtra(): Canvas2DContext.Transform {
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
                // The copied matrix already holds the context scale, so scaleX, skewX, skewY and
                // scaleY are applied without xScale and yScale; a current scale of 2 with scaleX
                // 1.5 gives 3.
                canvas.getMatrix(extra.matrix)
                // Translation is post-applied in pixel space, so it still needs the context scale:
                // translateX 10 with xScale 2 moves 20 pixels.
                extra.matrix.postConcat(Matrix().apply {
                    setValues(floatArrayOf(
                        extra.scaleX, extra.skewX, extra.translateX * factory.canvas2DContext.xScale,
                        extra.skewY, extra.scaleY, extra.translateY * factory.canvas2DContext.yScale, 0f, 0f, 1f
                    ))
                })
                canvas.setMatrix(extra.matrix)
            }
        })
    }
}
