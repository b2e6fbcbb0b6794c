/*
 * Builds the step group for a path command. The parsed sub-steps are wrapped so the path starts
 * fresh, and the canvas matrix is reset when state actions are present. A final step applies the
 * last saved transform and strokes the path, reading and then clearing the shared
 * onDrawStates.lastState.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Canvas
import com.syvonix.lib.applet.path.ArcPath
import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStepGroup
import org.json.JSONArray

internal class StrokePathGroupFactory(private val parent: PathFactoryMap) :
    (String, JSONArray) -> DrawStepGroup {
    override fun invoke(method: String, data: JSONArray): DrawStepGroup {
        // Empty data yields an empty group that still carries the method name.
        val steps = parent.context.parse(data).toMutableList()
        if (steps.isNotEmpty()) {
            val firstStep = steps[0]
            if (firstStep.name != "beginPath") {
                // Without a leading beginPath the path is reset first, so segments left from
                // earlier commands are not stroked again.
                steps.add(0, parent.context.thePath { canvas, paint, path -> path.reset() })
            }

            // This is inserted at index 0 after the path reset, so it runs before that reset.
            if (parent.context.hasAction(steps, "state")) {
                // Reset the canvas matrix to the base scale before any saved state is applied
                steps.add(
                    0,
                    Canvas2DContext.CreateExtraAction.builder(StrokePathCreateExtraBlock)
                        .onDraw { canvas, _, t ->
                            canvas.getMatrix(t)
                            t.reset()
                            t.postScale(parent.context.xScale, parent.context.yScale)
                            canvas.setMatrix(t)
                        }.createStep(parent.context)
                )
            }

            steps.add(parent.context.thePath { canvas: Canvas, paint: MyPaint, path: ArcPath ->
                val last = parent.context.onDrawStates.lastState
                if (last != null) {
                    val matrix = last.matrix
                    // The saved matrix is multiplied by the base scale, so scaleX 2 with xScale 3
                    // gives 6 and translateX 10 moves 30 pixels.
                    matrix.postScale(parent.context.xScale, parent.context.yScale)
                    canvas.setMatrix(matrix)
                }
                canvas.drawPath(path, paint.toStrokePaint())
                // Cleared so that a later group does not apply the same saved transform again.
                parent.context.onDrawStates.lastState = null
            })
        }
        return DrawStepGroup(steps).apply { name = method }
    }
}
