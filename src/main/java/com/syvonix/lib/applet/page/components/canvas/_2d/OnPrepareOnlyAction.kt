/*
 * Adapts one lambda to OnDrawAction that only changes the paint in the prepare phase; nothing is
 * drawn, and create and recycle do nothing.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas
import com.syvonix.lib.applet.page.components.canvas._2d.step.OnDrawAction

class OnPrepareOnlyAction(
    private val onPrepareBlock: (paint: MyPaint) -> Unit
) : OnDrawAction {
    override fun onCreate(paint: MyPaint) = Unit

    override fun onPrepare(paint: MyPaint) {
        onPrepareBlock(paint)
    }

    override fun onDraw(canvas: Canvas, paint: MyPaint) = Unit

    override fun onRecycle() = Unit
}
