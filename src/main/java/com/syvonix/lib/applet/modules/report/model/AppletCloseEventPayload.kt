/*
 * Payload of the "applet_close" report event.
 */
package com.syvonix.lib.applet.modules.report.model

data class AppletCloseEventPayload(
    private val resource_size: Long,
    private val close_time: Long,
    private val path: String
) : EventPayload()
