/*
 * Payload of the "applet_start_fail" report event.
 */
package com.syvonix.lib.applet.modules.report.model

data class AppletStartFailEventPayload(
    private val desc: String
) : EventPayload()
