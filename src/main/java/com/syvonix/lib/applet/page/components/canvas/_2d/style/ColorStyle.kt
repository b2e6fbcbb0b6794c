/*
 * Solid-color style: the color is built once at construction from a channel array, then passed
 * unchanged to the paint for both fill and stroke, so there is nothing to release.
 */
package com.syvonix.lib.applet.page.components.canvas._2d.style

import android.content.Context
import android.graphics.Color
import com.syvonix.lib.applet.modules.ext.getColorChannel
import com.syvonix.lib.applet.page.components.canvas._2d.Canvas2DContext
import com.syvonix.lib.applet.page.components.canvas._2d.MyPaint
import org.json.JSONArray

/**
 * Color.argb takes alpha first, so channel index 3 leads the call.
 */
class ColorStyle(canvasContext: Canvas2DContext, type: String, colorJA: JSONArray) : Style(canvasContext, type) {

    // colorJA holds the channels as [r, g, b, a]
    val color = Color.argb(
        colorJA.getColorChannel(3),
        colorJA.getColorChannel(0),
        colorJA.getColorChannel(1),
        colorJA.getColorChannel(2),
    )

    override fun setFillStyle(context: Context, paint: MyPaint) {
        paint.setFillStyle(color)
    }

    override fun setStrokeStyle(context: Context, paint: MyPaint) {
        paint.setStrokeStyle(color)
    }

    override fun recycle() {}

}
