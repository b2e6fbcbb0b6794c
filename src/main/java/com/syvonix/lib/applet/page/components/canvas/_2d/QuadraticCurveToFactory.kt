/*
 * Builds a draw step that parses the JSON arguments into Canvas2DContext.QuadraticCurveTo and,
 * when run, appends a quadratic curve with one control point to the shared path.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import org.json.JSONArray

internal class QuadraticCurveToFactory(private val context: Canvas2DContext) :
    Function2<String, JSONArray, DrawStep> {

    override fun invoke(method: String, data: JSONArray): DrawStep {
        return context.thePath({ Canvas2DContext.QuadraticCurveTo(data) }) { _, _, path, params ->
            path.quadTo(params.cpx, params.cpy, params.x, params.y)
        }
    }
}
