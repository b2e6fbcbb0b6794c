/*
 * Clears the canvas's current clip to fully transparent pixels, replacing them rather than
 * blending.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas
import android.graphics.PorterDuff

fun Canvas.clear() {
    drawColor(0, PorterDuff.Mode.CLEAR)
}
