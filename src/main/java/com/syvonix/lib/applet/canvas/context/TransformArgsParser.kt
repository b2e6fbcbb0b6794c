/*
 * Reads six floats from a JSON array, by index, into a CanvasMatrix.
 */
package com.syvonix.lib.applet.canvas.context

import org.json.JSONArray

/**
 * transform: scaleX: Float
 * transform: skewY: Float
 * transform: skewX: Float
 * transform: scaleY: Float
 * transform: translateX: Float
 * transform: translateY: Float
 */
internal object TransformArgsParser : (JSONArray) -> CommandResult<CanvasMatrix> {

  override fun invoke(data: JSONArray): CommandResult<CanvasMatrix> {
    // Unlike MatrixParser, every missing entry defaults to 0, including the scale positions, so an
    // empty array gives an all-zero matrix rather than the identity.
    val a1 = data.optDouble(0, 0.0).toFloat()
    val a2 = data.optDouble(1, 0.0).toFloat()
    val a3 = data.optDouble(2, 0.0).toFloat()
    val a4 = data.optDouble(3, 0.0).toFloat()
    val a5 = data.optDouble(4, 0.0).toFloat()
    val a6 = data.optDouble(5, 0.0).toFloat()
    return CommandResult.create(CanvasMatrix(a1, a2, a3, a4, a5, a6))
  }
}
