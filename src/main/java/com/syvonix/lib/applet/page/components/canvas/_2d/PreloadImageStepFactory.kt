/*
 * Turns a method that has no drawing support into a step holding an UnsupportedAction with the
 * method name and data, so every call still yields a DrawStep.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import org.json.JSONArray

internal class PreloadImageStepFactory(val factory: CanvasFactoryMap) : Function2<String, JSONArray, DrawStep> {
    override fun invoke(method: String, data: JSONArray): DrawStep {
        return factory.canvas2DContext.newStep(
            Canvas2DContext.UnsupportedAction(
                method,
                data
            )
        )
    }
}
