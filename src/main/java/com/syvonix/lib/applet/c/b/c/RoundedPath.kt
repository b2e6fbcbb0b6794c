/*
 * Path subclass that remembers the endpoint of every moveTo, lineTo, quadTo and cubicTo.
 * addRoundedCorners then lets ArcCalculator work from that point, draws a line to its end point
 * and follows its oval arc. addRectAlternating switches between clockwise and counter-clockwise
 * winding for successive rectangles, restarting at clockwise after close or reset.
 */
package com.syvonix.lib.applet.c.b.c

import android.graphics.Path
import android.graphics.PointF

class RoundedPath : Path() {

    companion object {
        private val DIRECTIONS = arrayOf(Direction.CW, Direction.CCW)
    }

    private val corners = ArcCalculator()

    /**
     * Updated by the four overridden segment methods and at the end of addRoundedCorners' arc;
     * other arcs and added rectangles leave it unchanged.
     */
    private val lastPoint = PointF()

    fun addRoundedCorners(
        topLeftRadius: Float,
        topRightRadius: Float,
        bottomRightRadius: Float,
        bottomLeftRadius: Float,
        width: Float
    ) {
        // When every radius and the width are zero, the path just draws a line to the origin and
        // skips the calculator.
        if (topLeftRadius == 0f &&
            topRightRadius == 0f &&
            bottomRightRadius == 0f &&
            bottomLeftRadius == 0f &&
            width == 0f
        ) {
            lineTo(0f, 0f)
            return
        }
        corners.calculate(
            lastPoint.x, lastPoint.y,
            topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius, width
        )
        lineTo(corners.endPoint.x, corners.endPoint.y)
        // forceMoveTo is false, so the arc joins the current point with a line.
        arcTo(corners.oval, corners.startAngle, corners.sweepAngle, false)
        // arcTo is not overridden, so the arc's end is recorded here for the next corner.
        lastPoint.set(corners.arcEnd)
    }

    private var index = 0

    fun addRectAlternating(x: Float, y: Float, width: Float, height: Float) {
        super.addRect(x, y, x + width, y + height, DIRECTIONS[index])
        // The first rectangle is clockwise, the second counter-clockwise, the third clockwise
        // again. Under nonzero fill, a reversed rectangle inside another cancels its winding and
        // leaves a hole.
        index = (index + 1).rem(DIRECTIONS.size)
    }

    override fun close() {
        super.close()
        index = 0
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
        lastPoint.set(x2, y2)
    }

    override fun reset() {
        super.reset()
        index = 0
    }

}
