/*
 * Turns parsed path steps into a named DrawStepGroup that clips the canvas to the built path
 * instead of filling it. isClipping is true only while the steps are parsed, and clipPath is reset
 * before parsing. Like the fill group, it may prepend a scale-only matrix step when a state step
 * is present and may append a close step. The final step saves the canvas, applies the last state
 * transform, clips, then empties the path and clears lastState.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Matrix
import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStepGroup
import java.util.ArrayList
import org.json.JSONArray

internal class ClipPathGroupFactory(private val context: Canvas2DContext) :
    Function2<String, JSONArray, DrawStepGroup> {

    override fun invoke(method: String, data: JSONArray): DrawStepGroup {
        context.isClipping = true
        context.clipPath.reset()

        val actions = ArrayList(context.parse(data))
        if (actions.isNotEmpty()) {
            if (context.hasAction(actions, "state")) {
                actions.add(
                    0,
                    Canvas2DContext.CreateExtraAction.builder { Matrix() }
                        .onDraw { canvas, _, temMatrix ->
                            canvas.getMatrix(temMatrix)
                            temMatrix.reset()
                            temMatrix.postScale(
                                context.xScale,
                                context.yScale
                            )
                            canvas.setMatrix(temMatrix)
                        }
                        .createStep(context)
                )
            }
            // A close step is appended only when hasAction finds no closePath and the last step is
            // not one either.
            if (!context.hasAction(actions, "closePath")) {
                if (actions.last().name != "closePath") {
                    actions.add(context.thePath { _, _, path ->
                        path.close()
                    })
                }
            }
            actions.add(context.thePath { canvas, _, path ->
                // Remember the first save count so the clip can be restored later
                val save = canvas.save()
                // A negative clipSaveCount means no save is recorded yet; later clips keep the
                // earlier value.
                if (context.clipSaveCount < 0) {
                    context.clipSaveCount = save
                }
                context.onDrawStates.lastState?.let {
                    val matrix = it.matrix
                    matrix.postScale(context.xScale, context.yScale)
                    canvas.setMatrix(matrix)
                }
                canvas.clipPath(path)
                // Emptied after clipping so the next path steps start from nothing.
                path.reset()
                context.onDrawStates.lastState = null
            })
        }
        // Turned off right after parsing, before any of these steps has run.
        context.isClipping = false

        val group = DrawStepGroup(actions)
        group.name = method
        return group
    }
}
