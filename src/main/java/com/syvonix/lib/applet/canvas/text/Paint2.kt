/*
 * The paint state of a 2D canvas context: line settings, global alpha, shadow, font, fill and
 * stroke styles, text alignment and baseline. save/restore keep a stack of copies; fillPaint,
 * strokePaint and imagePaint hand out an Android Paint set up for that kind of drawing.
 */
package com.syvonix.lib.applet.canvas.text

import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Typeface
import java.util.Stack
import kotlin.math.roundToInt

/**
 * All paint getters share one Paint that base resets on every call, so a Paint from fillPaint,
 * strokePaint or imagePaint is only good until the next getter, adjustBaseline or measureText
 * call.
 */
class Paint2 : CanvasTextState {

    /**
     * The defaults are the canvas API's initial values: line width 1, miter limit 10, a 10px
     * sans-serif font, black fill and stroke, left alignment and the alphabetic baseline.
     */
    private class State {
        var lineWidth = 1f
        var lineCap = Paint.Cap.BUTT
        var lineJoin = Paint.Join.MITER
        var miterLimit = 10f
        var lineDash: CanvasTextState.LineDash? = null
        var globalAlpha = 1f
        var shadowBlur = 0f
        var shadowOffsetX = 0f
        var shadowOffsetY = 0f
        var shadowColor = Color.TRANSPARENT
        var font = CanvasTextState.TypefaceFont(Typeface.SANS_SERIF, 10f)
        var fillStyle: PaintStyle = PaintStyle.SolidColor(Color.BLACK)
        var strokeStyle: PaintStyle = PaintStyle.SolidColor(Color.BLACK)
        var textAlign = Paint.Align.LEFT
        var textBaseline = "alphabetic"
        var direction = "inherit"
        var fontKerning = "auto"

        /**
         * The copy shares the lineDash, font and style objects. The setters here replace those
         * objects rather than change them, so a saved state keeps its values.
         */
        fun copy(): State = State().also {
            it.lineWidth = lineWidth
            it.lineCap = lineCap
            it.lineJoin = lineJoin
            it.miterLimit = miterLimit
            it.lineDash = lineDash
            it.globalAlpha = globalAlpha
            it.shadowBlur = shadowBlur
            it.shadowOffsetX = shadowOffsetX
            it.shadowOffsetY = shadowOffsetY
            it.shadowColor = shadowColor
            it.font = font
            it.fillStyle = fillStyle
            it.strokeStyle = strokeStyle
            it.textAlign = textAlign
            it.textBaseline = textBaseline
            it.direction = direction
            it.fontKerning = fontKerning
        }
    }

    private var state = State()
    private val stack = Stack<State>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun save() {
        // A copy is pushed, so later setters on the live state cannot reach the saved one.
        stack.push(state.copy())
    }

    /** Pops the last saved state; without one the state is kept. */
    fun restore() {
        // An unbalanced restore is ignored instead of failing.
        if (stack.isNotEmpty()) {
            state = stack.pop()
        }
    }

    fun reset() {
        // Unlike restore, reset also discards every saved state and returns to the defaults.
        stack.clear()
        state = State()
    }

    override fun setLineWidth(value: Float) {
        // Zero, negative and NaN values fail the check and keep the previous width, as in the
        // canvas API.
        if (value > 0f) state.lineWidth = value
    }

    override fun setLineCap(value: String) {
        // Unknown names leave the cap unchanged; line joins are handled the same way.
        when (value) {
            "butt" -> state.lineCap = Paint.Cap.BUTT
            "round" -> state.lineCap = Paint.Cap.ROUND
            "square" -> state.lineCap = Paint.Cap.SQUARE
        }
    }

    override fun setLineJoin(value: String) {
        when (value) {
            "miter" -> state.lineJoin = Paint.Join.MITER
            "round" -> state.lineJoin = Paint.Join.ROUND
            "bevel" -> state.lineJoin = Paint.Join.BEVEL
        }
    }

    override fun setMiterLimit(value: Float) {
        // Same rule as the line width: only positive limits are kept.
        if (value > 0f) state.miterLimit = value
    }

    override fun setLineDash(value: CanvasTextState.LineDash?) {
        // null removes the dash, so strokes become solid again.
        state.lineDash = value
    }

    /** 0..1; values outside are ignored as the canvas API does. */
    override fun setGlobalAlpha(value: Float) {
        if (value in 0f..1f) state.globalAlpha = value
    }

    override fun setShadowBlur(value: Float) {
        // The shadow values are stored as given; base decides when a shadow is applied.
        state.shadowBlur = value
    }

