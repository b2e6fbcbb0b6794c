/*
 * Takes the first JSON entry divided by 255 as global alpha and sets it on the canvas context.
 */
package com.syvonix.lib.applet.canvas.context

import org.json.JSONArray

class AlphaParser : CommandSpec<Float> {
    override fun parse(data: JSONArray): CommandResult<Float> {
        // For example, 255 gives 1.0 and 51 gives 0.2.
        return CommandResult.of(data.optDouble(0).toFloat() / 255)
    }

    override fun execute(context2D: CanvasContext, params: Float) {
        context2D.setGlobalAlpha(params)
    }
}
