/*
 * Computes the Euclidean distance between two points in double and narrows it to Float. For
 * example, (0,0) to (3,4) gives 5.
 */
package com.syvonix.lib.applet.page.components.canvas.vector

import android.graphics.PointF
import kotlin.math.pow
import kotlin.math.sqrt

internal fun PointF.lengthTo(p: PointF): Float {
    return sqrt((x - p.x).toDouble().pow(2.0) + (y - p.y).toDouble().pow(2.0)).toFloat()
}
