/*
 * Reads the single plane of an RGBA_8888 Image into a cropped Bitmap, an ARGB int array or a
 * tightly packed RGBA byte array. Each function first rejects other formats and then reads plane
 * 0. A row of that plane may be longer than width*pixelStride. That surplus, rowPadding, is
 * cropped or skipped, so the output always holds exactly width*height pixels.
 */
package com.syvonix.lib.applet.image

import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.media.Image

// Utility functions to extract the pixels of an [Image] whose format is RGBA_8888

private fun checkRgbaFormat(image: Image) {
    if (image.format != PixelFormat.RGBA_8888) {
        throw IllegalArgumentException("The image format is not PixelFormat.RGBA_8888")
    }
}

/**
 * Create a bitmap from a [Image] which pixel format is PixelFormat.RGBA_8888.
 * The bitmap is just like a screenshot.
 */
fun toBitmap(image: Image): Bitmap {
    checkRgbaFormat(image)
    val plane = image.planes[0]
    val buffer = plane.buffer
    val pixelStride = plane.pixelStride
    val rowStride = plane.rowStride
    // Example: width 100, pixelStride 4 and rowStride 416 give a rowPadding of 16 bytes, which is
    // 4 extra pixels per row.
    val rowPadding = rowStride - pixelStride * image.width
    // The bitmap is widened by the padding, counted in pixels, so that copyPixelsFromBuffer
    // consumes whole strided rows. The createBitmap crop below then drops the extra columns.
    val bitmap = Bitmap.createBitmap(
        image.width + (rowPadding.toFloat() / pixelStride).toInt(),
        image.height, Bitmap.Config.ARGB_8888
    )
    bitmap.copyPixelsFromBuffer(buffer)
    val result = Bitmap.createBitmap(bitmap, 0, 0, image.width, image.height)
    // Frees the wide intermediate's pixel memory once the cropped copy exists.
    bitmap.recycle()
    return result
}

/**
 * Copy the pixels to an integer array
 */
fun toArgbPixels(image: Image, pixels: IntArray, cache: ByteArray?) {
    checkRgbaFormat(image)
    if (pixels.size != image.width * image.height) {
        throw IllegalArgumentException("pixels.size < width * height")
    }

    val width = image.width
    val height = image.height

    val plane = image.planes[0]
    val buffer = plane.buffer
    val pixelStride = plane.pixelStride
    val rowStride = plane.rowStride
    val rowPadding = rowStride - pixelStride * width

    val buf = if (cache != null) {
        if (cache.size < buffer.limit()) {
            throw IllegalArgumentException("cache.size < buffer.limit")
        }
        cache
    } else {
        ByteArray(buffer.limit())
    }

    // ByteBuffer.get(byte[], Int, Int) reads the remaining bytes from the buffer's position into
    // the start of buf and advances that position.
    buffer.get(buf, 0, buffer.remaining())

    var offset = 0
    for (y in 0 until height) {
        for (x in 0 until width) {
            // Source bytes are in R, G, B, A order and are packed into an ARGB int. For example,
            // bytes 0x10, 0x20, 0x30, 0xFF become 0xFF102030.
            pixels[y * width + x] = (0 or
                    ((buf[offset].toInt().and(0xFF)) shl 16) or
                    ((buf[offset + 1].toInt().and(0xFF)) shl 8) or
                    (buf[offset + 2].toInt().and(0xFF)) or
                    ((buf[offset + 3].toInt().and(0xFF)) shl 24))
            // pixelStride steps from one pixel to the next, and the first four bytes at each step
            // are used.
            offset += pixelStride
        }
        offset += rowPadding
    }
}

/**
 * Copy the pixels to a byte array
 */
fun fillRgbaBytes(image: Image, result: ByteArray, cache: ByteArray?) {
    checkRgbaFormat(image)
    if (result.size != image.width * image.height * 4) {
        throw IllegalArgumentException("result.size < width * height * 4")
    }
    val width = image.width
    val height = image.height

    val plane = image.planes[0]
    val buffer = plane.buffer

    val pixelStride = plane.pixelStride
    val rowStride = plane.rowStride
    val rowPadding = rowStride - pixelStride * width

    val buf = if (cache != null) {
        if (cache.size < buffer.limit()) {
            throw IllegalArgumentException("cache.size < buffer.limit")
        }
        cache
    } else {
        ByteArray(buffer.limit())
    }

    buffer.get(buf, 0, buffer.remaining())

    var offset = 0
    var resultOffset = 0
    for (y in 0 until height) {
        for (x in 0 until width) {
            // Output is tightly packed: pixel (x, y) always lands at (y*width+x)*4, whatever the
            // source strides.
            resultOffset = (y * width + x) * 4
            result[resultOffset] = buf[offset]
            result[resultOffset + 1] = buf[offset + 1]
            result[resultOffset + 2] = buf[offset + 2]
            result[resultOffset + 3] = buf[offset + 3]
            offset += pixelStride
        }
        offset += rowPadding
    }
}
