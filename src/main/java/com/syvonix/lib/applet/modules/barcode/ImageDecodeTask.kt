/*
 * Decodes a code from an image the user picked on the capture screen, off the main thread; the
 * outcome goes to the handler as message 1004 (obj = the zxing Result) or 1003 (nothing found).
 * Large images are sampled down to at most 1600 px on the longer side first.
 */
package com.syvonix.lib.applet.modules.barcode

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import com.google.zxing.RGBLuminanceSource
import com.journeyapps.barcodescanner.Decoder
import com.syvonix.lib.applet.utils.ThreadUtils

class ImageDecodeTask(
    context: Context,
    private val uri: Uri?,
    private val decoder: Decoder,
    private val handler: Handler
) {
    private val appContext = context.applicationContext

    fun execute() {
        ThreadUtils.runOnWorker {
            val result = try {
                decode()
            } catch (e: Exception) {
                null
            }
            if (result != null) {
                handler.obtainMessage(MSG_SUCCESS, result).sendToTarget()
            } else {
                handler.obtainMessage(MSG_FAILED).sendToTarget()
            }
        }
    }

    private fun decode(): com.google.zxing.Result? {
        val source = uri ?: return null
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        appContext.contentResolver.openInputStream(source)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) sample *= 2
        val bitmap = appContext.contentResolver.openInputStream(source)?.use {
            BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample })
        } ?: return null
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val luminance = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        bitmap.recycle()
        return decoder.decode(luminance) ?: decoder.decode(luminance.invert())
    }

    companion object {
        const val MSG_SUCCESS = 1004
        const val MSG_FAILED = 1003
        private const val MAX_SIDE = 1600
    }
}
