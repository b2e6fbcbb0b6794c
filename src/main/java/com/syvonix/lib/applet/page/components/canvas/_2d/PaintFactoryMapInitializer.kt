/*
 * Maps each paint-setting command name to an OnDrawActionFactory built through context.factory, so
 * a command looked up by name yields a draw step that changes the shared paint. Most entries
 * delegate to handler classes that receive this instance. The font-family, font-weight
 * and line-cap entries are written inline, each pairing an argument reader with an onDraw
 * lambda that writes the parsed string onto the paint when the step runs.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Paint
import com.syvonix.lib.applet.page.components.canvas._2d.step.OnDrawActionFactory
import org.json.JSONArray

/**
 * Implemented as a no-argument function type, so callers get the map by invoking the instance.
 */
internal class PaintFactoryMapInitializer(private val context: Canvas2DContext) :
    () -> Map<String, OnDrawActionFactory> {
    override fun invoke(): Map<String, OnDrawActionFactory> {
        // A new map with new factories is built on every invoke, and keys must match the incoming
        // command strings exactly.
        return mapOf(
            "setStrokeStyle" to context.factory(StyledDrawFactory(context)),
            "setFillStyle" to context.factory(FillStyleDrawFactory(PaintFactoryMap(context))),
            "setLineWidth" to context.factory(LineWidthDrawFactory(PaintFactoryMap(context))),
            "setFont" to context.factory(FontDrawFactory(PaintFactoryMap(context))),
            "setFontSize" to context.factory(FontSizeDrawFactory(PaintFactoryMap(context))),
            "setFontStyle" to context.factory(FontStyleDrawFactory(PaintFactoryMap(context))),
            "setFontFamily" to context.factory { method: String, data: JSONArray ->
                Canvas2DContext.CreateExtraAction.builder(FontFamilyArgumentReader(data))
                    .onDraw { canvas, paint, s -> paint.setFontFamily(s) }.createStep(context)
            },
            "setFontWeight" to context.factory { method: String, data: JSONArray ->
                Canvas2DContext.CreateExtraAction.builder(FontWeightArgumentReader(data))
                    .onDraw { canvas, paint, s -> paint.setFontWeight(s) }.createStep(context)
            },
            "setLineCap" to context.factory { method: String, data: JSONArray ->
                Canvas2DContext.CreateExtraAction.builder(LineCapArgumentReader(data))
                    .onDraw { canvas, paint, s ->
                        if (s in Canvas2DContext.LINE_CAPS) {
                            // The LINE_CAPS check keeps Paint.Cap.valueOf from throwing
                            // IllegalArgumentException on an unknown name, and an unlisted value
                            // leaves the current cap unchanged. For example "round" becomes
                            // Paint.Cap.ROUND.
                            paint.strokeCap = Paint.Cap.valueOf(s.uppercase())
                        }
                    }.createStep(context)
            },
            "setLineDash" to context.factory(DashPathDrawFactory(context)),
            "setLineJoin" to context.factory(LineJoinDrawFactory(context)),
            "setMiterLimit" to context.factory(MiterLimitDrawFactory(context)),
            "setShadow" to context.factory(ShadowDrawFactory(context)),
            "setTextAlign" to context.factory(TextAlignDrawFactory(context)),
            "setTextBaseline" to context.factory(TextBaselineDrawFactory(context)),
            "setGlobalAlpha" to context.factory(GlobalAlphaDrawFactory(PaintFactoryMap(context))),
            "setGlobalCompositeOperation" to context.factory(GlobalCompositeOperationDrawFactory(PaintFactoryMap(context))),
            "setLineDashOffset" to context.factory(LineDashOffsetDrawFactory(PaintFactoryMap(context)))
        )
    }
}
