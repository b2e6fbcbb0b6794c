/*
 * Turns a serialized canvas style array into a concrete style object and sets the contract every
 * style follows: apply itself to a MyPaint as fill or stroke, and release what it holds through
 * recycle.
 */
package com.syvonix.lib.applet.page.components.canvas._2d.style

import android.content.Context
import com.syvonix.lib.applet.page.components.canvas._2d.Canvas2DContext
import com.syvonix.lib.applet.page.components.canvas._2d.MyPaint
import org.json.JSONArray

abstract class Style(val canvasContext: Canvas2DContext, val type: String) {

    abstract fun setFillStyle(context: Context, paint: MyPaint)

    abstract fun setStrokeStyle(context: Context, paint: MyPaint)

    abstract fun recycle()

    companion object {

        // Element 0 selects the subclass and the remaining elements become its arguments, e.g.
        // ["pattern", path, "repeat"] yields a PatternStyle; linear and radial share one class,
        // which picks its shader from the type string.
        fun create(canvasContext: Canvas2DContext, style: JSONArray): Style {
            val typeStr = style.getString(0)
            return when (typeStr) {
                "normal" -> {
                    ColorStyle(canvasContext, typeStr, style.getJSONArray(1))
                }
                "pattern" -> {
                    PatternStyle(
                        canvasContext,
                        typeStr,
                        style.getString(1),
                        style.getString(2)
                    )
                }
                "linear", "radial" -> {
                    GradientStyle(
                        canvasContext,
                        typeStr,
                        style.optJSONArray(1),
                        style.optJSONArray(2)
                    )
                }
                else -> {
                    throw IllegalArgumentException("Create Style($typeStr) error, unknown type($typeStr).")
                }
            }
        }

    }

}
