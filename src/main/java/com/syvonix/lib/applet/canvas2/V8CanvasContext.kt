/*
 * The drawing context of a script-runtime canvas: what it has drawn, as a bitmap.
 */
package com.syvonix.lib.applet.canvas2

import android.graphics.Bitmap

interface V8CanvasContext {

    val bitmap: Bitmap
}
