/*
 * Produces a path step that parses two points and a radius from the data and, when the step runs,
 * adds a rounded corner to the shared path through roundCorner.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import org.json.JSONArray

internal class ArcToFactory(private val parent: PathFactoryMap) :
    (String, JSONArray) -> DrawStep {
    override fun invoke(method: String, data: JSONArray): DrawStep {
        return parent.context.thePath(ArcToArgumentReader(data)) { canvas, paint, path, param ->
            path.roundCorner(param.x1, param.y1, param.x2, param.y2, param.radius)
        }
    }
}
