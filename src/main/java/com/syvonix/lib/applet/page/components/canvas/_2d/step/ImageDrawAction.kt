/*
 * Loads an image named by the first entry of a JSON argument array and draws it with source and
 * destination rectangles taken from the other entries. The constructor resolves the source path.
 * execute parses the geometry and starts the load. The load callback fills both rectangles and
 * stores the bitmap before passing it to onResult. onDraw hands off to the subclass's onDrawImage
 * only while a live bitmap is held, and onRecycle releases it.
 */
package com.syvonix.lib.applet.page.components.canvas._2d.step

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.webkit.URLUtil
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.ext.orIfNaN
import com.syvonix.lib.applet.modules.imageloader.BitmapCallback
import com.syvonix.lib.applet.modules.imageloader.ImageLoader
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.components.canvas._2d.MyPaint
import com.syvonix.lib.applet.utils.ThreadUtils
import org.json.JSONArray

abstract class ImageDrawAction(context: Context, val data: JSONArray) : AsyncDrawAction<Bitmap>() {

    companion object {
        private const val TAG = "ImageDrawAction"
    }

    private val source: String

    /**
     * Destination and source geometry; a width or height of zero or less, including the default
     * -1, means use the bitmap's own size.
     */
    private var dx = 0f
    private var dy = 0f
    private var dWidth = -1f
    private var dHeight = -1f
    private var sx = 0f
    private var sy = 0f
    private var sWidth = -1f
    private var sHeight = -1f

    private val srcRect = Rect()
    private val dstRectF = RectF()

    private var result: Bitmap? = null

    init {
        var src = data.optString(0) ?: ""
        // Network URLs are kept as given; any other source is resolved through the app config to
        // an absolute local path, which needs the context to be a FinAppHomeActivity or the cast
        // throws.
        if (!URLUtil.isNetworkUrl(src)) {
            src = (context as FinAppHomeActivity)
                .getFinAppContext().appConfig
                .getLocalFileAbsolutePath(context, src)
        }
        source = src
    }

    override fun onCreate(paint: MyPaint) {

    }

    override fun execute(context: Context, onResult: (Bitmap) -> Unit) {

        // The argument count picks the drawImage form. 3 is (image, dx, dy), 5 adds dWidth and
        // dHeight, and 9 is (image, sx, sy, sWidth, sHeight, dx, dy, dWidth, dHeight). Any other
        // count keeps the defaults.
        when (data.length()) {
            3 -> {
                // Without a fallback, optDouble yields NaN for a missing or non-numeric entry.
                dx = data.optDouble(1).toFloat()
                dy = data.optDouble(2).toFloat()
            }
            5 -> {
                dx = data.optDouble(1).toFloat()
                dy = data.optDouble(2).toFloat()
                // Missing or non-numeric sizes fall back to -1, which later means the bitmap's
                // natural size.
                dWidth = data.optDouble(3, -1.toDouble()).orIfNaN(-1.toDouble()).toFloat()
                dHeight = data.optDouble(4, -1.toDouble()).orIfNaN(-1.toDouble()).toFloat()
                FLog.d(TAG,
                    "onCreate(" + data.length() + " dx=" + dx + ", dy=" + dy
                            + ", dWidth=" + dWidth + ", dHeight=" + dHeight + ")")
            }
            9 -> {
                sx = data.optDouble(1, 0.toDouble()).orIfNaN(0.toDouble()).toFloat()
                sy = data.optDouble(2, 0.toDouble()).orIfNaN(0.toDouble()).toFloat()
                sWidth = data.optDouble(3, -1.toDouble()).orIfNaN(-1.toDouble()).toFloat()
                sHeight = data.optDouble(4, -1.toDouble()).orIfNaN(-1.toDouble()).toFloat()
                dx = data.optDouble(5).toFloat()
                dy = data.optDouble(6).toFloat()
                dWidth = data.optDouble(7, -1.toDouble()).orIfNaN(-1.toDouble()).toFloat()
                dHeight = data.optDouble(8, -1.toDouble()).orIfNaN(-1.toDouble()).toFloat()
            }
        }

        ImageLoader.get(context).load(source, object : BitmapCallback {
            override fun onLoadSuccess(result: Bitmap) {
                this@ImageDrawAction.result = result
                // Example: a 100x80 bitmap with sx=10 and sWidth=-1 gives sRight = 10 + (100 - 10)
                // = 100, so the source runs from sx to the right edge.
                val sLeft = sx.toInt()
                val sTop = sy.toInt()
                val sRight = sLeft + if (sWidth <= 0) result.width - sLeft else sWidth.toInt()
                val sBottom = sTop + if (sHeight <= 0) result.height - sTop else sHeight.toInt()
                srcRect.set(sLeft, sTop, sRight, sBottom)

                val dLeft = dx
                val dTop = dy
                // Example: with dx=10, dy=20 and no sizes, a 100x80 bitmap lands in (10, 20, 110,
                // 100) at its natural size.
                val dRight = dLeft + if (dWidth <= 0) result.width.toFloat() else dWidth
                val dBottom = dTop + if (dHeight <= 0) result.height.toFloat() else dHeight

                dstRectF.set(dLeft, dTop, dRight, dBottom)

                FLog.d(TAG, "ImageDrawStep.execute srcRect=$srcRect dstRectF=$dstRectF")

                // The rectangles are set before onResult runs; the result is posted through
                // ThreadUtils' handler rather than delivered on the loader's callback thread.
                ThreadUtils.getHandler().post { onResult(result) }
            }

            // On failure onResult is never called and result stays null, so onDraw draws nothing.
            override fun onLoadFailure() {

            }
        })
    }

    abstract fun onDrawImage(canvas: Canvas, bitmap: Bitmap, srcRect: Rect, dstRectF: RectF, paint: MyPaint)

    /**
     * Draws only once a bitmap has loaded and has not been recycled.
     */
    override fun onDraw(canvas: Canvas, paint: MyPaint) {
        result?.also {
            if (!it.isRecycled) {
                onDrawImage(canvas, it, srcRect, dstRectF, paint)
            } else {
                return
            }
        } ?: return
    }

    override fun onPrepare(paint: MyPaint) {

    }

    /**
     * Recycles the loaded bitmap and clears it, so onDraw skips until execute loads one again.
     */
    override fun onRecycle() {
        result?.also {
            if (!it.isRecycled) {
                it.recycle()
            }
            result = null
        }
    }
}
