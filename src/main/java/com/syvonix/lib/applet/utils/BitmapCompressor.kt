/*
 * Writes an image scaled to a target size in a format and quality (compressImage): the source is
 * decoded sampled near the target size, scaled to exactly width x height, and written to destPath.
 * Returns false when the image cannot be decoded or written (e.g. out of memory).
 */
package com.syvonix.lib.applet.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream

object BitmapCompressor {

    @JvmStatic
    fun compress(srcPath: String, destPath: String, width: Int, height: Int, format: Bitmap.CompressFormat, quality: Int): Boolean {
        if (width <= 0 || height <= 0) return false
        return try {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(srcPath, bounds)
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return false
            var sample = 1
            while (bounds.outWidth / (sample * 2) >= width && bounds.outHeight / (sample * 2) >= height) sample *= 2
            val decoded = BitmapFactory.decodeFile(srcPath, BitmapFactory.Options().apply { inSampleSize = sample }) ?: return false
            val scaled = if (decoded.width == width && decoded.height == height) decoded
            else Bitmap.createScaledBitmap(decoded, width, height, true)
            val dest = File(destPath)
            dest.parentFile?.mkdirs()
            val ok = FileOutputStream(dest).use { scaled.compress(format, quality.coerceIn(0, 100), it) }
            if (scaled !== decoded) scaled.recycle()
            decoded.recycle()
            ok
        } catch (e: Throwable) {
            false
        }
    }

    @JvmStatic
    fun compress(srcFile: File, destPath: String, width: Int, height: Int, format: Bitmap.CompressFormat, quality: Int): Boolean =
        compress(srcFile.absolutePath, destPath, width, height, format, quality)
}
