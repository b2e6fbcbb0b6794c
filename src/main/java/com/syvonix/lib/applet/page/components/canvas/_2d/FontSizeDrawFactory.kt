/*
 * Builds a draw step that reads the first argument as a double and sets it directly as the paint's
 * text size when drawn.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import org.json.JSONArray

internal class FontSizeDrawFactory(private val owner: PaintFactoryMap) : (String, JSONArray) -> DrawStep {

    override operator fun invoke(method: String, data: JSONArray): DrawStep {
        return Canvas2DContext.CreateExtraAction.builder {
            // Unlike the font-string parser, this has no fallback: getDouble throws JSONException
            // when the value is missing or not numeric.
            val value = data.getDouble(0)
            value.toFloat()
        }
            .onDraw { _, paint, fontSize -> paint.textSize = fontSize }
            .createStep(owner.owner)
    }
}
