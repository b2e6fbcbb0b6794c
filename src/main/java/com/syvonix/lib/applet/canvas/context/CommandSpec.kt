/*
 * One canvas command: parse turns its JSON arguments into parameters, execute applies them to a
 * canvas context.
 */
package com.syvonix.lib.applet.canvas.context

import org.json.JSONArray

interface CommandSpec<T> {

    fun parse(data: JSONArray): CommandResult<T>

    fun execute(context2D: CanvasContext, params: T)
}

/** Parses and, when the arguments make a command, executes it. */
fun <T> CommandSpec<T>.run(context2D: CanvasContext, data: JSONArray) {
    val result = parse(data)
    if (!result.isEmpty) {
        @Suppress("UNCHECKED_CAST")
        execute(context2D, result.value as T)
    }
}
