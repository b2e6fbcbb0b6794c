/*
 * Builds a draw step that scales the first numeric argument by 255, rounds it, and sets the result
 * as the paint's global alpha when drawn.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import org.json.JSONArray
import kotlin.math.roundToInt

internal class GlobalAlphaDrawFactory(private val owner: PaintFactoryMap) : (String, JSONArray) -> DrawStep {

    override operator fun invoke(method: String, data: JSONArray): DrawStep {
        return Canvas2DContext.CreateExtraAction.builder {
            // For example 0.5 becomes 127.5, which roundToInt turns into 128; the alpha is an Int
            // by the time onDraw receives it.
            val alpha = data.getDouble(0) * 255
            alpha.roundToInt()
        }.onDraw { _, paint, alpha -> paint.setGlobalAlpha(alpha) }
            .createStep(owner.owner)
    }
}
