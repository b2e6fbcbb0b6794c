/*
 * The geometry of a canvas arcTo(x1, y1, x2, y2, radius) from the current point (x0, y0): the
 * circle of the radius that touches both the line from the current point to (x1, y1) and the line
 * from (x1, y1) to (x2, y2). calculate fills endPoint (the first touching point, which the path
 * draws a line to), arcEnd (the second, where the arc ends), oval (the circle's bounds) and
 * startAngle/sweepAngle (degrees, Android's clockwise angles) of the arc between the two touching
 * points. When the points are on one line or the radius is 0, the arc shrinks to the point (x1, y1).
 */
package com.syvonix.lib.applet.c.b.c

import android.graphics.PointF
import android.graphics.RectF
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.atan2
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

class ArcCalculator {

    val endPoint = PointF()
    val arcEnd = PointF()
    val oval = RectF()
    var startAngle = 0f
        private set
    var sweepAngle = 0f
        private set

    fun calculate(x0: Float, y0: Float, x1: Float, y1: Float, x2: Float, y2: Float, radius: Float) {
        val ax = x0 - x1
        val ay = y0 - y1
        val bx = x2 - x1
        val by = y2 - y1
        val la = sqrt(ax * ax + ay * ay)
        val lb = sqrt(bx * bx + by * by)
        if (radius <= 0f || la == 0f || lb == 0f) {
            collapse(x1, y1)
            return
        }
        val ux = ax / la
        val uy = ay / la
        val vx = bx / lb
        val vy = by / lb
        val cos = (ux * vx + uy * vy).coerceIn(-1f, 1f)
        val theta = acos(cos)
        // Points on one line: no circle touches both lines.
        if (theta < 1e-6f || abs(theta - Math.PI.toFloat()) < 1e-6f) {
            collapse(x1, y1)
            return
        }
        val half = theta / 2f
        val tangentDistance = radius / tan(half)
        val t1x = x1 + ux * tangentDistance
        val t1y = y1 + uy * tangentDistance
        val t2x = x1 + vx * tangentDistance
        val t2y = y1 + vy * tangentDistance
        // The centre lies on the bisector of the two directions, radius / sin(half) from (x1, y1).
        var bx2 = ux + vx
        var by2 = uy + vy
        val lbis = sqrt(bx2 * bx2 + by2 * by2)
        bx2 /= lbis
        by2 /= lbis
        val centerDistance = radius / sin(half)
        val cx = x1 + bx2 * centerDistance
        val cy = y1 + by2 * centerDistance

        endPoint.set(t1x, t1y)
        arcEnd.set(t2x, t2y)
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius)
        val start = Math.toDegrees(atan2((t1y - cy).toDouble(), (t1x - cx).toDouble())).toFloat()
        val end = Math.toDegrees(atan2((t2y - cy).toDouble(), (t2x - cx).toDouble())).toFloat()
        var sweep = end - start
        // The arc between the touching points is always the shorter one.
        while (sweep > 180f) sweep -= 360f
        while (sweep < -180f) sweep += 360f
        startAngle = start
        sweepAngle = sweep
    }

    private fun collapse(x: Float, y: Float) {
        endPoint.set(x, y)
        arcEnd.set(x, y)
        oval.set(x, y, x, y)
        startAngle = 0f
        sweepAngle = 0f
    }
}
