/*
 * Builds a draw step that holds a miter limit read from the JSON arguments; when drawn, it is
 * copied into the paint's strokeMiter, which caps how far sharp joins extend.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import org.json.JSONArray

class MiterLimitDrawFactory(private val canvas2DContext: Canvas2DContext) : (String, JSONArray) -> DrawStep {
    override fun invoke(method: String, data: JSONArray): DrawStep =
            Canvas2DContext.CreateExtraAction.builder { data.createMiterLimit() }
                    .onDraw { _, paint, t ->
                        paint.strokeMiter = t
                    }
                    .createStep(canvas2DContext)
}
