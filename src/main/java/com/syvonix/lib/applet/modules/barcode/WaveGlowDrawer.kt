/*
 * Draws a glowing lens-shaped wave made of two mirrored cubic curves, using a blurred gradient
 * stroke on top of a wider outer halo. setSize builds the gradient, setTop and setOffsetX position
 * the shape, and draw rebuilds the path on each call from the current fields.
 */
package com.syvonix.lib.applet.modules.barcode

import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader

internal class WaveGlowDrawer(radius: Float) {

    private val path = Path()
    private var top = 0
    private var width = 0
    private var height = 0
    private var offsetX = 0
    /**
     * All three colours share one RGB value and differ only in alpha, so the gradient fades in
     * opacity, not hue.
     */
    private val colorFaint = Color.argb(0x3f, 0x5d, 0x74, 0xd4)
    private val colorMid = Color.argb(0xbd, 0x5d, 0x74, 0xd4)
    private val colorSolid = Color.argb(0xff, 0x5d, 0x74, 0xd4)
    private val wavePaint = Paint().apply {
        isAntiAlias = true
        // SOLID keeps the filled shape and adds a soft edge. The halo uses OUTER at twice the
        // radius, so it glows only outside the shape.
        maskFilter = BlurMaskFilter(radius, BlurMaskFilter.Blur.SOLID)
    }
    private val haloPaint = Paint().apply {
        isAntiAlias = true
        color = colorSolid
        maskFilter = BlurMaskFilter(radius * 2, BlurMaskFilter.Blur.OUTER)
    }

    fun setSize(width: Int, height: Int) {
        // The gradient is rebuilt only when the size actually changes. Note that the local top
        // below is mid-height, not the top field.
        if (this.width == width && this.height == height) return

        this.width = width
        this.height = height

        val top = height / 2f
        val linearGradient = LinearGradient(0f, top, width.toFloat(), top,
            intArrayOf(colorFaint, colorMid, colorFaint),
            floatArrayOf(0f, 0.5f, 1f),
            Shader.TileMode.CLAMP)

        wavePaint.shader = linearGradient
    }

    fun setAlpha(alpha: Int) {
        wavePaint.alpha = alpha
        haloPaint.alpha = alpha
    }

    /**
     * Example: width 400, height 40, top 100 and offsetX 0 give a start at (40,120) and an end at
     * (360,120). The upper curve bends toward (200,100), and the lower curve returns via
     * (200,140).
     */
    fun draw(canvas: Canvas) {
        path.reset()
        val startX = height + offsetX.toFloat()
        val startY = top + height / 2f
        val endX = offsetX + (width - height).toFloat()
        path.moveTo(startX, startY)
        path.cubicTo(startX, startY, width / 2f, top.toFloat(), endX, startY)
        path.cubicTo(endX, startY, width / 2f, top + height.toFloat(), startX, startY)

        // The halo is drawn first so the wave sits over its glow.
        canvas.drawPath(path, haloPaint)
        canvas.drawPath(path, wavePaint)
    }

    fun setOffsetX(offset: Int) {
        this.offsetX = offset
    }

    fun setTop(top: Int) {
        this.top = top
    }

}
