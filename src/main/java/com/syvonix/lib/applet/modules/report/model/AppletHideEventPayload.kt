/*
 * Holds the nullable page path and duration sent with a hide event.
 */
package com.syvonix.lib.applet.modules.report.model

data class AppletHideEventPayload(
    private val path: String?,
    private val duration: Long
) : EventPayload()
