/*
 * Reuses Canvas2DContext's drawing over an OffScreenCanvas and overrides only export to a temp
 * file, which always reports failure.
 */
package com.syvonix.lib.applet.page.components.canvas.offscreen

import com.syvonix.lib.applet.page.components.canvas._2d.Canvas2DContext
import java.io.File

internal class OffScreenCanvasContext(offscreenCanvas: OffScreenCanvas) : Canvas2DContext(offscreenCanvas) {

    private companion object {
        private const val TAG = "OffScreenCanvasContext"
    }

    override fun canvasToTempFilePath(
        tempDir: File,
        x: Float,
        y: Float,
        width: Float,
        height: Float,
        destWidth: Int,
        destHeight: Int,
        fileType: String,
        quality: Float,
        onSuccess: (File) -> Unit,
        onFail: (Throwable) -> Unit
    ) {
        // Fails at once through onFail without touching tempDir, so onSuccess is never invoked.
        onFail(UnsupportedOperationException("Offscreen canvas do not support this function."))
    }
}
