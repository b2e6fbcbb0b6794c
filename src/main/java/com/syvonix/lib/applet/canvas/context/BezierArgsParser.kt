/*
 * Reads five floats from a JSON array, by index, into a CanvasBezier.
 */
package com.syvonix.lib.applet.canvas.context

import org.json.JSONArray

/**
 * bezier: x1: Float
 * bezier: y1: Float
 * bezier: x2: Float
 * bezier: y2: Float
 * bezier: radius: Float
 */
internal object BezierArgsParser : (JSONArray) -> CommandResult<CanvasBezier> {

  override fun invoke(data: JSONArray): CommandResult<CanvasBezier> {
    // Any absent or non-numeric entry becomes 0, so a short array still yields a CanvasBezier
    // rather than failing.
    val a1 = data.optDouble(0, 0.0).toFloat()
    val a2 = data.optDouble(1, 0.0).toFloat()
    val a3 = data.optDouble(2, 0.0).toFloat()
    val a4 = data.optDouble(3, 0.0).toFloat()
    val a5 = data.optDouble(4, 0.0).toFloat()
    return CommandResult.create(CanvasBezier(a1, a2, a3, a4, a5))
  }
}
