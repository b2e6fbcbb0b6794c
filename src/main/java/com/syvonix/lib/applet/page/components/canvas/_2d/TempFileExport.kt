/*
 * Crops the canvas bitmap to a region, scales it to the destination size and writes it as PNG or
 * JPEG into a new timestamped file in the temp directory, then returns that file. The FrameSource
 * argument is not used.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Bitmap
import com.syvonix.lib.applet.modules.ext.createDirIfMissing
import com.syvonix.lib.applet.utils.FrameSource
import java.io.File
import java.io.FileOutputStream

internal class TempFileExport(
    private val canvasBmp: Bitmap,
    private val xInPx: Int,
    private val yInPx: Int,
    private val widthInPx: Int,
    private val heightInPx: Int,
    private val destWidthInPx: Int,
    private val destHeightInPx: Int,
    private val tempDir: File,
    private val fileType: String,
    private val isPng: IsPngCheck,
    private val qualityInt: Int
) : (FrameSource) -> File {

    override fun invoke(it: FrameSource): File {
        // The size is clamped to what remains right of and below the origin. For example, a
        // 500-wide request at x 300 on a 600-wide bitmap takes 300.
        val front = Bitmap.createBitmap(
            canvasBmp,
            xInPx,
            yInPx,
            Math.min(widthInPx, canvasBmp.width - xInPx),
            Math.min(heightInPx, canvasBmp.height - yInPx),
            null,
            true
        )
        val scaledFront = Bitmap.createScaledBitmap(front, destWidthInPx, destHeightInPx, true)
        tempDir.createDirIfMissing()
        val file = File(
            tempDir,
            "tmp_${System.currentTimeMillis()}.${fileType}"
        )
        val compress = if (isPng()) {
            Bitmap.CompressFormat.PNG
        } else {
            Bitmap.CompressFormat.JPEG
        }
        val fos = FileOutputStream(file)
        scaledFront.compress(compress, qualityInt, fos)
        fos.flush()
        fos.close()
        // All three bitmaps are recycled here, including canvasBmp, so callers must not use it
        // afterwards.
        canvasBmp.recycle()
        front.recycle()
        scaledFront.recycle()
        return file
    }
}
