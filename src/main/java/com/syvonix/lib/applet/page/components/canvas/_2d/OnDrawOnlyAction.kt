/*
 * Wraps a single drawing lambda as an OnDrawAction: only the draw phase does work, using the
 * caller's canvas and paint, while create, prepare and recycle do nothing.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas
import com.syvonix.lib.applet.page.components.canvas._2d.step.OnDrawAction

class OnDrawOnlyAction(
    private val onDrawBlock: (canvas: Canvas, paint: MyPaint) -> Unit
) : OnDrawAction {
    override fun onCreate(paint: MyPaint) = Unit

    override fun onPrepare(paint: MyPaint) = Unit

    override fun onDraw(canvas: Canvas, paint: MyPaint) {
        onDrawBlock(canvas, paint)
    }

    override fun onRecycle() = Unit
}
