/*
 * Builds the lookup table from canvas 2D method names to OnDrawActionFactory entries, each made
 * through the shared Canvas2DContext. Some names reuse prepared steps. Path-editing names such as
 * moveTo, lineTo and rect first parse their parameters from the call data, then apply them to the
 * current path.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.OnDrawActionFactory

internal class PathFactoryMapInitializer(
    private val context: Canvas2DContext
) : () -> Map<String, OnDrawActionFactory> {

    override operator fun invoke(): Map<String, OnDrawActionFactory> {
        // Each call builds a new map. The beginPath and closePath lambdas ignore method and data,
        // and a name missing from this map has no factory here.
        return mapOf(
            "strokePath" to context.factory(StrokePathGroupFactory(PathFactoryMap(context))),
            "fillPath" to context.factory(PathGroupFactory(context)),
            "clip" to context.factory(ClipPathGroupFactory(context)),
            "state" to context.factory(StateStepFactory(context)),


            "beginPath" to context.factory { method, data -> context.thePath(ResetPath) },
            "closePath" to context.factory {method, data ->  context.thePath { canvas, paint, path -> path.close() } },
            "moveTo" to context.factory { method, data ->
                context.thePath({ moveToParams(data) }) { canvas, paint, path, params -> path.moveTo(params.x, params.y) }
            },
            "lineTo" to context.factory { method, data ->
                context.thePath({ lineToParams(data) }) { canvas, paint, path, params -> path.lineTo(params.x, params.y) }
            },
            "rect" to context.factory { method, data ->
                context.thePath({ rectParams(data) }) { canvas, paint, path, params -> path.addRectCycled(params.rect) }
            },

            "arc" to context.factory(ArcFactory(PathFactoryMap(context))),
            "arcTo" to context.factory(ArcToFactory(PathFactoryMap(context))),
            "bezierCurveTo" to context.factory(BezierCurveToFactory(context)),
            "quadraticCurveTo" to context.factory(QuadraticCurveToFactory(context)),
        )
    }
}
