/*
 * Builds the fill-text step through the CreateExtraAction builder, parsing data into a Text and
 * drawing it with FillTextDrawer.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.modules.ext.orIfNaN
import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import org.json.JSONArray

internal class FillTextStepFactory(val factory: CanvasFactoryMap) : Function2<String, JSONArray, DrawStep> {
    override fun invoke(method: String, data: JSONArray): DrawStep {
        return Canvas2DContext.CreateExtraAction.builder {
            // getString throws if index 0 is absent, so no step is built; a missing maxLength
            // makes optDouble return NaN, which is passed to orIfNaN with -1.
            val text = data.getString(0)
            val x = data.optDouble(1).toFloat()
            val y = data.optDouble(2).toFloat()
            val maxLength = data.optDouble(3).orIfNaN(-1f).toFloat()

            Canvas2DContext.Text(text, x, y, maxLength)
        }.onDraw(FillTextDrawer)
            .createStep(factory.canvas2DContext)
    }
}
