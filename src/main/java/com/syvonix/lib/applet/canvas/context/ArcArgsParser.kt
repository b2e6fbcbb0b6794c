/*
 * Builds a CanvasArc from six JSON array entries, in the order CanvasArc's constructor takes them.
 */
package com.syvonix.lib.applet.canvas.context

import org.json.JSONArray

internal object ArcArgsParser : (JSONArray) -> CommandResult<CanvasArc> {

  override fun invoke(data: JSONArray): CommandResult<CanvasArc> {
    // Absent or non-numeric entries default to 0, and a missing sixth entry means false.
    val a1 = data.optDouble(0, 0.0).toFloat()
    val a2 = data.optDouble(1, 0.0).toFloat()
    val a3 = data.optDouble(2, 0.0).toFloat()
    val a4 = data.optDouble(3, 0.0).toFloat()
    val a5 = data.optDouble(4, 0.0).toFloat()
    val a6 = data.optBoolean(5, false)
    return CommandResult.create(CanvasArc(a1, a2, a3, a4, a5, a6))
  }
}
