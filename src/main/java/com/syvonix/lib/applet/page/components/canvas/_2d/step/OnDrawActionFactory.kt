/*
 * Builds the draw step for one command, given its method name and its argument array; null means
 * the command is not supported and the caller substitutes a logging step.
 */
package com.syvonix.lib.applet.page.components.canvas._2d.step

import org.json.JSONArray

interface OnDrawActionFactory {

    fun create(method: String, data: JSONArray): DrawStep?
}
