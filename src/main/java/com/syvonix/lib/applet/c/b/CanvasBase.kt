/*
 * A canvas drawn into a bitmap of its own (an offscreen canvas): the bitmap holds what was drawn,
 * and the canvas can be drawn on once isReady.
 */
package com.syvonix.lib.applet.c.b

import android.graphics.Bitmap

interface CanvasBase : CanvasHandle {

    /** What was drawn, at the physical size. */
    val bitmap: Bitmap

    val isReady: Boolean

    override fun isAvailable(): Boolean = isReady
}
