/*
 * Builds a draw step that turns the JSON arguments into a Style and applies it as the paint's
 * stroke style, using the context's Android context, when drawn.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import com.syvonix.lib.applet.page.components.canvas._2d.style.Style
import org.json.JSONArray

class StyledDrawFactory(private val canvas2DContext: Canvas2DContext) : (String, JSONArray) -> DrawStep {
    override fun invoke(
        method: String,
        data: JSONArray
    ): DrawStep {
        return Canvas2DContext.CreateExtraAction.builder { Style.create(canvas2DContext, data) }
            .onDraw { _, paint, style -> style.setStrokeStyle(canvas2DContext.context, paint) }
            .onRecycle { style -> style.recycle() }
            .createStep(canvas2DContext)
    }
}
