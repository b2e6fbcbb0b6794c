/*
 * A View that hosts a Canvas2DContext: the context does all the drawing, while the view passes it
 * each size change and each onDraw canvas. Callers ask for a redraw through renderer(). It
 * invalidates directly on the main thread and posts the invalidation from other threads.
 * getContext ignores its arguments and always hands back the same context, so every caller shares
 * one drawing state. getBitmap takes a snapshot by drawing the whole view into a new bitmap at its
 * current pixel size.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.syvonix.lib.applet.modules.ext.density
import com.syvonix.lib.applet.modules.ext.dp2pixels
import com.syvonix.lib.applet.modules.ext.dp2pixelsF
import com.syvonix.lib.applet.modules.ext.isMainThread
import com.syvonix.lib.applet.page.components.canvas.ICanvas
import com.syvonix.lib.applet.page.components.canvas.ICanvasContext

import org.json.JSONObject

import kotlin.math.max

class Canvas2DView : View, ICanvas {

    /**
     * Created during field initialisation with this view and never replaced, so every getContext
     * call returns this same instance.
     */
    private val canvasContext = Canvas2DContext(this)

    override fun getCanvasContext(): Canvas2DContext = canvasContext
    // for debug
    private val debugRectF = RectF()
    /**
     * Dashed light-grey outline pen for drawDebugLines: a 1dp stroke, 8dp text, and dashes of 4dp
     * on and 4dp off.
     */
    private val debugPaint = Paint().apply {
        this.style = Paint.Style.STROKE
        this.color = Color.LTGRAY
        this.isAntiAlias = true
        this.strokeWidth = context.dp2pixelsF(1)
        this.textSize = context.dp2pixelsF(8)
        this.pathEffect = DashPathEffect(floatArrayOf(context.dp2pixelsF(4), context.dp2pixelsF(4)), 0f)
    }
    /**
     * Inset of the debug labels from the edges of debugRectF.
     */
    private val debugPadding = context.dp2pixels(8)
    /**
     * Labels that drawDebugLines places at the corners and edge centres of debugRectF; while they
     * stay empty, only the lines show.
     */
    private var textLT = ""
    private var textRT = ""
    private var textRB = ""
    private var textLB = ""
    private var textLC = ""
    private var textTC = ""
    private var textRC = ""
    private var textBC = ""

    /**
     * The id comes from the string form of the view's tag, or "default" when no tag is set.
     */
    override fun getCanvasId(): String = tag?.toString() ?: "default"

    /**
     * Divides the pixel size by the screen density, so 300px at density 2.0 gives 150dp; this is 0
     * before layout.
     */
    override fun getWidthDp(): Float = width / context.density

    override fun getHeightDp(): Float = height / context.density

    /**
     * Only valid after layout, because Bitmap.createBitmap rejects a width or height of zero.
     */
    override fun getBitmap(): Bitmap {
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
            // draw() renders the background and onDraw output into the bitmap's own canvas, not
            // onto the screen.
            draw(Canvas(this))
        }
    }

    /**
     * type and options are ignored; the shared 2D context is always returned.
     */
    override fun getContext(type: String, options: JSONObject?): ICanvasContext {
        return canvasContext
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Passes on the new pixel size only after the View base class has recorded it.
        canvasContext.onSizeChanged(w, h)
    }

    /**
     * The canvas parameter is nullable in this override; a null canvas draws nothing.
     */
    override fun onDraw(canvas: Canvas?) {
        canvas?.let {
            canvasContext.onDraw(it)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        // Renders the view through a hardware layer when hardware acceleration is available.
        setLayerType(LAYER_TYPE_HARDWARE, null)
    }

    private fun drawDebugLines(canvas: Canvas) {
        // Outlines use STROKE; the style switches to FILL_AND_STROKE below for the text.
        debugPaint.style = Paint.Style.STROKE
        // rect
        canvas.drawRect(debugRectF, debugPaint)
        // center
        canvas.drawLine(debugRectF.centerX(), debugRectF.top, debugRectF.centerX(), debugRectF.bottom, debugPaint)
        canvas.drawLine(debugRectF.left, debugRectF.centerY(), debugRectF.right, debugRectF.centerY(), debugPaint)
        // text
        debugPaint.style = Paint.Style.FILL_AND_STROKE
        // Top labels sit at top + textSize + padding so the glyphs fall inside the edge;
        // right-side labels subtract their measured width so they end padding before the right
        // edge.
        canvas.drawText(textLT, debugRectF.left + debugPadding, debugRectF.top + debugPaint.textSize + debugPadding, debugPaint)
        canvas.drawText(textRT, debugRectF.right - debugPaint.measureText(textRT) - debugPadding, debugRectF.top + debugPaint.textSize + debugPadding, debugPaint)
        canvas.drawText(textLB, debugRectF.left + debugPadding, debugRectF.bottom - debugPadding, debugPaint)
        canvas.drawText(textRB, debugRectF.right - debugPaint.measureText(textRB) - debugPadding, debugRectF.bottom - debugPadding, debugPaint)
        canvas.drawText(textLC, debugRectF.left + debugPadding, debugRectF.centerY() + debugPaint.textSize + debugPadding, debugPaint)
        canvas.drawText(textTC, debugRectF.centerX() + debugPadding, debugRectF.top + debugPaint.textSize + debugPadding, debugPaint)
        canvas.drawText(textRC, debugRectF.right - debugPaint.measureText(textRC) - debugPadding, debugRectF.centerY() + debugPaint.textSize + debugPadding, debugPaint)
        canvas.drawText(textBC, debugRectF.centerX() + debugPadding, debugRectF.bottom - debugPadding, debugPaint)
        // canvas id
        val id = canvasId
        // Shows at most the last 10 characters of the id at pixel (0, 20); a 15-character id gives
        // substring(5), and a shorter id is shown whole.
        canvas.drawText(id.substring(max(id.length - 10, 0)), 0f, 20f, debugPaint)
    }

    /**
     * invalidate() is only allowed on the UI thread; postInvalidate() queues the same request onto
     * it from other threads.
     */
    override fun renderer() {
        if (isMainThread())
            invalidate()
        else
            postInvalidate()
    }

    companion object {
        private const val TAG = "Canvas2DView"
    }
}
