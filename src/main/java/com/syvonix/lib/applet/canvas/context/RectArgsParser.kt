/*
 * Reads x, y, width and height from the first four JSON array entries into a CanvasRect.
 */
package com.syvonix.lib.applet.canvas.context

import org.json.JSONArray

internal object RectArgsParser : (JSONArray) -> CommandResult<CanvasRect> {

  override fun invoke(data: JSONArray): CommandResult<CanvasRect> {
    // Missing or non-numeric entries become 0, so an empty array yields a zero-size rect at the
    // origin.
    val x = data.optDouble(0, 0.0).toFloat()
    val y = data.optDouble(1, 0.0).toFloat()
    val w = data.optDouble(2, 0.0).toFloat()
    val h = data.optDouble(3, 0.0).toFloat()
    return CommandResult.create(CanvasRect(x, y, w, h))
  }
}
