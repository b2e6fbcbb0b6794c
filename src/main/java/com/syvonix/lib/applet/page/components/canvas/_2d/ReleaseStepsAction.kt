/*
 * Empties a step list, then calls onRecycle on every removed step.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep

internal object ReleaseStepsAction : (MutableList<DrawStep>) -> Unit {

    override fun invoke(steps: MutableList<DrawStep>) {
        // Copying first means the list is already empty while onRecycle runs.
        val thisSteps = ArrayList<DrawStep>(steps)
        steps.clear()
        thisSteps.forEach { it.onRecycle() }
    }
}
