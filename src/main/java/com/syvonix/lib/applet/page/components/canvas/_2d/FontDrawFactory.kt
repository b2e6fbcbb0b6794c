/*
 * Builds a draw step that takes a pixel font size from a CSS-like font string and applies it to
 * the paint's text size. Only the size is used; other words in the string are ignored.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import org.json.JSONArray

internal class FontDrawFactory(private val owner: PaintFactoryMap) : (String, JSONArray) -> DrawStep {

    override operator fun invoke(method: String, data: JSONArray): DrawStep {
        return Canvas2DContext.CreateExtraAction.builder {
            // Takes the size from the last "<n>px" token of the font string; -1 when there is none.
            var fontSize = -1f
            // optString gives "" when index 0 is missing, so there are no tokens and the size
            // stays -1. For "bold 16px sans-serif", the tokens become bold, 16px, sans-serif, and
            // the size is 16f.
            data.optString(0, "")
                .trim()
                .split(" ")
                .filter {
                    // Drops the empty strings that split leaves where words are separated by more
                    // than one space.
                    it.isNotEmpty()
                }
                .findLast {
                    // The whole token must match, so "16.5px" or "2em" never count as sizes.
                    it.matches(Regex("\\d+px"))
                }?.let {
                    fontSize = it.replace("px", "", true).toFloat()
                }
            fontSize
        }
            .onDraw { _, paint, fontSize ->
                if (fontSize > 0) {
                    paint.textSize = fontSize
                }
            }
            .createStep(owner.owner)
    }
}
