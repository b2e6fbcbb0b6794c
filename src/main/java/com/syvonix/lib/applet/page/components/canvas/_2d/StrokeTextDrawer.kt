/*
 * Same drawing as FillTextDrawer but with the stroke paint, so the text is drawn as an
 * outline; maxLength is not read.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas

internal object StrokeTextDrawer : Function3<Canvas, MyPaint, Canvas2DContext.Text, Unit> {
    override fun invoke(
        canvas: Canvas,
        paint: MyPaint,
        text: Canvas2DContext.Text
    ) {
        canvas.drawText(text.text, text.x, paint.getTextBaselineYOf(text.y), paint.toStrokePaint())
    }
}
