/*
 * Recycles the bitmap after image data is put, so it becomes unusable.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Bitmap

internal object PutImageDataRecycleStep : (Bitmap) -> Unit {

    override fun invoke(bitmap: Bitmap) {
        bitmap.recycle()
    }
}
