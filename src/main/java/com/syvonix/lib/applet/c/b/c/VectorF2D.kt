/*
 * Mutable 2D float vector that caches its unit direction in a PointF, recomputed whenever set
 * changes a component. normalize lazily wraps that cache in a new VectorF2D and keeps it until the
 * next change. addTo sums two unit directions to get a bisecting direction.
 */
package com.syvonix.lib.applet.c.b.c

import android.graphics.PointF
import kotlin.math.acos
import kotlin.math.pow
import kotlin.math.sqrt

class VectorF2D(private var x: Float, private var y: Float) {

    constructor() : this(0f, 0f)

    private var normalized: VectorF2D? = null

    private val point = PointF()

    init {
        // Property initializers and init blocks run in declaration order, so point already exists
        // here.
        updateNormalized()
    }

    private fun updateNormalized() {
        // A zero vector maps to (0, 0) instead of dividing by a zero length.
        if (isZero) {
            point.set(0f, 0f)
        } else {
            point.set(x / length(), y / length())
        }
        // Drops the cached normalize result so the next read rebuilds it from the new point.
        normalized = null
    }

    val normalize: VectorF2D
        get() {
            if (normalized == null) {
                normalized = VectorF2D(point.x, point.y)
            }
            return normalized!!
        }

    fun getX(): Float {
        return x
    }

    fun getY(): Float {
        return y
    }

    val isZero: Boolean
        get() = x == 0.0f && y == 0.0f

    fun set(x: Float, y: Float) {
        // Setting the same values keeps both caches untouched.
        if (this.x != x || this.y != y) {
            this.x = x
            this.y = y
            updateNormalized()
        }
    }

    fun setBetween(from: PointF, to: PointF) {
        set(to.x - from.x, to.y - from.y)
    }

    fun cross(vector: VectorF2D): FloatArray {
        // For planar vectors only the z component can be nonzero; (1,0) crossed with (0,1) gives
        // [0, 0, 1].
        return floatArrayOf(0f, 0f, x * vector.y - vector.x * y)
    }

    fun dot(vector: VectorF2D): Float {
        return this.x * vector.x + this.y * vector.y
    }

    fun length(): Float {
        return sqrt(x.pow(2) + y.pow(2))
    }

    fun angleDegrees(vector: VectorF2D): Float {
        return Math.toDegrees(angleRadians(vector).toDouble()).toFloat()
    }

    fun angleRadians(vector: VectorF2D): Float {
        // If either vector has zero length the divisor is 0 and acos yields NaN.
        val angle = acos((this.dot(vector) / (this.length() * vector.length())).toDouble())
        return angle.toFloat()
    }

    /**
     * Uses unit directions, so (2,0) and (0,3) write (1,1) into angleMidTo, along their bisector;
     * the sum is not normalized.
     */
    fun addTo(vector: VectorF2D, angleMidTo: VectorF2D) {
        angleMidTo.set(
            point.x + vector.point.x,
            point.y + vector.point.y
        )
    }

    override fun toString(): String {
        return "VectorF2D(x=$x, y=$y)"
    }

}
