/*
 * Payload of the "access_exception" report event.
 */
package com.syvonix.lib.applet.modules.report.model

data class AccessExceptionEventPayload(
    private val url: String,
    private val desc: String
) : EventPayload()
