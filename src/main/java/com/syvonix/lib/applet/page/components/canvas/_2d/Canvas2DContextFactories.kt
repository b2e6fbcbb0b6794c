/*
 * The pieces the 2D context's command tables are assembled from: the three table builders
 * (paint, path and canvas commands), the holders the command factories reach the context
 * through, the small argument readers of the paint and path commands, and the JSON readers for
 * dash, join, miter, shadow and alignment arguments.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.PathEffect
import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import com.syvonix.lib.applet.page.components.canvas._2d.step.OnDrawActionFactory
import org.json.JSONArray

/** Argument i as a Float (NaN when missing or not a number). */
internal fun JSONArray.f(i: Int): Float = optDouble(i).toFloat()

internal fun Canvas2DContext.createPaintFactoryMap(): Map<String, OnDrawActionFactory> =
    PaintFactoryMapInitializer(this).invoke()

internal fun Canvas2DContext.createPathFactoryMap(): Map<String, OnDrawActionFactory> =
    PathFactoryMapInitializer(this).invoke()

internal fun Canvas2DContext.createCanvasFactoryMap(): Map<String, OnDrawActionFactory> =
    CanvasFactoryMapInitializer(this).invoke()

/** Whether a step named actionName is among steps. */
internal fun Canvas2DContext.hasAction(steps: List<DrawStep>, actionName: String): Boolean =
    steps.hasAction(actionName)

/** The context the paint commands' draw factories build their steps on. */
internal class PaintFactoryMap(val owner: Canvas2DContext)

/** The context the path commands' factories build their steps on. */
internal class PathFactoryMap(val context: Canvas2DContext)

/** setFontFamily's argument. */
internal class FontFamilyArgumentReader(private val data: JSONArray) : () -> String {
    override fun invoke(): String = data.getString(0)
}

/** setFontWeight's argument. */
internal class FontWeightArgumentReader(private val data: JSONArray) : () -> String {
    override fun invoke(): String = data.getString(0)
}

/** setLineCap's argument. */
internal class LineCapArgumentReader(private val data: JSONArray) : () -> String {
    override fun invoke(): String = data.getString(0)
}

/** setTextBaseline: the baseline name is stored on the paint when the step is drawn. */
internal class TextBaselineDrawFactory(private val context: Canvas2DContext) : (String, JSONArray) -> DrawStep {
    override fun invoke(method: String, data: JSONArray): DrawStep =
        Canvas2DContext.CreateExtraAction.builder { data.getString(0) }
            .onDraw(TextBaselineSetter)
            .createStep(context)
}

/** arc(x, y, r, startAngle, endAngle[, anticlockwise]) with the angles in radians. */
internal class ArcArgumentReader(private val data: JSONArray) : () -> Canvas2DContext.Arc {
    override fun invoke(): Canvas2DContext.Arc {
        val start = Math.toDegrees(data.optDouble(3, 0.0)).toFloat()
        val end = Math.toDegrees(data.optDouble(4, 0.0)).toFloat()
        val anticlockwise = data.optBoolean(5, false)
        var sweep = end - start
        if (Math.abs(sweep) < 360f) {
            // The canvas arc always runs in its direction; a sweep the other way goes round.
            if (anticlockwise && sweep > 0) sweep -= 360f
            if (!anticlockwise && sweep < 0) sweep += 360f
        } else {
            sweep = if (sweep > 0) 360f else -360f
        }
        return Canvas2DContext.Arc(data.f(0), data.f(1), data.f(2), start, sweep)
    }
}

/** arcTo(x1, y1, x2, y2, radius). */
internal class ArcToArgumentReader(private val data: JSONArray) : () -> Canvas2DContext.ArcTo {
    override fun invoke(): Canvas2DContext.ArcTo =
        Canvas2DContext.ArcTo(data.f(0), data.f(1), data.f(2), data.f(3), data.f(4))
}

/** The scratch matrix of a path group's matrix reset. */
internal object StrokePathCreateExtraBlock : () -> Matrix {
    override fun invoke(): Matrix = Matrix()
}

/** save's extra: a new paint that takes a copy of the current one when drawn. */
internal object SaveCreateExtraBlock : () -> MyPaint {
    override fun invoke(): MyPaint = MyPaint()
}

/** scale(x, y) as a transform with only the scale set. */
internal class ScaleExtraAction(private val data: JSONArray) : () -> Canvas2DContext.Transform {
    override fun invoke(): Canvas2DContext.Transform =
        Canvas2DContext.Transform(data.f(0), data.f(1), 0f, 0f, 0f, 0f, Matrix())
}

internal fun moveToParams(data: JSONArray) = Canvas2DContext.To(data.f(0), data.f(1))

internal fun lineToParams(data: JSONArray) = Canvas2DContext.To(data.f(0), data.f(1))

internal fun rectParams(data: JSONArray) = Canvas2DContext.Rect(data.f(0), data.f(1), data.f(2), data.f(3))

/**
 * setLineDash([segments...], offset): an odd list is repeated to make it even; an empty list
 * (or one with a negative segment) means solid lines.
 */
internal fun JSONArray.createDashPathEffect(): PathEffect? {
    val segments = optJSONArray(0) ?: return null
    var intervals = FloatArray(segments.length()) { segments.optDouble(it, 0.0).toFloat() }
    if (intervals.isEmpty() || intervals.any { it < 0 || it.isNaN() }) return null
    if (intervals.size % 2 == 1) intervals += intervals
    return DashPathEffect(intervals, optDouble(1, 0.0).toFloat())
}

internal fun JSONArray.createLineJoin(): String = getString(0)

internal fun JSONArray.createMiterLimit(): Float = getDouble(0).toFloat()

internal fun JSONArray.createTextAlign(): String = getString(0)

/**
 * setShadow(offsetX, offsetY, blur, [r, g, b, a]) with channels 0..255; a blur of 0 is drawn as
 * the smallest blur Android takes, so the shadow still shows.
 */
internal fun JSONArray.createShadowLayer(): Canvas2DContext.ShadowLayer {
    val rgba = optJSONArray(3)
    val color = if (rgba != null) {
        Color.argb(rgba.optInt(3, 255), rgba.optInt(0), rgba.optInt(1), rgba.optInt(2))
    } else {
        Color.BLACK
    }
    val blur = optDouble(2, 0.0).toFloat()
    return Canvas2DContext.ShadowLayer(if (blur > 0f) blur else 0.01f, f(0), f(1), color)
}
