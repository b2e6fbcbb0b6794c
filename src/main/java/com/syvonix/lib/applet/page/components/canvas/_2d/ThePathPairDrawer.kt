/*
 * Adapts a four-argument draw callback to take a Pair, passing its first and second values
 * separately.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas

internal class ThePathPairDrawer(
    private val onDraw: (Canvas, MyPaint, Any?, Any?) -> Unit
) : (Canvas, MyPaint, Pair<*, *>) -> Unit {

    override fun invoke(canvas: Canvas, paint: MyPaint, pair: Pair<*, *>) {
        onDraw(canvas, paint, pair.first, pair.second)
    }
}
