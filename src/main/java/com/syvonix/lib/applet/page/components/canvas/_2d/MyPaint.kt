/*
 * A Paint subclass that keeps canvas-style drawing state: separate fill and stroke colours or
 * shaders, a global alpha, font style, weight and family, and a text baseline. This state is
 * applied to the real Paint fields only on demand. Callers change the state through the setters,
 * then call toFillPaint, toStrokePaint or toImagePaint before a draw. Each of these overwrites
 * style, colour, shader, typeface and alpha on this same object and returns it, so the platform
 * fields always reflect whichever of them ran last. The font setters rebuild the cached Typeface
 * at once, so text drawing never builds one.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.Typeface

import com.syvonix.lib.applet.modules.log.FLog

import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class MyPaint : Paint {
    constructor() : super() {
        isAntiAlias = true
        strokeWidth = DEFAULT_STROKE_WIDTH
    }

    /**
     * super(paint) copies the platform Paint fields; the canvas-specific fields are then copied
     * one by one.
     */
    constructor(paint: MyPaint) : super(paint) {
        isAntiAlias = true
        strokeWidth = paint.strokeWidth
        fillShader = paint.fillShader
        fillColor = paint.fillColor
        globalAlpha = paint.globalAlpha
        currentFont = paint.currentFont
        strokeShader = paint.strokeShader
        strokeColor = paint.strokeColor
        fontStyle = paint.fontStyle
        fontWeight = paint.fontWeight
        fontFamily = paint.fontFamily
        baseline = paint.baseline
    }

    /**
     * Canvas defaults: opaque black fill and stroke, and a global alpha of 0xFF, meaning fully
     * opaque.
     */
    private var fillColor = Color.BLACK
    private var strokeColor = Color.BLACK
    private var globalAlpha = 0xFF
    private var fontStyle = "normal"
    private var fontWeight = "normal"
    private var fontFamily = "sans-serif"
    private var currentFont = Typeface.DEFAULT
    private var baseline = "normal"
    private var fillShader: Shader? = null
    private var strokeShader: Shader? = null

    /**
     * Converts a y given against the chosen baseline into the alphabetic baseline that Android
     * draws at. Ascent is negative, so with ascent -20 and descent 5, "top" gives y+20, "middle"
     * gives y+7.5 and "bottom" gives y-5. "alphabetic", "normal" and unknown values return y
     * unchanged.
     */
    fun getTextBaselineYOf(y: Float): Float {
        // Logs the metrics of the current typeface and text size on every call.
        FLog.d(TAG, "getTextBaselineYOf(" +
                "leading=${fontMetrics.leading}, " +
                "top=${fontMetrics.top}, " +
                "ascent=${fontMetrics.ascent}, " +
                "descent=${fontMetrics.descent}, " +
                "bottom=${fontMetrics.bottom}) ")
        val baselineY = when (baseline) {
            "top" -> fontMetrics.ascent
            "hanging" -> fontMetrics.ascent
            "middle" -> (fontMetrics.ascent + fontMetrics.descent) / 2
            "alphabetic" -> return y
            "ideographic" -> fontMetrics.descent
            "bottom" -> fontMetrics.descent
            else -> return y
        }
        return y - baselineY
    }

    /**
     * Scales the colour's own alpha by globalAlpha and clamps the result to 0..255. With
     * globalAlpha 128, a colour alpha of 255 gives 128 and a colour alpha of 100 gives 50.2,
     * rounded to 50.
     */
    private fun alphaOf(value: Int) = min(0xFF, max(0, (globalAlpha / 255f * Color.alpha(value)).roundToInt()))

    /**
     * Restores both the platform defaults and every canvas field, including the cached typeface.
     */
    override fun reset() {
        super.reset()
        isAntiAlias = true
        strokeWidth = DEFAULT_STROKE_WIDTH
        fillShader = null
        fillColor = Color.BLACK
        globalAlpha = 0xFF
        strokeShader = null
        strokeColor = Color.BLACK
        fontStyle = "normal"
        fontWeight = "normal"
        fontFamily = "sans-serif"
        currentFont = Typeface.DEFAULT
        baseline = "normal"
    }

    /**
     * The platform fields are always copied; the extra state is copied only when src is a MyPaint.
     */
    override fun set(src: Paint?) {
        super.set(src)
        if (src != null && src is MyPaint) {
            fillShader = src.fillShader
            fillColor = src.fillColor
            strokeShader = src.strokeShader
            strokeColor = src.strokeColor
            globalAlpha = src.globalAlpha
            fontStyle = src.fontStyle
            fontWeight = src.fontWeight
            fontFamily = src.fontFamily
            baseline = src.baseline
            currentFont = src.currentFont
        }
    }

    /**
     * Setting a colour clears the shader, so the fill projection falls back to this colour.
     */
    fun setFillStyle(fill: Int) {
        this.fillShader = null
        this.fillColor = fill
    }

    /**
     * The fill colour is kept but ignored while a shader is set.
     */
    fun setFillStyle(fill: Shader) {
        this.fillShader = fill
    }

    fun setStrokeStyle(stroke: Int) {
        this.strokeShader = null
        this.strokeColor = stroke
    }

    fun setStrokeStyle(stroke: Shader) {
        this.strokeShader = stroke
    }

    /**
     * Expected in 0..255; alphaOf clamps the combined value.
     */
    fun setGlobalAlpha(value: Int) {
        this.globalAlpha = value
    }

    /**
     * Each font setter rebuilds currentFont straight away from all three font fields.
     */
    fun setFontStyle(style: String) {
        this.fontStyle = style
        this.currentFont = makeFont()
    }

    fun setFontWeight(weight: String) {
        this.fontWeight = weight
        this.currentFont = makeFont()
    }

    fun setFontFamily(family: String) {
        this.fontFamily = family
        this.currentFont = makeFont()
    }

    /**
     * Read only by getTextBaselineYOf; setting it has no effect on the Paint fields.
     */
    fun setTextBaseline(baseline: String) {
        this.baseline = baseline
    }

    /**
     * alpha is assigned after color because setting the colour also replaces the paint's alpha.
     * With a shader only globalAlpha applies; with a plain colour, the colour's alpha is scaled by
     * globalAlpha.
     */
    fun toFillPaint(): MyPaint {
        style = Style.FILL
        color = fillColor
        shader = fillShader
        typeface = currentFont
        alpha = if (fillShader != null) globalAlpha else alphaOf(fillColor)
        return this
    }

    fun toStrokePaint(): MyPaint {
        style = Style.STROKE
        color = strokeColor
        shader = strokeShader
        typeface = currentFont
        alpha = if (strokeShader != null) globalAlpha else alphaOf(strokeColor)
        return this
    }

    /**
     * Leaves colour and typeface as the last projection set them and applies only globalAlpha,
     * with no shader.
     */
    fun toImagePaint(): MyPaint {
        style = Style.FILL_AND_STROKE
        shader = null
        alpha = globalAlpha
        return this
    }

    /**
     * Unknown families fall back to sans-serif; only "bold" and "italic" change the weight and
     * slant, and any other values give a normal face.
     */
    private fun makeFont(): Typeface {
        val family = when (fontFamily) {
            "serif" -> Typeface.SERIF
            "sans-serif" -> Typeface.SANS_SERIF
            "monospace" -> Typeface.MONOSPACE
            else -> Typeface.SANS_SERIF
        }
        return if (fontStyle == "italic") {
            Typeface.create(family, if (fontWeight == "bold") Typeface.BOLD_ITALIC else Typeface.ITALIC)
        } else {
            Typeface.create(family, if (fontWeight == "bold") Typeface.BOLD else Typeface.NORMAL)
        }
    }

    companion object {
        private const val TAG = "MyPaint"
        /**
         * Stroke width in pixels, set on construction and on reset.
         */
        private const val DEFAULT_STROKE_WIDTH = 1.4f
    }
}
