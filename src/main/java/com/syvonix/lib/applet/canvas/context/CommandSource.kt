/*
 * Makes the CommandSpec of one canvas method.
 */
package com.syvonix.lib.applet.canvas.context

interface CommandSource {

    fun createParser(): CommandSpec<*>
}
