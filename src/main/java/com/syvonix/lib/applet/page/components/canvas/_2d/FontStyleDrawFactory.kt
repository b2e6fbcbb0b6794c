/*
 * Builds a draw step that takes the first argument unchanged as a string and assigns it to the
 * paint's fontStyle when drawn.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import org.json.JSONArray

internal class FontStyleDrawFactory(private val owner: PaintFactoryMap) : (String, JSONArray) -> DrawStep {

    override operator fun invoke(method: String, data: JSONArray): DrawStep {
        return Canvas2DContext.CreateExtraAction.builder {
            // getString throws JSONException when index 0 is missing; no parsing is done, so the
            // paint gets the whole string.
            val fontString = data.getString(0)
            fontString
        }
            .onDraw { _, paint, fontStyle -> paint.setFontStyle(fontStyle) }
            .createStep(owner.owner)
    }
}
