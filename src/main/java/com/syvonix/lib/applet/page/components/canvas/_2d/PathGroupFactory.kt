/*
 * Turns parsed path steps into one named DrawStepGroup that fills the path they build. The steps
 * from context.parse are wrapped with extra steps: a leading reset, a leading scale-only matrix
 * step when any state step is present, a trailing close, and a final step that applies the last
 * recorded state transform before filling. That final step consumes onDrawStates.lastState, so
 * state steps in the group must run before it.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Matrix
import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStepGroup
import java.util.ArrayList
import org.json.JSONArray

internal class PathGroupFactory(private val context: Canvas2DContext) :
    Function2<String, JSONArray, DrawStepGroup> {

    override fun invoke(method: String, data: JSONArray): DrawStepGroup {
        // A mutable copy, so inserting at index 0 and appending does not change the list parse
        // returned.
        val actions = ArrayList(context.parse(data))
        if (actions.isNotEmpty()) {
            // Start from an empty path unless the steps already begin one
            if (actions[0].name != "beginPath") {
                actions.add(0, context.thePath { _, _, path ->
                    path.reset()
                })
            }
            // Inserted at 0 after the reset was, so this runs first: it replaces the canvas matrix
            // with only the context scale, giving state steps a known base.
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
            if (actions.last().name != "closePath") {
                actions.add(context.thePath { _, _, path ->
                    path.close()
                })
            }
            // Apply the last recorded state transform, then fill the path
            actions.add(context.thePath { canvas, paint, path ->
                context.onDrawStates.lastState?.let {
                    val matrix = it.matrix
                    // The state's matrix is multiplied by the context scale; for example,
                    // translateX 10 with xScale 2 gives a translation of 20.
                    matrix.postScale(context.xScale, context.yScale)
                    canvas.setMatrix(matrix)
                }
                canvas.drawPath(path, paint.toFillPaint())
                // Cleared so a later group does not apply this transform again.
                context.onDrawStates.lastState = null
            })
        }
        val group = DrawStepGroup(actions)
        group.name = method
        return group
    }
}
