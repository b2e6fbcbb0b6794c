/*
 * Reads the first JSON entry as a Float, defaulting to 0 when it is missing or non-numeric.
 */
package com.syvonix.lib.applet.canvas.context

import org.json.JSONArray

internal object FloatParser : (JSONArray) -> CommandResult<Float> {
    override fun invoke(data: JSONArray): CommandResult<Float> {
        return CommandResult.of(data.optDouble(0, 0.0).toFloat())
    }
}
