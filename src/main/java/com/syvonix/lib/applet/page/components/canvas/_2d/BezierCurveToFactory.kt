/*
 * Builds a draw step that parses the JSON arguments into Canvas2DContext.BezierCurveTo and, when
 * run, appends a cubic curve through both control points to the shared path.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import org.json.JSONArray

internal class BezierCurveToFactory(private val context: Canvas2DContext) :
    Function2<String, JSONArray, DrawStep> {
    override fun invoke(method: String, data: JSONArray): DrawStep {
        return context.thePath({ Canvas2DContext.BezierCurveTo(data) }) { _, _, path, params ->
            path.cubicTo(params.cp1x, params.cp1y, params.cp2x, params.cp2y, params.x, params.y)
        }
    }
}
