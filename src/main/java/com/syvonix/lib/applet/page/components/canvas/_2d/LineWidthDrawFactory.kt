/*
 * Builds a draw step that reads the first argument as a double and sets it as the paint's stroke
 * width when drawn.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import org.json.JSONArray

internal class LineWidthDrawFactory(private val owner: PaintFactoryMap) : (String, JSONArray) -> DrawStep {

    override operator fun invoke(method: String, data: JSONArray): DrawStep {
        return Canvas2DContext.CreateExtraAction.builder {
            // getDouble throws JSONException when index 0 is missing or cannot be read as a
            // number; the value is narrowed to Float for strokeWidth.
            val value = data.getDouble(0)
            value.toFloat()
        }
            .onDraw { _, paint, floatValue -> paint.strokeWidth = floatValue }
            .createStep(owner.owner)
    }
}
