/*
 * Holds the Canvas2DContext that every command factory builds its steps against, and
 * builds the lookup from canvas command names to factories that turn a command's JSON arguments
 * into draw steps for the given Canvas2DContext. Most commands reuse block classes. The inline
 * ones split their work into an extra value, computed when the step is created, and an onDraw
 * callback that applies that value to the Android Canvas. save and restore share two stacks on the
 * context, saved paints and canvas save counts, which must stay paired.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas
import android.graphics.PointF
import com.syvonix.lib.applet.modules.ext.orIfNaN
import com.syvonix.lib.applet.page.components.canvas._2d.step.OnDrawActionFactory

internal class CanvasFactoryMap(val canvas2DContext: Canvas2DContext)

internal class CanvasFactoryMapInitializer(private val context: Canvas2DContext) :
    () -> Map<String, OnDrawActionFactory> {

    override fun invoke(): Map<String, OnDrawActionFactory> {
        return mapOf(
            "setSize" to context.factory(SetSizeStepFactory(CanvasFactoryMap(context))),
            "clearRect" to context.factory(ClearRectStepFactory(CanvasFactoryMap(context))),
            "fillText" to context.factory(FillTextStepFactory(CanvasFactoryMap(context))),
            "strokeText" to context.factory { method, data ->
                Canvas2DContext.CreateExtraAction.builder(StrokeTextArgumentReader(data))
                    .onDraw(StrokeTextDrawer)
                    .createStep(context)
            },
            "save" to context.factory { method, data ->
                Canvas2DContext.CreateExtraAction.builder(SaveCreateExtraBlock)
                    .onDraw { canvas, paint, t ->
                        t.set(paint)
                        // Both stacks are pushed together on every save, so restore can pop them
                        // as a pair. The paint entry is the step's extra object after the live
                        // paint is copied into it.
                        context.savedPaints.push(t)
                        context.onDrawStates.saveCountStack.push(canvas.save())
                    }
                    .createStep(context)
            },
            "restore" to context.factory { method, data ->
                context.onDrawOnly { canvas, paint ->
                    if (context.savedPaints.isEmpty()) {
                        // A restore with no matching save is ignored, which leaves the paint and
                        // canvas unchanged instead of popping an empty stack.
                        return@onDrawOnly
                    }
                    paint.set(context.savedPaints.pop())
                    val saveCount = context.onDrawStates.saveCountStack.pop()
                    // restoreToCount also discards any canvas saves made after that point, not
                    // only the latest one.
                    canvas.restoreToCount(saveCount)
                }
            },
            "rotate" to context.factory { method, data ->
                context.newStep(object : Canvas2DContext.CreateExtraAction<Float>() {
                    override fun onCreateExtra(): Float {
                        // Argument 0 is the angle in radians. A missing value gives NaN, which
                        // falls back to 0. Canvas.rotate takes degrees, so π/2 becomes 90.
                        val angle = data.optDouble(0).orIfNaN(0)
                        return Math.toDegrees(angle).toFloat()
                    }

                    override fun onDraw(canvas: Canvas, paint: MyPaint, extra: Float) {
                        canvas.rotate(extra)
                    }
                })
            },
            "scale" to context.factory { method, data ->
                Canvas2DContext.CreateExtraAction.builder(ScaleExtraAction(data))
                    .onDraw { canvas, paint, t ->
                        canvas.getMatrix(t.matrix)
                        val matrix = t.matrix
                        // The post operations apply after the canvas's current matrix, in the
                        // order scale, skew, then translate. The translation is multiplied by the
                        // context scale, so a translateX of 10 with xScale 3 becomes 30.
                        matrix.postScale(t.scaleX, t.scaleY)
                        matrix.postSkew(t.skewX, t.skewY)
                        matrix.postTranslate(
                            (t.translateX * context.xScale),
                            (t.translateY * context.yScale)
                        )
                        canvas.setMatrix(t.matrix)
                    }
                    .createStep(context)
            },
            "translate" to context.factory { method, data ->
                context.newStep(object : Canvas2DContext.CreateExtraAction<PointF>() {
                    override fun onCreateExtra(): PointF {
                        // Arguments 0 and 1 are the x and y offsets, which reach Canvas.translate
                        // unscaled, unlike the translation inside scale.
                        val x = data.optDouble(0).toFloat()
                        val y = data.optDouble(1).toFloat()
                        return PointF(x, y)
                    }

                    override fun onDraw(canvas: Canvas, paint: MyPaint, extra: PointF) {
                        canvas.translate(
                            extra.x,
                            extra.y
                        )
                    }
                })
            },
            "setTransform" to context.factory(SetTransformStepFactory(CanvasFactoryMap(context))),
            "transform" to context.factory(TransformStepFactory(CanvasFactoryMap(context))),
            "drawImage" to context.factory(DrawImageStepFactory(CanvasFactoryMap(context))),
            "preloadImage" to context.factory(PreloadImageStepFactory(CanvasFactoryMap(context)))
        )
    }
}
