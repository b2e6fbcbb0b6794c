/*
 * Draws a Text with the fill paint at its x and at the baseline y that the paint derives from its
 * y; maxLength is not read here.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas

internal object FillTextDrawer : Function3<Canvas, MyPaint, Canvas2DContext.Text, Unit> {
    override fun invoke(
        canvas: Canvas,
        paint: MyPaint,
        text: Canvas2DContext.Text
    ) {
        canvas.drawText(text.text, text.x, paint.getTextBaselineYOf(text.y), paint.toFillPaint())
    }
}
