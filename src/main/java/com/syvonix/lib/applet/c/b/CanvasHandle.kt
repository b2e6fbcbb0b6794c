/*
 * Describes a drawable canvas surface: its id, Android canvas and context, drawing context, and
 * its size in both physical and logic units. The per-axis densities are derived from the ratio of
 * those two sizes.
 */
package com.syvonix.lib.applet.c.b

import android.content.Context
import android.graphics.Canvas
import com.syvonix.lib.applet.canvas.context.CanvasContext
import com.syvonix.lib.applet.utils.LogicSize
import com.syvonix.lib.applet.utils.PhysicalSize

interface CanvasHandle {

    val canvasId: String
    val physicalSize: PhysicalSize
    val canvasContext: CanvasContext
    val androidContext: Context
    val androidCanvas: Canvas
    val logicSize: LogicSize

    fun scale(scaleX: Float, scaleY: Float)

    /**
     * A physical width of 750 over a logic width of 375 gives 2.0.
     */
    val densityX: Float
        get() = physicalSize.x / logicSize.x.toFloat()

    val densityY: Float
        get() = physicalSize.y / logicSize.y.toFloat()

    fun isAvailable(): Boolean

    val screenType: Int

    fun flush()

    companion object

}
