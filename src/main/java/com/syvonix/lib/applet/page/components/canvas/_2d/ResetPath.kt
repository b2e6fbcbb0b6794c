/*
 * A stateless draw callback that ignores the canvas and paint and only empties the given path.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas
import com.syvonix.lib.applet.path.ArcPath

internal object ResetPath : Function3<Canvas, MyPaint, ArcPath, Unit> {
    override fun invoke(canvas: Canvas, paint: MyPaint, path: ArcPath) {
        path.reset()
    }
}
