/*
 * Serves a V8 runtime as a 2D context for OffScreenCanvasV8: script calls give logical
 * coordinates, which are scaled to device pixels by the canvas's pixelRatioX and pixelRatioY and
 * drawn on iCanvas.canvas. A single Paint is shared by all operations, and fill and stroke reset
 * its color and style before each draw. Text y positions are shifted according to the baseline.
 * initV8Runtime must be called before measureText, which builds its result on the stored runtime.
 */
package com.syvonix.lib.applet.page.components.canvas.offscreen

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Typeface
import com.eclipsesource.v8.V8
import com.eclipsesource.v8.V8Object
import com.syvonix.lib.applet.canvas.context.CanvasContextAttributes
import com.syvonix.lib.applet.modules.ext.density
import com.syvonix.lib.applet.page.components.canvas.ICanvasContext
import kotlin.math.abs

internal class OffScreenCanvasContextV8(override val iCanvas: OffScreenCanvasV8) :
    ICanvasContext {

    private companion object {
        private const val TAG = "OffScreenCanvasContextV8"
    }

    val context: Context
        get() = iCanvas.context

    /**
     * Text size is 10 logical units scaled by density, e.g. density 3.0 gives 30 px.
     */
    private val paint = Paint().apply {
        typeface = Typeface.SANS_SERIF
        textSize = 10 * context.density // '10px'
    }

    /**
     * Both styles start as the Paint's initial color, and the baseline starts as "alphabetic".
     */
    private var fillStyle = paint.color
    private var strokeStyle = paint.color
    private var baseline = "alphabetic"

    private lateinit var v8: V8

    /**
     * Android draws text at the alphabetic baseline, so y is shifted by the chosen metric; e.g.
     * "top" with ascent -20 turns y 100 into 120, putting the text's top at 100.
     */
    private fun computeRealY(y: Float): Float {
        val offsetY = when (baseline) {
            "top" -> paint.fontMetrics.ascent
            "hanging" -> paint.fontMetrics.top
            "middle" -> (paint.fontMetrics.ascent + paint.fontMetrics.descent) / 2
            "alphabetic" -> 0f
            "ideographic" -> paint.fontMetrics.bottom
            "bottom" -> paint.fontMetrics.descent
            else -> 0f
        }
        return y - offsetY
    }


    /**
     * Sets the fill color and style, then runs the block with the Paint as receiver so the draw
     * uses them.
     */
    private fun fill(style: Paint.() -> Unit) {
        paint.color = fillStyle
        paint.style = Paint.Style.FILL
        style(paint)
    }


    private fun stroke(style: Paint.() -> Unit) {
        paint.color = strokeStyle
        paint.style = Paint.Style.STROKE
        style(paint)
    }

    fun clearRect(x: Double, y: Double, width: Double, height: Double) {
        val canvas = iCanvas.canvas
        canvas.apply {
            // save and restore confine the CLEAR to the clipped rectangle and undo the clip
            // afterwards; CLEAR zeroes those pixels whatever color is passed.
            save()
            // Each edge is scaled and truncated separately, e.g. ratio 2.5, x 1 and width 1 give
            // left 2 and right 5.
            clipRect(
                getPixelsX(x), getPixelsY(y),
                getPixelsX(x + width), getPixelsY(y + height)
            )
            drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            restore()
        }
    }

    /**
     * params are text, x and y, parsed through toString so numbers or numeric strings both work;
     * any further params are ignored.
     */
    fun fillText(vararg params: Any) {
        val text = params[0].toString()
        val x = getPixelsX(params[1].toString().toFloat())
        val y = getPixelsY(params[2].toString().toFloat())
        fill {
            iCanvas.canvas.drawText(text, x.toFloat(), computeRealY(y.toFloat()), this)
        }
    }

    override fun initV8Runtime(v8: V8) {
        this.v8 = v8
    }

    /**
     * Results are divided by pixelRatioX to return logical units, e.g. 50 px at ratio 2 gives
     * width 25; abs turns the negative top and ascent into positive distances.
     */
    fun measureText(text: String): V8Object {
        val textWidth = paint.measureText(text)
        val ratioX = iCanvas.pixelRatioX
        return V8Object(v8).apply {
            add("width", (textWidth / ratioX).toDouble())
            add("fontBoundingBoxAscent", abs(paint.fontMetrics.top).toDouble() / ratioX) // top negative value
            add("fontBoundingBoxDescent", abs(paint.fontMetrics.bottom).toDouble() / ratioX) // bottom positive value
            add("actualBoundingBoxAscent", abs(paint.fontMetrics.ascent).toDouble() / ratioX) // ascent negative value
            add("actualBoundingBoxDescent", abs(paint.fontMetrics.descent).toDouble() / ratioX) // descent positive value
        }
    }

    fun strokeText(vararg params: Any) {
        val text = params[0].toString()
        val x = getPixelsX(params[1].toString().toFloat())
        val y = getPixelsY(params[2].toString().toFloat())
        stroke {
            iCanvas.canvas.drawText(text, x.toFloat(), computeRealY(y.toFloat()), this)
        }
    }


    override val isContextLost: Boolean
        get() = throw NotImplementedError("An operation is not implemented: Not yet implemented")
    override val canvasType: ICanvasContext.Type
        get() = ICanvasContext.Type.TWO_D
    override val contextAttributes: CanvasContextAttributes
        get() = throw NotImplementedError("An operation is not implemented: Not yet implemented")


    /**
     * Scales and then truncates toward zero to whole pixels.
     */
    private fun getPixelsX(logicPixels: Number) = iCanvas.let {
        (logicPixels.toFloat() * it.pixelRatioX).toInt()
    }

    private fun getPixelsY(logicPixels: Number) = iCanvas.let {
        (logicPixels.toFloat() * it.pixelRatioY).toInt()
    }

    /**
     * Corners are converted separately, so the drawn size comes from the truncated edges rather
     * than a scaled width.
     */
    fun fillRect(x: Double, y: Double, width: Double, height: Double) {
        fill {
            iCanvas.canvas.drawRect(
                getPixelsX(x).toFloat(), getPixelsY(y).toFloat(),
                getPixelsX(x + width).toFloat(), getPixelsY(y + height).toFloat(),
                this
            )
        }
    }


}
