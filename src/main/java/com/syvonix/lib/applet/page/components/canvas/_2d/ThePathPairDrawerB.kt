/*
 * Unpacks a Pair into its two values and forwards them, with canvas and paint, to the stored draw
 * callback.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas

internal class ThePathPairDrawerB(
        private val onDraw: (Canvas, MyPaint, Any?, Any?) -> Unit
) : (Canvas, MyPaint, Pair<*, *>) -> Unit {

    override fun invoke(canvas: Canvas, paint: MyPaint, pair: Pair<*, *>) {
        onDraw(canvas, paint, pair.first, pair.second)
    }
}
