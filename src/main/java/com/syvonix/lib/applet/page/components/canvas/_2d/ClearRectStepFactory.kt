/*
 * Builds a step that clears a rectangle to transparent: onCreateExtra turns data [x, y, w, h] into
 * a RectF, and onDraw erases only the pixels inside it.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.RectF
import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import org.json.JSONArray

internal class ClearRectStepFactory(val factory: CanvasFactoryMap) : Function2<String, JSONArray, DrawStep> {
    override fun invoke(method: String, data: JSONArray): DrawStep {
        return factory.canvas2DContext.newStep(object : Canvas2DContext.CreateExtraAction<RectF>() {
            override fun onCreateExtra(): RectF {
                val x = data.optDouble(0).toFloat()
                val y = data.optDouble(1).toFloat()
                val w = data.optDouble(2).toFloat()
                val h = data.optDouble(3).toFloat()

                // Width and height become the right and bottom edges, so [10, 20, 30, 40] yields
                // RectF(10, 20, 40, 60).
                return RectF(x, y, x + w, y + h)
            }

            override fun onDraw(
                canvas: Canvas,
                paint: MyPaint,
                extra: RectF
            ) {
                // save and restore keep this clip from limiting the steps drawn after it.
                canvas.save()
                canvas.clipRect(extra)
                canvas.drawColor(0, PorterDuff.Mode.CLEAR)
                canvas.restore()
            }
        })
    }
}
