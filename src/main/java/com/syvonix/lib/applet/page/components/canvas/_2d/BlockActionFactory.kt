/*
 * Adapts a lambda into an OnDrawActionFactory and sets each created step's name to the command
 * method, so every step records which command produced it.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import com.syvonix.lib.applet.page.components.canvas._2d.step.OnDrawActionFactory
import org.json.JSONArray

internal class BlockActionFactory(
    private val block: (method: String, data: JSONArray) -> DrawStep
) : OnDrawActionFactory {
    override fun create(method: String, data: JSONArray): DrawStep {
        return block(method, data).also { it.name = method }
    }
}
