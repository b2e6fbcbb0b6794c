/*
 * Builds a draw step that reads shadow parameters from the JSON arguments and, when drawn,
 * installs them on the paint through setShadowLayer as radius, x and y offsets, and colour.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import org.json.JSONArray

class ShadowDrawFactory(private val canvas2DContext: Canvas2DContext) : (String, JSONArray) -> DrawStep {
    override fun invoke(method: String, data: JSONArray): DrawStep =
            Canvas2DContext.CreateExtraAction.builder { data.createShadowLayer() }
                    .onDraw { _, paint, t ->
                        paint.setShadowLayer(t.radius, t.dx, t.dy, t.shadowColor)
                    }
                    .createStep(canvas2DContext)
}
