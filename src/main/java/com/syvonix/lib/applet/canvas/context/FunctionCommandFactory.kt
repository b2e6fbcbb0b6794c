/*
 * Turns a parameterless canvas action into a CommandSpec factory. Each invoke builds a new spec
 * that runs the action on the context when executed.
 */
package com.syvonix.lib.applet.canvas.context

import org.json.JSONArray

internal class FunctionCommandFactory(

    private val function: CanvasContext.(Unit) -> Unit

) : () -> CommandSpec<Unit> {

    override fun invoke(): CommandSpec<Unit> {
        return object : CommandSpec<Unit> {
            override fun parse(data: JSONArray): CommandResult<Unit> {
                // The arguments are never read, so any array parses to a Unit result.
                return CommandResult.of(Unit)
            }

            override fun execute(context2D: CanvasContext, params: Unit) {
                context2D.function(params)
            }
        }
    }
}
