/*
 * Bitmap helpers: capturing a WebView's content as a bitmap, decoding an image file only when it
 * exists, and repeatedly shrinking a bitmap until its byte count fits a target size.
 */
package com.syvonix.lib.applet.modules.ext

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import com.syvonix.lib.applet.webview.WebView
import java.io.File

fun WebView.snapshot(hasOutRange: Boolean): Bitmap? {
    var bitmap: Bitmap? = null
    // The result stays null when getWebView() returns neither of the handled web view types.
    val webView = this.webView
    when(webView) {
        is android.webkit.WebView -> {
            if (hasOutRange) {
                // contentHeight times scale gives the page height in pixels, so the bitmap covers
                // the whole scrolled content rather than only the visible area.
                bitmap = Bitmap.createBitmap(webView.measuredWidth,
                    (webView.contentHeight * webView.scale).toInt(),
                    Bitmap.Config.RGB_565)
                webView.draw(Canvas(bitmap))
            } else {
                // Without hasOutRange, the visible area is copied from the drawing cache, which is
                // enabled only for the duration of the copy.
                webView.isDrawingCacheEnabled = true
                bitmap = Bitmap.createBitmap(webView.drawingCache)
                webView.isDrawingCacheEnabled = false
            }
        }
        is com.tencent.smtt.sdk.WebView -> {
            if (hasOutRange) {
                bitmap = Bitmap.createBitmap(webView.measuredWidth,
                    (webView.contentHeight * webView.scale).toInt(),
                    Bitmap.Config.RGB_565)
                webView.capturePicture().draw(Canvas(bitmap))
            } else {
                // Without the X5 extension the drawing cache is used. With it, the extension draws
                // the visible region into a bitmap the size of the view.
                val ex = webView.x5WebViewExtension
                if (ex == null) {
                    webView.isDrawingCacheEnabled = true
                    bitmap = Bitmap.createBitmap(webView.drawingCache)
                    webView.isDrawingCacheEnabled = false
                } else {
                    bitmap = Bitmap.createBitmap(webView.measuredWidth, webView.measuredHeight,
                            Bitmap.Config.RGB_565)
                    ex.snapshotVisible(Canvas(bitmap), false, false, false, false)
                }
            }
        }
    }

    return bitmap
}

fun decodeFile(file: File?, options: BitmapFactory.Options?): Bitmap? {
    // A null or missing file returns null without calling the decoder.
    return if (file?.exists() == true) {
        BitmapFactory.decodeFile(file.absolutePath, options)
    } else {
        null
    }
}

fun Bitmap.compressToTargetSize(targetSize: Int, scale: Float): Bitmap {
    val btm = this
    var result = btm
    var byteCount = result.byteCount
    if (byteCount <= targetSize) {
        return result
    }

    // A scale that is not strictly between 0 and 1 falls back to 0.75, so that each pass shrinks
    // the bitmap.
    val targetScale = if (scale >= 1 || scale <= 0) 0.75f else scale

    val matrix = Matrix()
    matrix.setScale(targetScale, targetScale)

    // Each pass scales both sides, so the byte count drops by about scale squared. For example,
    // with 4,000,000 bytes, a target of 1,000,000 and a scale of 0.5, one pass gives about
    // 1,000,000 bytes and the loop stops.
    while (byteCount > targetSize) {
        result = Bitmap.createBitmap(result, 0, 0, result.width, result.height, matrix, true)
        byteCount = result.byteCount
    }
    return result
}
