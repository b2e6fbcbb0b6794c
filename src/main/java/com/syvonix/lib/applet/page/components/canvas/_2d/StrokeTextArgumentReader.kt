/*
 * Supplies a new Text parsed from data on each call: index 0 is the string, 1 and 2 the position,
 * and 3 the maxLength, with -1 passed to orIfNaN for a missing value.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.modules.ext.orIfNaN
import org.json.JSONArray

internal class StrokeTextArgumentReader(val data: JSONArray) : Function0<Canvas2DContext.Text> {
    override fun invoke(): Canvas2DContext.Text {
        val text = data.getString(0)
        val x = data.optDouble(1).toFloat()
        val y = data.optDouble(2).toFloat()
        val maxLength = data.optDouble(3).orIfNaN(-1f).toFloat()

        return Canvas2DContext.Text(text, x, y, maxLength)
    }

}
