/*
 * Builds an image-drawing step: an ImageDrawAction is created from the context and data, started
 * with execute, and then wrapped in a step by newStep.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import com.syvonix.lib.applet.page.components.canvas._2d.step.ImageDrawAction
import org.json.JSONArray

internal class DrawImageStepFactory(val factory: CanvasFactoryMap) : Function2<String, JSONArray, DrawStep> {
    override fun invoke(method: String, data: JSONArray): DrawStep {
        val action = object : ImageDrawAction(factory.canvas2DContext.context, data) {
            override fun onDrawImage(
                canvas: Canvas,
                result: Bitmap,
                srcRect: Rect,
                dstRectF: RectF,
                paint: MyPaint
            ) {
                FLog.d(
                    "Canvas2DContext",
                    "onDrawImage(${factory.canvas2DContext.iCanvas.canvasId} - $method)"
                )
                // The srcRect region of the bitmap is scaled into dstRectF using the paint's image
                // variant.
                canvas.drawBitmap(result, srcRect, dstRectF, paint.toImagePaint())
            }

        }
        // The callback logs the canvas id and method, then calls the context's invalidate so the
        // canvas draws again once execute reports back.
        action.execute(factory.canvas2DContext.context) {
            FLog.d(
                "Canvas2DContext",
                "execute(${factory.canvas2DContext.iCanvas.canvasId} - $method)"
            )
            factory.canvas2DContext.invalidate()
        }
        return factory.canvas2DContext.newStep(action)
    }
}
