/*
 * Maps each paint-setting command name to an OnDrawActionFactory built through context.factory, so
 * a command looked up by name yields a draw step that changes the shared paint. Most entries
 * delegate to numbered handler classes that receive this instance. The font-family, font-weight
 * and line-cap entries are written inline, each pairing a numbered data parser with an onDraw
 * lambda that writes the parsed string onto the paint when the step runs.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Paint
import com.syvonix.lib.applet.page.components.canvas._2d.step.OnDrawActionFactory
import org.json.JSONArray

/**
 * Implemented as a no-argument function type, so callers get the map by invoking the instance.
 */
internal class Canvas2DContext_paintFactoryMap_2(private val context: Canvas2DContext) :
    () -> Map<String, OnDrawActionFactory> {
    override fun invoke(): Map<String, OnDrawActionFactory> {
        // A new map with new factories is built on every invoke, and keys must match the incoming
        // command strings exactly.
        return mapOf(
            "setStrokeStyle" to context.factory(Canvas2DContext_paintFactoryMap_2_1(this)),
            "setFillStyle" to context.factory(Canvas2DContext_paintFactoryMap_2_2(this)),
            "setLineWidth" to context.factory(Canvas2DContext_paintFactoryMap_2_3(this)),
            "setFont" to context.factory(Canvas2DContext_paintFactoryMap_2_4(this)),
            "setFontSize" to context.factory(Canvas2DContext_paintFactoryMap_2_5(this)),
            "setFontStyle" to context.factory(Canvas2DContext_paintFactoryMap_2_6(this)),
            "setFontFamily" to context.factory { method: String, data: JSONArray ->
                Canvas2DContext.CreateExtraAction.builder(Canvas2DContext_paintFactoryMap_2_7_1(data))
                    .onDraw { canvas, paint, s -> paint.fontFamily = s }.createStep(context)
            },
            "setFontWeight" to context.factory { method: String, data: JSONArray ->
                Canvas2DContext.CreateExtraAction.builder(Canvas2DContext_paintFactoryMap_2_8_1(data))
                    .onDraw { canvas, paint, s -> paint.fontWeight = s }.createStep(context)
            },
            "setLineCap" to context.factory { method: String, data: JSONArray ->
                Canvas2DContext.CreateExtraAction.builder(Canvas2DContext_paintFactoryMap_2_9_1(data))
                    .onDraw { canvas, paint, s ->
                        if (s in Canvas2DContext.LINE_CAPS) {
                            // The LINE_CAPS check keeps Paint.Cap.valueOf from throwing
                            // IllegalArgumentException on an unknown name, and an unlisted value
                            // leaves the current cap unchanged. For example "round" becomes
                            // Paint.Cap.ROUND.
                            paint.strokeCap = Paint.Cap.valueOf(s.toUpperCase())
                        }
                    }.createStep(context)
            },
            "setLineDash" to context.factory(Canvas2DContext_paintFactoryMap_2_10(this)),
            "setLineJoin" to context.factory(Canvas2DContext_paintFactoryMap_2_11(this)),
            "setMiterLimit" to context.factory(Canvas2DContext_paintFactoryMap_2_12(this)),
            "setShadow" to context.factory(Canvas2DContext_paintFactoryMap_2_13(this)),
            "setTextAlign" to context.factory(Canvas2DContext_paintFactoryMap_2_14(this)),
            "setTextBaseline" to context.factory(Canvas2DContext_paintFactoryMap_2_15(this)),
            "setGlobalAlpha" to context.factory(Canvas2DContext_paintFactoryMap_2_16(this)),
            "setGlobalCompositeOperation" to context.factory(Canvas2DContext_paintFactoryMap_2_17(this)),
            "setLineDashOffset" to context.factory(Canvas2DContext_paintFactoryMap_2_18(this))
        )
    }
}
