/*
 * Answers a method with a step that does no parsing and carries the method name and raw arguments
 * in an UnsupportedAction.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import org.json.JSONArray

internal class LineDashOffsetDrawFactory(private val owner: PaintFactoryMap) : (String, JSONArray) -> DrawStep {

    override operator fun invoke(method: String, data: JSONArray): DrawStep {
        // The step is created through newStep on the factory map's owner, the same owner the other
        // factories pass to createStep.
        return owner.owner.newStep(Canvas2DContext.UnsupportedAction(method, data))
    }
}
