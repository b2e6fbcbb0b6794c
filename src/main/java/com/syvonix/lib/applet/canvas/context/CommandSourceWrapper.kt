/*
 * Pairs a JSON parser function with an executor on CanvasContext and exposes them as a
 * CommandSource. Each createParser call returns a new CommandSpec whose parse and execute delegate
 * to those two functions.
 */
package com.syvonix.lib.applet.canvas.context

import org.json.JSONArray

class CommandSourceWrapper<T>(
    private val parser: (JSONArray) -> CommandResult<T>,
    private val executor: CanvasContext.(T) -> Unit
) : CommandSource {

    override fun createParser(): CommandSpec<T> {
        return object : CommandSpec<T> {
            override fun parse(data: JSONArray): CommandResult<T> {
                return parser(data)
            }

            override fun execute(context2D: CanvasContext, params: T) {
                context2D.executor(params)
            }
        }
    }

}
