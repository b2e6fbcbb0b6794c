/*
 * Image pattern style: the path is resolved at construction, kept as a network URL or mapped to a
 * local absolute path through the app config, and the image is fetched asynchronously on first
 * use. Until it arrives the paint gets a shader over a blank 1x1 bitmap; once loaded, a tiled
 * shader is cached, applied and the canvas invalidated so it redraws with the real image.
 */
package com.syvonix.lib.applet.page.components.canvas._2d.style

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Shader
import android.webkit.URLUtil
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.imageloader.BitmapCallback
import com.syvonix.lib.applet.modules.imageloader.ImageLoader
import com.syvonix.lib.applet.page.components.canvas._2d.Canvas2DContext
import com.syvonix.lib.applet.page.components.canvas._2d.MyPaint
import com.syvonix.lib.applet.utils.ThreadUtils

class PatternStyle(canvasContext: Canvas2DContext, type: String, path: String, val mode: String) :
    Style(canvasContext, type) {

    companion object {
        private const val TAG = "PatternStyle"
    }

    private val realPath: String

    /**
     * Blank 1x1 bitmap drawn while the real image loads; recycle frees and nulls it, after which
     * no placeholder shader is made.
     */
    private var placeholderBitmap: Bitmap? = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)

    var placeholderShader: BitmapShader? = null

    /**
     * Prevents a second load from starting while one is pending; it is cleared on both success and
     * failure, so a failed load is retried on the next setter call.
     */
    var isRequesting = false
    var bitmapShader: BitmapShader? = null
    var bitmap: Bitmap? = null

    init {
        realPath = if (URLUtil.isNetworkUrl(path)) {
            path
        } else {
            val home = canvasContext.context as FinAppHomeActivity
            home.getFinAppContext().appConfig.getLocalFileAbsolutePath(canvasContext.context, path)
        }
    }

    private fun loadResource(
        onPlaceHolderLoaded: (shader: Shader) -> Unit,
        callback: (shader: Shader, invalidate: Boolean) -> Unit
    ) {
        // Once the real shader exists it is applied directly with invalidate false, so the redraw
        // caused by loading is not repeated on every draw.
        bitmapShader?.let {
            callback(it, false)
            return
        }
        if (isRequesting) {
            return
        }

        // Maps the repeat mode to a tile mode per axis, e.g. "repeat-x" repeats horizontally and
        // clamps vertically; any other string throws when a shader is first built.
        val createBitmapShader: (bitmap: Bitmap) -> BitmapShader = { bitmap ->
            when (mode) {
                "repeat" -> BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
                "repeat-y" -> BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.REPEAT)
                "repeat-x" -> BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP)
                "no-repeat" -> BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                else -> {
                    throw IllegalArgumentException("Unknown mode when create PatternStyle")
                }
            }
        }

        isRequesting = true

        // Draw with a 1x1 placeholder until the real image has loaded
        placeholderBitmap?.let {
            placeholderShader = createBitmapShader(it)
            onPlaceHolderLoaded.invoke(placeholderShader!!)
        }

        ImageLoader.get(canvasContext.context).load(realPath, object : BitmapCallback {

            override fun onLoadSuccess(r: Bitmap) {
                isRequesting = false
                val scaledBmp = Bitmap.createScaledBitmap(r, r.width, r.height, false)
                bitmap = scaledBmp
                // Shader creation, the paint callback and the invalidate run on the main handler,
                // so the paint captured by the setter is updated and the canvas redrawn on the UI
                // thread.
                ThreadUtils.getMainHandler().post {
                    isRequesting = false
                    bitmapShader = createBitmapShader(scaledBmp)
                    callback.invoke(bitmapShader!!, true)
                    placeholderShader = null
                }
            }

            override fun onLoadFailure() {
                isRequesting = false
            }

        })

    }

    override fun recycle() {
        placeholderShader = null
        placeholderBitmap?.recycle()
        placeholderBitmap = null
        bitmap = null
    }

    override fun setFillStyle(context: Context, paint: MyPaint) {
        loadResource({ shader ->
            paint.setFillStyle(shader)
        }, { shader, invalidate ->
            paint.setFillStyle(shader)
            if (invalidate) {
                canvasContext.invalidate()
            }
        })
    }

    override fun setStrokeStyle(context: Context, paint: MyPaint) {
        loadResource({ shader ->
            paint.setStrokeStyle(shader)
        }, { shader, invalidate ->
            paint.setStrokeStyle(shader)
            if (invalidate) {
                canvasContext.invalidate()
            }
        })
    }

}
