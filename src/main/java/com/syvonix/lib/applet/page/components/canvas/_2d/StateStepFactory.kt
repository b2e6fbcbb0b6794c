/*
 * Builds a named draw step from a State parsed from the JSON arguments; when run, it transforms
 * the path by the previously recorded state's matrix, then records its own state as the latest.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import org.json.JSONArray

internal class StateStepFactory(private val context: Canvas2DContext) :
    Function2<String, JSONArray, DrawStep> {

    override fun invoke(method: String, data: JSONArray): DrawStep {
        val stateStep = context.thePath({ Canvas2DContext.State(data) }) { _, _, path, p ->
            context.onDrawStates.lastState?.run {
                path.transform(matrix)
            }
            context.onDrawStates.lastState = p
        }
        stateStep.name = method
        return stateStep
    }
}
