/*
 * Implements an HTML-canvas-style 2D drawing context on top of the Android Canvas that the handle
 * supplies, covering transforms, path building, fills and strokes, images and text. Calls that
 * build a path only change the current path held in memory. Nothing reaches the canvas until fill,
 * stroke or clip is called. Every call that touches the canvas goes through draw, which skips the
 * work when the handle reports the canvas unavailable and logs any throwable instead of passing it
 * on. save and restore keep canvas state, paint state and the current path in step as one stack.
 */
package com.syvonix.lib.applet.canvas

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.RectF
import com.syvonix.lib.applet.canvas.context.CanvasContext
import com.syvonix.lib.applet.c.b.CanvasHandle
import com.syvonix.lib.applet.c.b.c.RoundedPath
import com.syvonix.lib.applet.canvas.text.CanvasTextState
import com.syvonix.lib.applet.canvas.text.Paint2
import com.syvonix.lib.applet.canvas.text.TextMetrics
import com.syvonix.lib.applet.canvas.image.BitmapPixels
import com.syvonix.lib.applet.canvas.image.BitmapSource
import com.syvonix.lib.applet.modules.log.FLog
import org.json.JSONObject
import java.util.Stack
import kotlin.math.PI
import kotlin.math.min

/**
 * Text-state properties are delegated to the same paint instance that supplies the fill, stroke
 * and image paints, so setting them changes what fillText and strokeText draw.
 */
class CanvasPainter(private val provider: CanvasHandle, private val paint: Paint2 = Paint2()) : CanvasContext, CanvasTextState by paint {

    companion object Defaults

    /**
     * Fetched from the handle on every access, so no canvas reference outlives a single call.
     */
    private val canvas
        get() = provider.androidCanvas

    /**
     * The current path that fill, stroke and clip use. save pushes it and starts an empty one, and
     * restore pops it back.
     */
    private var path = RoundedPath()
    private var pathStack = Stack<RoundedPath>()

    /**
     * Reused by recordPath on each call so that no new path is allocated.
     */
    private val tempPath = RoundedPath()
    private val arcBounds = RectF()

    /**
     * Scratch rectangles that every image call overwrites.
     */
    private val srcRect = Rect()
    private val dstRect = Rect()

    private val matrix = Matrix()

    /**
     * Synchronized on the painter, so drawing blocks from different threads run one at a time. A
     * failure inside a block is logged and the call returns normally.
     */
    @Synchronized
    private fun draw(block: (Canvas) -> Unit) {
        if (provider.isAvailable()) {
            try {
                val canvas = canvas
                block(canvas)
            } catch (t: Throwable) {
                t.printStackTrace()
                FLog.w("Painter2D", null, t)
            }
        }
    }

    /**
     * The canvas, the paint and the path are saved together, so a later restore can pop all three.
     */
    override fun save() = draw { canvas ->
        canvas.save()
        paint.save()
        pathStack.push(path)
        path = RoundedPath()
    }

    /**
     * Only acts while the canvas save count is above 1. Extra restore calls are therefore ignored,
     * and the three stacks stay in step.
     */
    override fun restore() = draw { canvas ->
        if (canvas.saveCount > 1) {
            canvas.restore()
            paint.restore()
            path = pathStack.pop()
        }
    }

    override fun scale(x: Float, y: Float) = draw { canvas ->
        canvas.scale(x, y)
    }

    /**
     * Angles arrive in radians and Canvas.rotate takes degrees, so PI/2 becomes 90.
     */
    override fun rotate(angle: Float) = draw { canvas ->
        canvas.rotate((angle / PI * 180).toFloat())
    }

    override fun translate(x: Float, y: Float) = draw { canvas ->
        canvas.translate(x, y)
    }

    /**
     * Reads the current canvas matrix into the scratch matrix, pre-multiplies it with the given
     * values, then writes it back. The result stacks on top of any earlier transform.
     */
    override fun transform(scaleX: Float, skewY: Float, skewX: Float, scaleY: Float, translateX: Float, translateY: Float) =
            draw { it.getMatrix(matrix) }
                    .let {
                        matrix.preScale(scaleX, scaleY)
                        matrix.preSkew(skewX / scaleX, skewY / scaleY)
                        val tx = if (skewX != 0.0f) translateX * skewX else translateX
                        val ty = if (skewY != 0.0f) translateY * skewY else translateY
                        matrix.preTranslate(tx, ty)
                        draw { it.setMatrix(matrix) }
                    }

    /**
     * Starts from identity, so it replaces any earlier transform. Scale and translation are
     * multiplied by the handle's density factors.
     */
    override fun setTransform(scaleX: Float, skewY: Float, skewX: Float, scaleY: Float, translateX: Float, translateY: Float) =
            matrix.reset()
                    .also {
                        matrix.postScale(scaleX * provider.densityX, scaleY * provider.densityY)
                        matrix.postSkew(skewX, skewY)
                        matrix.postTranslate(translateX * provider.densityX, translateY * provider.densityY)
                        draw { it.setMatrix(matrix) }
                    }

    override fun clip() = draw { it.clipPath(path) }

    override fun reset() = draw { canvas ->
        canvas.restoreToCount(1)
        paint.reset()
    }

    override fun beginPath() = path.reset()

    override fun closePath() = path.close()

    override fun moveTo(x: Float, y: Float) = path.moveTo(x, y)

    override fun lineTo(x: Float, y: Float) = path.lineTo(x, y)

    override fun bezierCurveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = path.cubicTo(x1, y1, x2, y2, x3, y3)

