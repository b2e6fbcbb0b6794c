/*
 * What parsing one command's arguments gave: a value to execute with, or nothing when the
 * arguments do not make a drawable command (then the command is skipped).
 */
package com.syvonix.lib.applet.canvas.context

class CommandResult<T> private constructor(val value: T?, val isEmpty: Boolean) {

    companion object {

        fun <T> of(value: T): CommandResult<T> = CommandResult(value, false)

        fun <T> create(value: T): CommandResult<T> = CommandResult(value, false)

        fun <T> empty(): CommandResult<T> = CommandResult(null, true)
    }
}
