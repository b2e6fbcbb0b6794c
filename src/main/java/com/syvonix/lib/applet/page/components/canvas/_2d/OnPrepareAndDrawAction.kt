/*
 * Adapts two lambdas to OnDrawAction: the first adjusts the paint in the prepare phase, and the
 * second draws in the draw phase; create and recycle do nothing.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas
import com.syvonix.lib.applet.page.components.canvas._2d.step.OnDrawAction

class OnPrepareAndDrawAction(
    private val onCreateBlock: (paint: MyPaint) -> Unit,
    private val onDrawBlock: (canvas: Canvas, paint: MyPaint) -> Unit
) : OnDrawAction {
    override fun onCreate(paint: MyPaint) = Unit

    override fun onPrepare(paint: MyPaint) {
        // The block named onCreateBlock runs here in onPrepare, not in onCreate.
        onCreateBlock(paint)
    }

    override fun onDraw(canvas: Canvas, paint: MyPaint) {
        onDrawBlock(canvas, paint)
    }

    override fun onRecycle() = Unit
}