    override fun quadraticCurveTo(x1: Float, y1: Float, x2: Float, y2: Float) = path.quadTo(x1, y1, x2, y2)

    /**
     * Angles are converted to degrees, and the bounds square is centred on x, y with side 2 ×
     * radius.
     */
    override fun arc(x: Float, y: Float, radius: Float, startAngle: Float, endAngle: Float, anticlockwise: Boolean) {
        val startDeg = (startAngle / PI * 180.0).toFloat()
        val endDeg = (endAngle / PI * 180.0).toFloat()
        arcBounds.set(x - radius, y - radius, x + radius, y + radius)
        val sweep = endDeg - startDeg
        if (sweep != 0.0f && sweep % 360.0f == 0.0f) {
            // 其实是个 circle, arcTo 不能传入完整圆, 会变成不闭合扇形
            val half = if (sweep < 0) -180.0f else 180.0f
            path.arcTo(arcBounds, startDeg, half)
            path.arcTo(arcBounds, startDeg + half, half)
        } else {
            // Picks a sweep whose sign follows the direction. For example, anticlockwise from 0°
            // to 90° gives 90 − 360 − 0 = −270, and clockwise from 270° to 90° gives 90 + 360 −
            // 270 = 180.
            val s: Float
            if (anticlockwise) {
                s = if (endDeg > startDeg) endDeg - 360f - startDeg else endDeg - startDeg
            } else {
                s = if (endDeg < startDeg) endDeg + 360 - startDeg else endDeg - startDeg
            }
            path.arcTo(arcBounds, startDeg, s)
        }
    }

    override fun ellipse(x: Float, y: Float, width: Float, height: Float, radius: Float) {
        path.addRoundedCorners(x, y, width, height, radius)
    }

    override fun rect(x: Float, y: Float, width: Float, height: Float) {
        // The rectangle is built into the scratch path and then appended, so the current path
        // keeps its earlier contours.
        recordPath { it.addRectAlternating(x, y, width, height) }
    }

    override fun fill() = draw { canvas ->
        canvas.drawPath(path, paint.fillPaint())
    }

    override fun stroke() = draw { canvas ->
        canvas.drawPath(path, paint.strokePaint())
    }

    override fun fillRect(x: Float, y: Float, width: Float, height: Float) = draw { canvas ->
        canvas.drawRect(x, y, x + width, y + height, paint.fillPaint())
    }

    override fun strokeRect(x: Float, y: Float, width: Float, height: Float) = draw { canvas ->
        canvas.drawRect(x, y, x + width, y + height, paint.strokePaint())
    }

    /**
     * The clip is set inside its own save/restore so it does not persist. CLEAR mode makes the
     * pixels transparent rather than painting over them.
     */
    override fun clearRect(x: Float, y: Float, width: Float, height: Float) = draw { canvas ->
        canvas.save()
        canvas.clipRect(x, y, x + width, y + height)
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        canvas.restore()
    }

    override fun drawImage(image: BitmapSource, sx: Int, sy: Int, sw: Int, sh: Int, dx: Int, dy: Int, dw: Int, dh: Int) {
        // When getBitmap returns null, nothing is drawn.
        draw { canvas ->
            val bitmap = image.bitmap
            if (bitmap != null) {
                // The source rectangle is clipped to the image size, so sx = 50, sw = 100 on an
                // image 120 wide gives a right edge of 120. The destination is not clipped, so the
                // bitmap is scaled to fill it.
                srcRect[sx, sy, min(sx + sw, image.width)] = min(sy + sh, image.height)
                dstRect[dx, dy, dx + dw] = dy + dh
                canvas.drawBitmap(bitmap, srcRect, dstRect, paint.imagePaint())
            }
        }
    }

    override fun createImageData(width: Int, height: Int, x: Int, y: Int): BitmapPixels {
        TODO("Not yet implemented")
    }

    override fun putImageData(imageData: BitmapPixels, dx: Int, dy: Int, dirtyX: Int, dirtyY: Int, dirtyWidth: Int, dirtyHeight: Int) {
        // The dirty offsets shift both rectangles. For example, dx = 10, dirtyX = 5 and dirtyWidth
        // = 20 give source 5..25 and destination 15..35.
        srcRect[dirtyX, dirtyY, dirtyX + dirtyWidth] = dirtyY + dirtyHeight
        dstRect[dx + dirtyX, dy + dirtyY, dx + dirtyWidth + dirtyX] = dy + dirtyHeight + dirtyY
        draw { it.drawBitmap(imageData.bitmap, srcRect, dstRect, paint.imagePaint()) }
    }

    override fun fillText(text: String, x: Float, y: Float) = draw {
        // Canvas.drawText treats y as the baseline, so y is first passed through
        // paint.adjustBaseline.
        it.drawText(text, x, paint.adjustBaseline(y), paint.fillPaint())
    }

    override fun strokeText(text: String, x: Float, y: Float) = draw {
        it.drawText(text, x, paint.adjustBaseline(y), paint.strokePaint())
    }

    /**
     * Needs no canvas, so it bypasses draw and still works when the canvas is unavailable.
     */
    override fun measureText(text: String): TextMetrics = paint.measureText(text)

    /**
     * Always throws on this implementation.
     */
    override fun invokeWebOnly(params: JSONObject): String? =
            throw UnsupportedOperationException("Do not call this method. This method only available in WebCanvasContext2D")

    private inline fun recordPath(block: (RoundedPath) -> Unit) {
        // Resetting first keeps the contents of the previous call out of the path.
        tempPath.reset()
        block(tempPath)
        path.addPath(tempPath)
    }

}
