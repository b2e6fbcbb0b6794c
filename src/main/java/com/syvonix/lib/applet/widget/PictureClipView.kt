/*
 * The crop editor of the image-edit screen: the picture fills the view (moved by dragging,
 * zoomed by pinching, turned by rotate()), and a frame in the middle marks what cropBitmap()
 * cuts out: the largest box of the fixed ratio (setFixedRatio) that fits, else the picture's
 * own ratio. reset() puts the picture back as it was set.
 */
package com.syvonix.lib.applet.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Keeps two bitmaps and one matrix: the bitmap as set, a working copy that rotations replace, and
 * a matrix that maps the working copy onto the view. layoutPicture recomputes the frame and resets
 * the matrix whenever the picture, the ratio or the view size changes, so any earlier pan or zoom
 * is dropped. Drags and pinches only post-translate or post-scale that matrix. cropBitmap inverts
 * it to map the frame back to picture pixels, and onDraw paints the picture through it, then
 * darkens everything outside the frame.
 */
class PictureClipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * The bitmap as it was set; reset() goes back to it and so drops every rotation.
     */
    private var source: Bitmap? = null
    /**
     * The picture that is shown and cropped; rotate() replaces it with a turned copy and leaves
     * source as it is.
     */
    private var bitmap: Bitmap? = null
    /**
     * Used only when both ratio parts are above zero; otherwise the picture's own width and height
     * shape the frame.
     */
    private var ratioW = 0
    private var ratioH = 0
    private val pictureMatrix = Matrix()
    private val frame = RectF()
    private val bitmapPaint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val shadePaint = Paint().apply { color = Color.parseColor("#99000000") }
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
    }
    /**
     * The previous finger position, so each move pans by the distance since the last event.
     */
    private var lastX = 0f
    private var lastY = 0f
    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Scales about the pinch's focus point, so the part of the picture under the fingers
            // stays where it is.
            pictureMatrix.postScale(detector.scaleFactor, detector.scaleFactor, detector.focusX, detector.focusY)
            invalidate()
            return true
        }
    })

    fun setBitmapResource(bitmap: Bitmap) {
        source = bitmap
        this.bitmap = bitmap
        layoutPicture()
    }

    fun setFixedRatio(width: Int, height: Int) {
        ratioW = width
        ratioH = height
        layoutPicture()
    }

    fun reset() {
        bitmap = source
        layoutPicture()
    }

    /** Turns the picture a quarter turn clockwise. */
    fun rotate() {
        val b = bitmap ?: return
        bitmap = Bitmap.createBitmap(b, 0, 0, b.width, b.height, Matrix().apply { postRotate(90f) }, true)
        layoutPicture()
    }

    /** The part of the picture inside the frame, at the picture's own resolution. */
    fun cropBitmap(): Bitmap {
        // Without a picture, a blank 1×1 bitmap is returned instead of null.
        val b = bitmap ?: return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        val inverse = Matrix()
        pictureMatrix.invert(inverse)
        val area = RectF(frame)
        inverse.mapRect(area)
        // Clamping keeps the region inside the bitmap and at least one pixel on each side. For
        // example, on a 200-wide picture a mapped frame from −3.6 to 250.2 gives left 0 (−4
        // clamped) and right 200.
        val left = area.left.roundToInt().coerceIn(0, b.width - 1)
        val top = area.top.roundToInt().coerceIn(0, b.height - 1)
        val right = area.right.roundToInt().coerceIn(left + 1, b.width)
        val bottom = area.bottom.roundToInt().coerceIn(top + 1, b.height)
        return Bitmap.createBitmap(b, left, top, right - left, bottom - top)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        layoutPicture()
    }

    private fun layoutPicture() {
        val b = bitmap
        // Until there is a picture and the view has a size, there is nothing to fit, so it only
        // redraws.
        if (b == null || width == 0 || height == 0) {
            invalidate()
            return
        }
        val margin = 16 * resources.displayMetrics.density
        val maxW = width - 2 * margin
        val maxH = height - 2 * margin
        val rw = if (ratioW > 0 && ratioH > 0) ratioW.toFloat() else b.width.toFloat()
        val rh = if (ratioW > 0 && ratioH > 0) ratioH.toFloat() else b.height.toFloat()
        // The frame is the largest box of the ratio inside the margins. For example, a 400×800
        // view at density 1 has maxW 368 and maxH 768; a 1:1 ratio gives a 368×368 frame at (16,
        // 216)–(384, 584).
        val fw = min(maxW, maxH * rw / rh)
        val fh = fw * rh / rw
        frame.set((width - fw) / 2, (height - fh) / 2, (width + fw) / 2, (height + fh) / 2)
        // The picture covers the frame at first (centered on it).
        val scale = max(fw / b.width, fh / b.height)
        pictureMatrix.reset()
        // A 1000×500 picture on that frame gets scale max(0.368, 0.736) = 0.736. It is drawn
        // 736×368, so it fills the frame's height and overhangs 184 px on each side.
        pictureMatrix.postScale(scale, scale)
        pictureMatrix.postTranslate(frame.centerX() - b.width * scale / 2, frame.centerY() - b.height * scale / 2)
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
            }
            // Panning pauses during a pinch and needs exactly one finger, so drag and zoom do not
            // both move the picture.
            MotionEvent.ACTION_MOVE -> if (!scaleDetector.isInProgress && event.pointerCount == 1) {
                pictureMatrix.postTranslate(event.x - lastX, event.y - lastY)
                lastX = event.x
                lastY = event.y
                invalidate()
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // When a finger lifts, another remaining finger becomes the reference point, so
                // the next drag step does not jump.
                val keep = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(keep)
                lastY = event.getY(keep)
            }
        }
        // Always claims the event, so the view keeps receiving the rest of the gesture after
        // ACTION_DOWN.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val b = bitmap ?: return
        canvas.drawBitmap(b, pictureMatrix, bitmapPaint)
        // Four strips darken everything outside the frame. The top and bottom strips span the full
        // width, and the side strips lie only between them, so no area is shaded twice.
        canvas.drawRect(0f, 0f, width.toFloat(), frame.top, shadePaint)
        canvas.drawRect(0f, frame.bottom, width.toFloat(), height.toFloat(), shadePaint)
        canvas.drawRect(0f, frame.top, frame.left, frame.bottom, shadePaint)
        canvas.drawRect(frame.right, frame.top, width.toFloat(), frame.bottom, shadePaint)
        canvas.drawRect(frame, framePaint)
    }
}
