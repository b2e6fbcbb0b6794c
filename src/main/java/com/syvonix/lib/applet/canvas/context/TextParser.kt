/*
 * Parses a [text, x, y] JSON array into TextParams for the fill and stroke text commands.
 */
package com.syvonix.lib.applet.canvas.context

import com.syvonix.lib.applet.modules.ext.nullToEmpty
import com.syvonix.lib.applet.modules.ext.orZero
import org.json.JSONArray

internal object TextParser : (JSONArray) -> CommandResult<TextParams> {
    override fun invoke(data: JSONArray): CommandResult<TextParams> {
        // optString and optDouble never throw on a missing entry. A missing coordinate reaches
        // orZero as NaN, because optDouble without a fallback returns NaN.
        return CommandResult.of(
            TextParams(
                data.optString(0).nullToEmpty(),
                data.optDouble(1).toFloat().orZero(),
                data.optDouble(2).toFloat().orZero()
            )
        )
    }
}
