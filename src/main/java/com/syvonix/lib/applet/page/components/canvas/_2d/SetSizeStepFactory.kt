/*
 * Builds the step that sets the logical drawing size: onPrepare stores data[0] and data[1] as
 * width and height, and onDraw turns that size into the shared xScale and yScale on the context.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas
import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import org.json.JSONArray

internal class SetSizeStepFactory(val factory: CanvasFactoryMap) : Function2<String, JSONArray, DrawStep> {
    override fun invoke(method: String, data: JSONArray): DrawStep {
        return factory.canvas2DContext.newStep(object : Canvas2DContext.SizeChangeAction() {
            override fun onDraw(canvas: Canvas, paint: MyPaint, size: Canvas2DContext.SizeF) {
                // A zero dimension would divide by zero below, so in that case the step leaves the
                // canvas and both scales as they were.
                if (size.width == 0f || size.height == 0f) return
                canvas.clear()
                // Undo the previous scale, then map the new logical size onto the canvas pixels
                canvas.scale(
                    1f / factory.canvas2DContext.xScale,
                    1f / factory.canvas2DContext.yScale
                )
                // Example: a 600x300 pixel canvas with size 300x150 gives xScale 2 and yScale 2,
                // which the transform steps in SetTransformStepFactory and TransformStepFactory
                // then read.
                factory.canvas2DContext.xScale = canvas.width / size.width
                factory.canvas2DContext.yScale = canvas.height / size.height
                canvas.scale(
                    factory.canvas2DContext.xScale,
                    factory.canvas2DContext.yScale
                )
            }

            override fun onPrepare(paint: MyPaint, size: Canvas2DContext.SizeF) {
                size.setSize(data.optDouble(0).toFloat(), data.optDouble(1).toFloat())
            }

        })
    }
}
