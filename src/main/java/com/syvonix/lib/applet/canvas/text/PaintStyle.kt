/*
 * Ways to configure an Android Paint for filling or stroking: SolidColor clears any shader so the
 * plain color shows, and GradientPaint installs a shader built from the gradient.
 */
package com.syvonix.lib.applet.canvas.text

import android.graphics.Paint
import com.syvonix.lib.applet.c.b.d.GradientBase

interface PaintStyle {

    fun applyTo(paint: Paint)

    class SolidColor(private val color: Int) : PaintStyle {
        override fun applyTo(paint: Paint) {
            paint.shader = null
            paint.color = color
        }
    }

    class GradientPaint(private val gradient: GradientBase) : PaintStyle {
        override fun applyTo(paint: Paint) {
            paint.shader = gradient.createShader()
        }
    }

}
