/*
 * Builds a draw step that reads a text alignment name from the JSON arguments and sets the paint's
 * text alignment when drawn.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Paint
import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import org.json.JSONArray

class TextAlignDrawFactory(private val canvas2DContext: Canvas2DContext) : (String, JSONArray) -> DrawStep {
    override fun invoke(method: String, data: JSONArray): DrawStep {
        return Canvas2DContext.CreateExtraAction.builder { data.createTextAlign() }
            .onDraw { _, paint, t ->
                if (Canvas2DContext.TEXT_ALIGNS.contains(t)) {
                    // Paint.Align has no start or end, so they map to left and right; for example,
                    // "end" becomes "right", then RIGHT. Names not in TEXT_ALIGNS change nothing.
                    val align = when (t) {
                        "start" -> "left"
                        "end" -> "right"
                        else -> t
                    }
                    paint.textAlign = Paint.Align.valueOf(align.uppercase())
                }
            }
            .createStep(canvas2DContext)
    }
}
