/*
 * Holds measured text width plus ascent and descent magnitudes. The secondary constructor reads
 * Paint.fontMetrics: it maps top and bottom to the font box and ascent and descent to the actual
 * box, using abs because top and ascent are negative above the baseline.
 */
package com.syvonix.lib.applet.canvas.text

import android.graphics.Paint
import kotlin.math.abs

data class TextMetrics(val width: Float,
                       val fontBoundingBoxAscent: Float,
                       val fontBoundingBoxDescent: Float,
                       val actualBoundingBoxAscent: Float,
                       val actualBoundingBoxDescent: Float
) {
    constructor(width: Float, paint: Paint) : this(
            width,
            abs(paint.fontMetrics.top),
            abs(paint.fontMetrics.bottom),
            abs(paint.fontMetrics.ascent),
            abs(paint.fontMetrics.descent)
    )
}
