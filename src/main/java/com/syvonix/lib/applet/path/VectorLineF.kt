/*
 * Holds a 2D vector together with its cached length and unit direction, which setComponents
 * refreshes together. It also gives sign, dot product and angle helpers that the path geometry
 * uses on PointF data.
 */
package com.syvonix.lib.applet.path

import android.graphics.PointF
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.pow

class VectorLineF(x: Float, y: Float) {

    var xComponent : Float = 0f
        private set
    var yComponent : Float = 0f
        private set
    var length : Float = 0f
        private set
    val unit = PointF()

    constructor(): this(0f, 0f)

    init {
        setComponents(x, y)
    }

    fun setComponents(x: Float, y: Float) {
        xComponent = x
        yComponent = y
        length = computeLength()
        // unit is one object updated in place. A zero vector divides 0 by 0 here, which leaves
        // both unit components NaN.
        unit.set(x / length, y / length)
    }

    private fun computeLength(): Float {
        return Math.sqrt((xComponent.pow(2) + yComponent.pow(2)).toDouble()).toFloat()
    }

    fun setFromPoints(from: PointF, to: PointF) {
        return setComponents(to.x - from.x, to.y - from.y)
    }

    /**
     * Returns -1, 0 or 1; for example, a yComponent of -3 gives -3/3 = -1.
     */
    fun signY(): Int {
        return when {
            yComponent == 0f -> 0
            else -> (yComponent / abs(yComponent)).toInt()
        }
    }

    fun signX(): Int {
        return when {
            xComponent == 0f -> 0
            else -> (xComponent / abs(xComponent)).toInt()
        }
    }

    fun angleDegrees(line: VectorLineF): Float {
        return Math.toDegrees(angleBetween(line).toDouble()).toFloat()
    }

    fun dot(line: VectorLineF): Float {
        return xComponent * line.xComponent + yComponent * line.yComponent
    }

    // Angle between the two vectors in radians.
    fun angleBetween(line: VectorLineF): Float {
        // The dot product divided by both lengths is the cosine. For example, (1,0) and (0,2) give
        // 0/2 = 0, so acos returns about 1.571 (90 degrees). The result is unsigned, within 0 to
        // pi.
        val dotResult = (dot(line) / (computeLength() * line.computeLength())).coerceIn(-1f, 1f)
        return acos(dotResult.toDouble()).toFloat()
    }

    override fun toString(): String {
        return "VectorLineF(x=$xComponent, y=$yComponent)"
    }



}
