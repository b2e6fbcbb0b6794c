/*
 * Payload of the "applet_start" report event.
 */
package com.syvonix.lib.applet.modules.report.model

data class AppletStartEventPayload(
    private val desc: String,
    private val elapsed: Long,
    private val start_type: String,
    private val path: String
) : EventPayload()
