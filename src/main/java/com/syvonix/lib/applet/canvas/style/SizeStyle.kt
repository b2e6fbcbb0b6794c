/*
 * A CSS-like width and height given as strings ("300", "300px"), resolved to device pixels by
 * treating CSS pixels as dp. Anything that is not a number gives 0.
 */
package com.syvonix.lib.applet.canvas.style

import android.content.Context
import kotlin.math.roundToInt

interface SizeStyle {

    val width: String

    val height: String

    fun widthInPixels(context: Context): Int = toPixels(width, context)

    fun heightInPixels(context: Context): Int = toPixels(height, context)

    private fun toPixels(value: String, context: Context): Int {
        val number = value.trim().removeSuffix("px").trim().toFloatOrNull() ?: return 0
        return (number * context.resources.displayMetrics.density).roundToInt()
    }
}
