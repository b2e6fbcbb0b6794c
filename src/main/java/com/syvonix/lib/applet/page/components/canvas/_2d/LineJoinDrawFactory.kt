/*
 * Builds a draw step that reads a line join name from the JSON arguments and sets it as the
 * paint's stroke join when drawn.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Paint
import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import org.json.JSONArray

class LineJoinDrawFactory(private val canvas2DContext: Canvas2DContext) : (String, JSONArray) -> DrawStep {
    override fun invoke(method: String, data: JSONArray): DrawStep {
        return Canvas2DContext.CreateExtraAction.builder { data.createLineJoin() }
                .onDraw { _, paint, t ->
                    if (Canvas2DContext.LINE_JOINS.contains(t)) {
                        paint.strokeJoin = Paint.Join.valueOf(t.uppercase())
                    }
                }
                .createStep(canvas2DContext)
    }
}
