/*
 * Something drawImage can draw from: a bitmap and its size in pixels.
 */
package com.syvonix.lib.applet.canvas.image

import android.graphics.Bitmap

interface BitmapSource {

    val bitmap: Bitmap

    val width: Int
        get() = bitmap.width

    val height: Int
        get() = bitmap.height
}
