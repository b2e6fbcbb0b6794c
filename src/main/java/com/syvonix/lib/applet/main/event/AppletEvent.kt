/*
 * An unchangeable record of a named event for one applet and its timestamp.
 */
package com.syvonix.lib.applet.main.event

data class AppletEvent(
        val appId: String,
        val name: String,
        val timestamp: Long
) {
    companion object
}
