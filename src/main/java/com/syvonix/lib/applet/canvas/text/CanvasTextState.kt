/*
 * Declares the paint-state setters a canvas drawing context exposes, mirroring the HTML canvas
 * properties for lines, alpha, shadows, font, and fill or stroke styles. Two value types travel
 * through it. LineDash carries a dash pattern for setLineDash, which also accepts null.
 * TypefaceFont pairs an Android Typeface with a pixel size; it is the form CssFont.makeFont
 * produces and that setFont and getFont exchange.
 */
package com.syvonix.lib.applet.canvas.text

import android.graphics.Typeface

/**
 * Canvas上下文对象的画笔状态数据
 */
interface CanvasTextState {

    /**
     * Sets the thickness of the lines when stroking Drawing Path objects.
     * @property value Float : lineWidth Property
     */
    fun setLineWidth(value: Float)

    /**
     * Sets the type of endings on the end of lines.
     * @property value String : lineCap Property
     */
    fun setLineCap(value: String)

    /**
     * Sets the type of corners where two lines meet.
     * @property value String : lineJoin Property
     */
    fun setLineJoin(value: String)

    /**
     * Establishes a limit on the miter when two lines join at a sharp angle, to let you control how thick the junction becomes.
     * @property value Number : miterLimit Property
     */
    fun setMiterLimit(value: Float)

    /**
     * Sets the line dash pattern of the Drawing Path object.
     * @property value Object Control over line dash pattern
     */
    fun setLineDash(value: LineDash?)

    /**
     * Sets the alpha value globally for the object.
     * @property value Number : globalAlpha Property
     */
    fun setGlobalAlpha(value: Float)

    /**
     * Sets how many CSS pixels the shadow should be blurred.
     * @property value Number : shadowBlur Property
     */
    fun setShadowBlur(value: Float)

    /**
     * Sets how far horizontally, in CSS pixels, the shadow should be from the shape.
     * @property value Number : shadowOffsetX Property
     */
    fun setShadowOffsetX(value: Float)

    /**
     * Sets how far vertically, in CSS pixels, the shadow should be from the shape.
     * @property value Number : shadowOffsetY Property
     */
    fun setShadowOffsetY(value: Float)

    /**
     * Returns the current font.
     */
    fun getFont(): TypefaceFont

    /**
     * Controls the kerning of font spacing between characters.
     * @property value String : fontKerning Property
     */
    fun setFontKerning(value: String)

    /**
     * Sets the current font.
     */
    fun setFont(font: TypefaceFont)

    /**
     * Sets the style used for filling shapes.
     * @property v PaintStyle : fillStyle Property
     */
    fun setFillStyle(v: PaintStyle)

    /**
     * Sets the style used when creating outlines.
     * @property v PaintStyle : strokeStyle Property
     */
    fun setStrokeStyle(v: PaintStyle)

    /**
     * Unlike the string-valued baseline and direction setters, alignment arrives already encoded
     * as an Int.
     */
    fun setTextAlign(textAlign: Int)

    fun setTextBaseline(textBaseline: String)

    fun setDirection(direction: String)

    /**
     * Dash intervals with a starting phase offset; equality is written by hand because a
     * FloatArray otherwise compares by reference.
     */
    class LineDash(val intervals: FloatArray, val phase: Float) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Requires the exact same runtime class, so a subclass instance never equals a plain
            // LineDash.
            if (other == null || javaClass != other.javaClass) return false

            other as LineDash

            // Compares interval values element by element, matching contentHashCode in hashCode,
            // so two patterns built from separate arrays with equal values are equal.
            if (!intervals.contentEquals(other.intervals)) return false
            if (phase != other.phase) return false

            return true
        }

        override fun hashCode(): Int {
            var result = intervals.contentHashCode()
            result = 31 * result + phase.hashCode()
            return result
        }

        override fun toString(): String {
            return "LineDash(intervals=${intervals.contentToString()}, phase=$phase)"
        }
    }

    /**
     * Data class equality covers both the typeface and the size, so a size change alone makes a
     * different font.
     */
    data class TypefaceFont(val typeface: Typeface, val textSize: Float) {
        /**
         * Keeps the typeface and replaces only the size, as copy(textSize = ...) would.
         */
        fun withTextSize(textSize: Float): TypefaceFont {
            return TypefaceFont(typeface, textSize)
        }

        override fun toString(): String {
            return "Font(typeface=$typeface, textSize=$textSize)"
        }
    }
}
