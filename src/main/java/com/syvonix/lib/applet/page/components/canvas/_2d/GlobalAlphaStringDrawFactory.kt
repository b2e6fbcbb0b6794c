/*
 * Builds a draw step that reads the first argument as a numeric string, turns it into a float in
 * the builder, and gives it to the paint's global alpha as an Int when drawn.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import org.json.JSONArray

internal class GlobalAlphaStringDrawFactory(private val owner: PaintFactoryMap) : (String, JSONArray) -> DrawStep {

    override operator fun invoke(method: String, data: JSONArray): DrawStep {
        return Canvas2DContext.CreateExtraAction.builder {
            val alphaStr = data.getString(0)
            // A string such as "2.7" becomes 2.7f here and toInt in onDraw truncates it to 2; a
            // non-numeric string makes toFloat throw NumberFormatException.
            alphaStr.toFloat()
        }
            .onDraw { _, paint, alpha -> paint.setGlobalAlpha(alpha.toInt()) }
            .createStep(owner.owner)
    }
}
