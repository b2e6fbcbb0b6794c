/*
 * A function object that passes a baseline name straight to the paint's setTextBaseline.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas

object TextBaselineSetter : (Canvas, MyPaint, String) -> Unit {
    override fun invoke(canvas: Canvas, paint: MyPaint, t: String) {
        paint.setTextBaseline(t)
    }
}
