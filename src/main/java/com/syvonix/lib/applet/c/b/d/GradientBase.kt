/*
 * Base for canvas gradients: collects color stops in the order they are added and exposes them as
 * parallel color and offset arrays that a subclass's createShader can pass on.
 */
package com.syvonix.lib.applet.c.b.d

import android.graphics.Shader
import java.util.UUID

abstract class GradientBase {

    companion object {
        // Placeholder gradient that must be replaced before a shader is needed
        private val EMPTY: GradientBase = object : GradientBase() {
            override fun createShader(): Shader {
                throw IllegalArgumentException("DO NOT USE THIS, REPLACE THIS WITH OTHER CanvasGradient")
            }
        }
    }

    private val id: String = UUID.randomUUID().toString()

    private val stops = arrayListOf<ColorStop>()

    class ColorStop(private val offset: Float, private val color: Int) {

        fun getColor(): Int {
            return color
        }

        fun getOffset(): Float {
            return offset
        }

    }

    abstract fun createShader(): Shader

    /**
     * Index i here and in getOffsets comes from the same stop; stops are neither sorted nor
     * deduplicated.
     */
    fun getColors(): IntArray {
        val size = stops.size
        val colors = IntArray(size)
        for (i in 0 until size) {
            colors[i] = stops[i].getColor()
        }
        return colors
    }

    fun getOffsets(): FloatArray {
        val size = stops.size
        val offsets = FloatArray(size)
        for (i in 0 until size) {
            offsets[i] = stops[i].getOffset()
        }
        return offsets
    }

    /**
     * The offset is stored as given, with no range check or clamping.
     */
    fun addColorStop(offset: Float, color: Int) {
        stops.add(ColorStop(offset, color))
    }

}