    override fun setShadowOffsetX(value: Float) {
        state.shadowOffsetX = value
    }

    override fun setShadowOffsetY(value: Float) {
        state.shadowOffsetY = value
    }

    /**
     * The shadow colour is transparent by default, so no shadow is drawn until a visible colour is
     * set here.
     */
    fun setShadowColor(color: Int) {
        state.shadowColor = color
    }

    override fun getFont(): CanvasTextState.TypefaceFont = state.font

    override fun setFontKerning(value: String) {
        state.fontKerning = value
    }

    override fun setFont(font: CanvasTextState.TypefaceFont) {
        state.font = font
    }

    override fun setFillStyle(v: PaintStyle) {
        state.fillStyle = v
    }

    override fun setStrokeStyle(v: PaintStyle) {
        state.strokeStyle = v
    }

    /** 0 left, 1 center, 2 right (Paint.Align's order). */
    override fun setTextAlign(textAlign: Int) {
        // getOrNull makes out-of-range indexes such as 3 or -1 leave the alignment unchanged.
        Paint.Align.values().getOrNull(textAlign)?.let { state.textAlign = it }
    }

    override fun setTextBaseline(textBaseline: String) {
        state.textBaseline = textBaseline
    }

    override fun setDirection(direction: String) {
        state.direction = direction
    }

    /**
     * Rebuilds the shared Paint from the current state. A null style means no colour of its own,
     * as for images and text metrics.
     */
    private fun base(style: PaintStyle?): Paint {
        paint.reset()
        paint.isAntiAlias = true
        paint.typeface = state.font.typeface
        paint.textSize = state.font.textSize
        paint.textAlign = state.textAlign
        // isLinearText is set unless the kerning setting is "none".
        paint.isLinearText = state.fontKerning != "none"
        style?.applyTo(paint)
        // With a style, the style colour's alpha is scaled by globalAlpha; for example, alpha 128
        // and globalAlpha 0.5 give 64. Without a style, the alpha is 255 scaled, so 0.5 gives 128
        // (127.5 rounded).
        val alpha = (Color.alpha(paint.color) * state.globalAlpha).roundToInt().coerceIn(0, 255)
        paint.alpha = if (style == null) (255 * state.globalAlpha).roundToInt().coerceIn(0, 255) else alpha
        // A shadow layer is added only when it would be visible: blur or an offset is set, and the
        // colour is not transparent. The blur is raised to at least 0.01 because Android's
        // setShadowLayer removes the layer when the radius is 0.
        if (state.shadowBlur > 0f || state.shadowOffsetX != 0f || state.shadowOffsetY != 0f) {
            if (Color.alpha(state.shadowColor) != 0) {
                paint.setShadowLayer(state.shadowBlur.coerceAtLeast(0.01f), state.shadowOffsetX, state.shadowOffsetY, state.shadowColor)
            }
        }
        return paint
    }

    fun fillPaint(): Paint = base(state.fillStyle).apply {
        style = Paint.Style.FILL
    }

    fun strokePaint(): Paint = base(state.strokeStyle).apply {
        style = Paint.Style.STROKE
        strokeWidth = state.lineWidth
        strokeCap = state.lineCap
        strokeJoin = state.lineJoin
        strokeMiter = state.miterLimit
        // A new DashPathEffect is built on every call from the saved intervals and phase; with no
        // dash, base's reset leaves no path effect.
        state.lineDash?.let { pathEffect = DashPathEffect(it.intervals, it.phase) }
    }

    /** Bitmaps are drawn with only the global alpha applied. */
    fun imagePaint(): Paint = base(null).apply {
        // Filtering smooths bitmaps that drawImage scales.
        isFilterBitmap = true
    }

    /**
     * Android draws text on its alphabetic baseline; a y given against another baseline is moved
     * onto it ("top" moves down by the ascent, "bottom" up by the descent).
     */
    fun adjustBaseline(y: Float): Float {
        // The metrics come from the current font. Android's ascent is negative, so subtracting it
        // moves y down. For example, with ascent -8, descent 2 and y = 20, "top" gives 28,
        // "middle" gives 23 and "bottom" gives 18.
        val metrics = base(null).fontMetrics
        return when (state.textBaseline) {
            "top", "hanging" -> y - metrics.ascent
            "middle" -> y - (metrics.ascent + metrics.descent) / 2
            "bottom", "ideographic" -> y - metrics.descent
            else -> y
        }
    }

    fun measureText(text: String): TextMetrics {
        val p = base(null)
        // The width is measured with the current font and size, but without any fill or stroke
        // style.
        return TextMetrics(p.measureText(text), p)
    }
}
