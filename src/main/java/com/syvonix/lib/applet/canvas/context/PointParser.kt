/*
 * Parses an [x, y] JSON array into a CanvasPoint. It yields an empty result when fewer than two
 * entries are present.
 */
package com.syvonix.lib.applet.canvas.context

import org.json.JSONArray

internal object PointParser : (JSONArray) -> CommandResult<CanvasPoint> {
    override fun invoke(data: JSONArray): CommandResult<CanvasPoint> {
        return when {
            // An entry that is present but non-numeric still parses, as 0.
            data.length() >= 2 -> CommandResult.of(
                CanvasPoint(
                    data.optDouble(0, 0.0).toFloat(),
                    data.optDouble(1, 0.0).toFloat()
                )
            )
            else -> CommandResult.empty()
        }
    }
}
