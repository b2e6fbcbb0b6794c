/*
 * Parses six values into a FloatArray with identity defaults, like MatrixArgsParser but keeping
 * zero scales as given.
 */
package com.syvonix.lib.applet.canvas.context

import org.json.JSONArray

internal object MatrixParser : (JSONArray) -> CommandResult<FloatArray> {

  override fun invoke(data: JSONArray): CommandResult<FloatArray> {
    // E.g. [0, 0, 0, 0] yields [0, 0, 0, 0, 0, 0], a degenerate matrix.
    val m = floatArrayOf(
      data.optDouble(0, 1.0).toFloat(),
      data.optDouble(1, 0.0).toFloat(),
      data.optDouble(2, 0.0).toFloat(),
      data.optDouble(3, 1.0).toFloat(),
      data.optDouble(4, 0.0).toFloat(),
      data.optDouble(5, 0.0).toFloat()
    )
    return CommandResult.create(m)
  }
}
