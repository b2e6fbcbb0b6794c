/*
 * Models the report for an applet launch, passing the common fields and a payload to Event.
 */
package com.syvonix.lib.applet.modules.report.model

/**
 * Fixes the key applet_launch; any EventPayload subtype is accepted as payload.
 */
data class AppletLaunchEvent(
    override val timestamp: Long,
    override val applet_id: String,
    override val applet_ver: String,
    override val applet_sequence: Int,
    override val is_gray: Boolean,
    override val basic_pack_version: String,
    override val organ_id: String,
    override val api_url: String,
    override val payload: EventPayload
) : Event<EventPayload>(
    "applet_launch",
    "小程序启动调用",
    timestamp,
    applet_id,
    applet_ver,
    applet_sequence,
    is_gray,
    basic_pack_version,
    organ_id,
    api_url,
    payload
)
