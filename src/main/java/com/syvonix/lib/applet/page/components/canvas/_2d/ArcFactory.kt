/*
 * Produces an arc step whose rect and angles are parsed from the data. It appends the arc to the
 * current path with arcTo and forceMoveTo false, so the arc joins the path's existing point.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import org.json.JSONArray
import kotlin.math.abs

internal class ArcFactory(private val parent: PathFactoryMap) :
    (String, JSONArray) -> DrawStep {
    override fun invoke(method: String, data: JSONArray): DrawStep {
        return parent.context.thePath(ArcArgumentReader(data)) { canvas, paint, path, param ->
            // A full-circle sweep is drawn as two halves so that arcTo keeps the whole circle
            if (abs(param.sweepDegrees) % 360 == 0f) {
                // For start 0 and sweep 360 this adds 0 to 180 and then 180 to 360. A sweep of 0
                // also takes this branch and adds two empty arcs.
                val newSweepDegrees = param.sweepDegrees / 2
                path.arcTo(param.rect, param.startDegrees, newSweepDegrees, false)
                path.arcTo(param.rect, param.startDegrees + newSweepDegrees, newSweepDegrees, false)
            } else {
                path.arcTo(param.rect, param.startDegrees, param.sweepDegrees, false)
            }
        }
    }
}
