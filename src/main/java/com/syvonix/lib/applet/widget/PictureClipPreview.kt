/*
 * Shows a bitmap that can be panned with one finger and pinched to zoom. The bitmap is always
 * drawn stretched into imageRect, so every gesture works by moving or resizing that rectangle.
 * onSizeChanged and refreshBitmap fit it centred and copy it into fittedRect, drags offset it, and
 * ScaleListener maps it through a scale matrix. On release it is pulled back against the view
 * edges and recentred vertically on fittedRect. The scaling flag, raised during a pinch and
 * cleared on release, stops drags from moving the image mid-pinch.
 */
package com.syvonix.lib.applet.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

import com.syvonix.lib.applet.modules.ext.orZero
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.components.canvas._2d.clear
import com.syvonix.lib.applet.utils.values

import kotlin.jvm.JvmOverloads
import kotlin.math.min

class PictureClipPreview @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {


    private var viewWidth = 0
    private var viewHeight = 0
    private var bitmapWidth = 0
    private var bitmapHeight = 0

    private var sourceBitmap: Bitmap? = null
    private var bitmap: Bitmap? = null

    private var scaling = false
    private var lastTouchX = 0f
    private var lastTouchY = 0f

    private val TAG = "PictureClipPreview"

    /**
     * Holds only the scale of the latest pinch step, because setScale replaces it each time.
     * refreshBitmap resets it.
     */
    private val matrix = Matrix()
    // 所选图片位置
    private val imageRect = RectF()
    // View的可显示范围
    private val viewRect = RectF()
    // 图片经长宽固定缩放后的位置
    private val fittedRect = RectF()

    private val scaleListener = ScaleListener()
    private val scaleDetector = ScaleGestureDetector(context, scaleListener)

    /**
     * Scales the bitmap to fit while keeping its aspect ratio, then centres it. Example: a
     * 1000x800 view and a 500x500 bitmap give scaleFactor min(2, 1.6) = 1.6 and offsets 100 and 0,
     * so imageRect and fittedRect become (100, 0, 900, 800).
     */
    private fun fitImageToView() {
        viewRect.set(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat())

        val scaleFactor = min(viewRect.width() / bitmapWidth, viewRect.height() / bitmapHeight)
        FLog.d(TAG, "scaleFactor=$scaleFactor")

        val offsetX = (viewWidth.toFloat() - bitmapWidth * scaleFactor) * 0.5f
        val offsetY = (viewHeight.toFloat() - bitmapHeight * scaleFactor) * 0.5f

        imageRect.set(offsetX, offsetY, viewWidth.toFloat() - offsetX, viewHeight.toFloat() - offsetY)

        fittedRect.set(imageRect)
    }

    /**
     * An image smaller than its fitted size is first reset to the fit. The edge checks then run
     * left, top, right, bottom. An image narrower than the view is then centred horizontally on
     * fittedRect, and for one shorter than the view the bottom check runs last and decides its place.
     */
    private fun constrainToBounds() {
        if (imageRect.width() < fittedRect.width() || imageRect.height() < fittedRect.height())
            fitImageToView()
        if (imageRect.left > viewRect.left)
            imageRect.offset(viewRect.left - imageRect.left, 0f)
        if (imageRect.top > viewRect.top)
            imageRect.offset(0f, viewRect.top - imageRect.top)
        if (imageRect.right < viewRect.right)
            imageRect.offset(viewRect.right - imageRect.right, 0f)
        if (imageRect.bottom < viewRect.bottom)
            imageRect.offset(0f, viewRect.bottom - imageRect.bottom)
        if (imageRect.width() < viewRect.width())
            imageRect.offset(fittedRect.centerX() - imageRect.centerX(), 0f)
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With no bitmap set, nothing is cleared or drawn; otherwise the whole bitmap is stretched
        // into imageRect.
        bitmap?.let {
            canvas.clear()
            canvas.save()
            canvas.drawBitmap(it, null, imageRect, null)
            canvas.restore()
        }
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h

        fitImageToView()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Every event goes to the scale detector first, so onScale can raise the scaling flag
        // before the move branch checks it. Returning true keeps the rest of the gesture coming to
        // this view.
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = event.x
                lastTouchY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                if (!scaling) {
                    if (viewRect.contains(event.x, event.y)) {
                        // The last point advances only when the finger is inside the image, so a
                        // drag re-entering the image is measured from the last point recorded
                        // inside it.
                        if (imageRect.contains(event.x, event.y)) {
                            imageRect.offset(event.x - lastTouchX, event.y - lastTouchY)
                            lastTouchX = event.x
                            lastTouchY = event.y
                        }
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                lastTouchX = 0f
                lastTouchY = 0f
                // Release constrains the image, recentres it vertically and clears the scaling
                // flag, so the next drag can move it again.
                constrainToBounds()
                centerImageVertically()
                stopScaling()
            }
        }
        postInvalidate()
        return true
    }

    /**
     * The first bitmap is fitted to the view and redrawn, while a later one goes through refreshBitmap, which
     * resets the matrix and refits the rectangle.
     */
    fun setBitmapResource(bitmap: Bitmap) {
        var refresh = false
        if (this.bitmap != null) {
            refresh = true
        }
        sourceBitmap = bitmap
        this.bitmap = bitmap
        bitmapWidth = bitmap.width
        bitmapHeight = bitmap.height
        if (refresh) {
            refreshBitmap()
        } else {
            fitImageToView()
            postInvalidate()
        }
    }

    private fun centerImageVertically() {
        val offsetY = fittedRect.centerY() - imageRect.centerY()
        imageRect.offset(0f, offsetY)
    }

    /**
     * Does nothing until a bitmap has been set. After that, it restores the source bitmap, clears
     * the pinch scale, and refits and recentres the image.
     */
    fun refreshBitmap() {
        val src = sourceBitmap ?: return
        bitmap?.let {
            bitmap = src
            bitmapWidth = src.width.orZero()
            bitmapHeight = bitmap?.height.orZero()
            matrix.reset()
            fitImageToView()
            centerImageVertically()
            postInvalidate()
        }
    }

    private fun stopScaling() {
        scaling = false
    }

    private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            scaling = true

            val values = matrix.values()
            // Combines the current zoom over the fitted size with this step's factor. Example: a current 1.5
            // and a gesture factor of 1.5 give 2.25, so the step becomes 2 / 1.5, about 1.33.
            var scaleFactor = imageRect.width() / fittedRect.width()

            // 将缩放比例限制在0.1到2之间
            if (scaleFactor * detector.scaleFactor <= 0.1f) {
                scaleFactor = 0.1f / scaleFactor
            } else if (scaleFactor * detector.scaleFactor >= 2f) {
                scaleFactor = 2f / scaleFactor
            } else {
                scaleFactor = detector.scaleFactor
            }

            // Scaling about the gesture focus keeps the point between the fingers fixed, while
            // mapRect resizes imageRect in place.
            matrix.setScale(scaleFactor, scaleFactor, detector.focusX, detector.focusY)
            matrix.mapRect(imageRect)
            return true
        }
    }

}
