/*
 * Linear or radial gradient style whose Android shader is built lazily from two arrays, the
 * geometry and the list of color stops. The first setFillStyle or setStrokeStyle call builds and
 * caches the shader, so later calls reuse the same instance and never read the arrays again;
 * recycle has nothing to free.
 */
package com.syvonix.lib.applet.page.components.canvas._2d.style

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.RadialGradient
import android.graphics.Shader
import com.syvonix.lib.applet.modules.ext.getColorChannel
import com.syvonix.lib.applet.page.components.canvas._2d.Canvas2DContext
import com.syvonix.lib.applet.page.components.canvas._2d.MyPaint
import org.json.JSONArray

class GradientStyle(
    canvasContext: Canvas2DContext,
    type: String,
    private val positionJA: JSONArray,
    private val stopJA: JSONArray
) : Style(canvasContext, type) {

    /**
     * Only createGradientIfNot sets this, and reading it before then would throw, which is why
     * both setters call that method first.
     */
    private lateinit var gradient: Shader

    /**
     * Returns at once when the shader exists, so the type check and array parsing happen once per
     * instance.
     */
    private fun createGradientIfNot(context: Context) {
        if (this::gradient.isInitialized) {
            return
        }

        when (type) {
            "linear" -> {
                var offsets: FloatArray
                var gradientColors: IntArray
                stopJA.apply {
                    offsets = FloatArray(length())
                    gradientColors = IntArray(length())
                    // Each stop is [offset, [r, g, b, a]]; e.g. [[0, c0], [1, c1]] gives offsets
                    // {0f, 1f} and two colors at matching indices, so each color lines up with its
                    // offset.
                    for (i in 0 until length()) {
                        val stop = getJSONArray(i)
                        offsets[i] = stop.getDouble(0).toFloat()
                        val colorJA = stop.getJSONArray(1)
                        gradientColors[i] = Color.argb(
                            colorJA.getColorChannel(3),
                            colorJA.getColorChannel(0),
                            colorJA.getColorChannel(1),
                            colorJA.getColorChannel(2),
                        )
                    }
                }
                // positionJA is read as x0, y0, x1, y1 of the gradient line; CLAMP extends the
                // edge colors past its ends.
                gradient = LinearGradient(
                    positionJA.getDouble(0).toFloat(),
                    positionJA.getDouble(1).toFloat(),
                    positionJA.getDouble(2).toFloat(),
                    positionJA.getDouble(3).toFloat(),
                    gradientColors,
                    offsets,
                    Shader.TileMode.CLAMP
                )
            }

            "radial" -> {
                var offsets: FloatArray
                var gradientColors: IntArray
                stopJA.apply {
                    offsets = FloatArray(length())
                    gradientColors = IntArray(length())
                    for (i in 0 until length()) {
                        val stop = getJSONArray(i)
                        offsets[i] = stop.getDouble(0).toFloat()
                        val colorJA = stop.getJSONArray(1)
                        gradientColors[i] = Color.argb(
                            colorJA.getColorChannel(3),
                            colorJA.getColorChannel(0),
                            colorJA.getColorChannel(1),
                            colorJA.getColorChannel(2),
                        )
                    }
                }
                // For radial, positionJA supplies centre x, centre y and radius, and CLAMP extends
                // the outermost stop colors beyond the radius.
                gradient = RadialGradient(
                    positionJA.getDouble(0).toFloat(),
                    positionJA.getDouble(1).toFloat(),
                    positionJA.getDouble(2).toFloat(),
                    gradientColors,
                    offsets,
                    Shader.TileMode.CLAMP
                )
            }

            else -> {
                throw IllegalArgumentException("Create GradientStyle($type, $positionJA, $stopJA) error, unknown type($type).")
            }
        }
    }

    override fun setFillStyle(context: Context, paint: MyPaint) {
        createGradientIfNot(context)
        paint.setFillStyle(gradient)
    }

    override fun setStrokeStyle(context: Context, paint: MyPaint) {
        createGradientIfNot(context)
        paint.setStrokeStyle(gradient)
    }

    override fun recycle() {}

}
