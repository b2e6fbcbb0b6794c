/*
 * Builds a draw step whose value is a dash path effect made from the JSON arguments; at draw time
 * it becomes the paint's path effect.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import org.json.JSONArray

class DashPathDrawFactory(private val canvas2DContext: Canvas2DContext) : (String, JSONArray) -> DrawStep {
    override fun invoke(method: String, data: JSONArray): DrawStep {
        return Canvas2DContext.CreateExtraAction.builder { data.createDashPathEffect() }
            .onDraw { _, paint, t -> paint.pathEffect = t }
            .createStep(canvas2DContext)
    }
}
