/*
 * Parses an [x, y, width, height] JSON array into a RectF whose right edge is x+w and bottom edge
 * is y+h.
 */
package com.syvonix.lib.applet.canvas.context

import android.graphics.RectF
import org.json.JSONArray

internal object RectParser : (JSONArray) -> CommandResult<RectF> {
    override fun invoke(data: JSONArray): CommandResult<RectF> {
        // Missing or non-numeric entries default to 0. For example, [10, 20, 30] gives RectF(10,
        // 20, 40, 20).
        val x = data.optDouble(0, 0.0).toFloat()
        val y = data.optDouble(1, 0.0).toFloat()
        val w = data.optDouble(2, 0.0).toFloat()
        val h = data.optDouble(3, 0.0).toFloat()
        return CommandResult.of(RectF(x, y, x + w, y + h))
    }
}
