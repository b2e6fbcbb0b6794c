/*
 * Parses six setTransform values, by index, into a FloatArray with identity defaults.
 */
package com.syvonix.lib.applet.canvas.context

import org.json.JSONArray

/**
 * setTransform: m11: Float,
 * setTransform: m12: Float,
 * setTransform: m13: Float,
 * setTransform: m21: Float,
 * setTransform: m22: Float,
 * setTransform: m23: Float,
 *
 * A zero scale (index 0 or 3) is replaced by 1.
 */
internal object MatrixArgsParser : (JSONArray) -> CommandResult<FloatArray> {

  override fun invoke(data: JSONArray): CommandResult<FloatArray> {
    // An empty array gives [1, 0, 0, 1, 0, 0], the identity matrix.
    val m = floatArrayOf(
      data.optDouble(0, 1.0).toFloat(),
      data.optDouble(1, 0.0).toFloat(),
      data.optDouble(2, 0.0).toFloat(),
      data.optDouble(3, 1.0).toFloat(),
      data.optDouble(4, 0.0).toFloat(),
      data.optDouble(5, 0.0).toFloat())
    // Keeps the matrix from being degenerate; e.g. [0, 0, 0, 2, 5, 5] becomes [1, 0, 0, 2, 5, 5].
    if (m[0] == 0f) m[0] = 1f
    if (m[3] == 0f) m[3] = 1f
    return CommandResult.create(m)
  }
}
