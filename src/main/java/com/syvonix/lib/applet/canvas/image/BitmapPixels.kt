/*
 * Wraps a bitmap as a BitmapSource and exposes its raw pixels as a direct buffer filled on first
 * access.
 */
package com.syvonix.lib.applet.canvas.image

import android.graphics.Bitmap
import java.nio.ByteBuffer
import java.util.UUID

class BitmapPixels(
    override val bitmap: Bitmap
) : BitmapSource {

    init {
        // A random id is created here but not kept
        val uuid: String = UUID.randomUUID().toString()
    }

    /**
     * Copied once, so later changes to the bitmap do not show up in this buffer.
     */
    val data: ByteBuffer by lazy {
        val byteBuffer = ByteBuffer.allocateDirect(bitmap.byteCount)
        bitmap.copyPixelsToBuffer(byteBuffer)
        byteBuffer
    }
}
