/*
 * Extends Path so that it records where each segment ends and can round a corner from that point.
 * roundCorner passes the recorded point, the corner and the next point to CornerCalculator. The
 * calculator works out the tangent points, the arc center and the angles, then the path draws a
 * line to the first tangent and an arc to the second. addRectCycled alternates the winding
 * direction, and close or reset restart that cycle at clockwise.
 */
package com.syvonix.lib.applet.path

import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import androidx.core.graphics.component1
import androidx.core.graphics.component2
import kotlin.math.sin
import kotlin.math.tan

class ArcPath : Path() {
    companion object {
        private val directions = arrayOf(Direction.CW, Direction.CCW)
    }

    /**
     * Index into directions for the next addRectCycled call; 0 means clockwise.
     */
    private var directionIndex = 0
    /**
     * End of the latest moveTo, lineTo, quadTo or cubicTo, read by CornerCalculator as the start
     * of the next corner.
     */
    private val lastPoint = PointF()
    private val calculator = CornerCalculator(this)

    override fun close() {
        super.close()
        directionIndex = 0
    }

    override fun cubicTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) {
        super.cubicTo(x1, y1, x2, y2, x3, y3)
        lastPoint.set(x3, y3)
    }

    override fun lineTo(x: Float, y: Float) {
        super.lineTo(x, y)
        lastPoint.set(x, y)
    }

    override fun moveTo(x: Float, y: Float) {
        super.moveTo(x, y)
        lastPoint.set(x, y)
    }

    override fun quadTo(x1: Float, y1: Float, x2: Float, y2: Float) {
        super.quadTo(x1, y1, x2, y2)
        lastPoint.set( x2, y2)
    }

    override fun reset() {
        super.reset()
        directionIndex = 0
    }

    // Draws a line to the corner's start tangent and rounds the corner with an arc of the given radius.
    fun roundCorner(x0: Float, y0: Float, x1: Float, y1: Float, radius: Float) {
        calculator.update(x0, y0, x1, y1, radius)
        lineTo(calculator.startTangent.x, calculator.startTangent.y)
        arcTo(calculator.bounds, calculator.startAngle, calculator.sweepAngle, false)
        // arcTo is not overridden, so the arc's end is recorded here to let the next corner start
        // from it.
        lastPoint.set(calculator.endTangent)
    }

    // Adds a rectangle, alternating the winding direction on each call.
    fun addRectCycled(rect: RectF) {
        super.addRect(rect, directions[directionIndex])
        // Cycles 0, 1, 0, so calls go CW, CCW, CW.
        directionIndex = (directionIndex + 1) % directions.size
    }

    class CornerCalculator(private val path: ArcPath) {

        /**
         * These reused points and vectors keep update free of allocation. Every call overwrites
         * the public results: startTangent, endTangent, bounds, startAngle and sweepAngle.
         */
        private val origin = PointF()
        private val corner = PointF()
        private val next = PointF()
        private val arcCenter = PointF()
        val startTangent = PointF()
        val endTangent = PointF()
        val bounds = RectF()

        private val toPrev = VectorLineF()
        private val toNext = VectorLineF()
        private val bisector = VectorLineF()
        private val centerOffset = VectorLineF()
        private val startOffset = VectorLineF()
        private val endOffset = VectorLineF()

        private val scratchA = VectorLineF()
        private val scratchB = VectorLineF()

        var startAngle = 0f
            private set
        var sweepAngle = 0f
            private set

        fun update(
                x0: Float,
                y0: Float,
                x1: Float,
                y1: Float,
                radius: Float
        ) {
            origin.set(path.lastPoint.x, path.lastPoint.y)
            corner.set(x0, y0)
            next.set(x1, y1)

            // Both vectors start at the corner. The sum of their units gives the direction in which
            // the arc center is placed.
            toPrev.setFromPoints(corner, origin)
            toNext.setFromPoints(corner, next)

            bisector.setComponents(
                    toPrev.unit.x + toNext.unit.x,
                    toPrev.unit.y + toNext.unit.y
            )

            // Half the corner angle. For example, a right angle gives pi/4, so a radius of 10
            // gives centerDist = 10/0.707 ≈ 14.14 and tangentDist = 10/1 = 10.
            val halfAngle = (toPrev.angleBetween(toNext) / 2).toDouble()

            val centerDist = radius / sin(halfAngle).toFloat()
            val tangentDist = radius / tan(halfAngle).toFloat()

            centerOffset.setComponents(
                    bisector.unit.x * centerDist,
                    bisector.unit.y * centerDist
            )

            arcCenter.set(
                    corner.x + centerOffset.xComponent,
                    corner.y + centerOffset.yComponent
            )

            // The tangent points sit tangentDist from the corner along each edge, where a circle
            // of the given radius touches both edges.
            startOffset.setComponents(
                    toPrev.unit.x * tangentDist,
                    toPrev.unit.y * tangentDist
            )

            startTangent.set(
                    corner.x + startOffset.xComponent,
                    corner.y + startOffset.yComponent
            )

            endOffset.setComponents(
                    toNext.unit.x * tangentDist,
                    toNext.unit.y * tangentDist
            )

            endTangent.set(
                    corner.x + endOffset.xComponent,
                    corner.y + endOffset.yComponent
            )

            // Angles of the two tangent points as seen from the arc center, in degrees from the
            // positive x axis, which is what arcTo expects.
            val startAngle = computeAngle(startTangent, arcCenter, radius)
            val endAngle = computeAngle(endTangent, arcCenter, radius)

            // Keep the sweep within (-180, 180].
            sweepAngle = endAngle - startAngle
            // For example, a start of 170 and an end of -170 give -340, which becomes 20.
            when {
                sweepAngle < -180 -> sweepAngle += 360
                sweepAngle > 180 -> sweepAngle -= 360
                sweepAngle == 180f -> sweepAngle = 0f
            }

            // The circle's bounding square is the oval that arcTo takes.
            val (cx, cy) = arcCenter
            bounds.set(
                    cx - radius,
                    cy - radius,
                    cx + radius,
                    cy + radius
            )

            // Assigned through this because the local startAngle shadows the property.
            this.startAngle = startAngle
        }

        // Signed angle in degrees of the vector from o to p, measured from the positive x axis.
        fun computeAngle(p: PointF, o: PointF, radius: Float): Float {
            var angle: Float

            // The reference vector lies along positive x. Its length does not affect the angle, so
            // radius only scales it.
            scratchA.setComponents(radius, 0f)
            scratchB.setFromPoints(o, p)

            angle = scratchA.angleDegrees(scratchB)

            val signX = scratchB.signX()
            val signY = scratchB.signY()

            // angleDegrees is unsigned within 0 to 180, so the sign of y picks the half plane. For
            // example, p - o = (0,-5) gives 90, then -90. On the x axis the result is 180 for
            // negative x and 0 otherwise, including when p equals o.
            angle = when {
                signY < 0 -> -angle
                signY > 0 -> angle
                signX <= 0 -> if (signX < 0) 180f else 0f
                else -> 0f
            }

            return angle
        }
    }

}
