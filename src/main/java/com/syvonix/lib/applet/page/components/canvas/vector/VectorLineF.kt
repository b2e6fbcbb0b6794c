/*
 * Models a 2D vector with its components, its length (module) and its unit direction. Every set
 * call recomputes all of them together, so they stay consistent. The angle methods divide the dot
 * product by the product of the two lengths. The arithmetic operators return new instances and
 * leave this one unchanged.
 */
package com.syvonix.lib.applet.page.components.canvas.vector

import android.graphics.PointF
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.pow
import kotlin.math.sqrt

class VectorLineF(x: Float, y: Float) {

    constructor(): this(0f, 0f)
    constructor(from: PointF, to: PointF): this(to.x - from.x, to.y - from.y)

    /**
     * The private setters mean only set can change x and y, which keeps module and unit in step
     * with them.
     */
    var x: Float = 0f
        private set

    var y: Float = 0f
        private set

    var module: Float = 0f
        private set

    val unit: PointF = PointF()

    init {
        set(x, y)
    }

    fun set(xReal: Float, yReal: Float) {
        this.x = xReal
        this.y = yReal
        this.module = module()
        // For the zero vector module is 0, so both unit components become NaN.
        unit.set(xReal / module, yReal / module)
    }

    fun set(from: PointF, to: PointF) {
        set(to.x - from.x, to.y - from.y)
    }

    fun set(vector: VectorLineF) {
        set(vector.x, vector.y)
    }

    private fun module(): Float {
        // For (3, 4) this gives 5 and a unit vector of (0.6, 0.8).
        return sqrt(x.toDouble().pow(2).toFloat() + y.toDouble().pow(2).toFloat())
    }

    fun radianWith(line: VectorLineF): Float {
        // acos gives an unsigned angle from 0 to π. For (1, 0) and (0, 1) the dot product is 0,
        // giving π/2. A zero-length vector makes the result NaN.
        return acos((innerProduct(line) / (module() * line.module())).coerceIn(-1f, 1f).toDouble()).toFloat()
    }

    fun degreesWith(line: VectorLineF): Float {
        return Math.toDegrees(radianWith(line).toDouble()).toFloat()
    }

    fun innerProduct(line: VectorLineF): Float {
        return x * line.x + y * line.y
    }

    infix operator fun plus(other: VectorLineF): VectorLineF {
        return VectorLineF(this.x + other.x, this.y + other.y)
    }

    infix operator fun times(number: Number): VectorLineF {
        return VectorLineF(x * number.toFloat(), y * number.toFloat())
    }

    infix operator fun div(number: Number): VectorLineF {
        // Dividing by zero yields infinite or NaN components.
        return VectorLineF(x / number.toFloat(), y / number.toFloat())
    }

    fun reverseVectorLineF() = VectorLineF(-x, -y)

    /**
     * Gives the sign as -1, 0 or 1. For example, -3.5 gives -1.
     */
    fun symbolOfX(): Int = if(x==0f) 0 else (x / abs(x)).toInt()

    fun symbolOfY(): Int = if(y==0f) 0 else (y / abs(y)).toInt()

    override fun toString(): String = "VectorLineF(x=$x, y=$y)"

}
