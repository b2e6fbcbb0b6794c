/*
 * Models the report sent when an applet moves to the background, built from common event fields
 * and a hide payload.
 */
package com.syvonix.lib.applet.modules.report.model

/**
 * Narrows payload to AppletHideEventPayload while still extending Event<EventPayload>, under the
 * fixed key applet_hide.
 */
data class AppletHideEvent(
    override val timestamp: Long,
    override val applet_id: String,
    override val applet_ver: String,
    override val applet_sequence: Int,
    override val is_gray: Boolean,
    override val basic_pack_version: String,
    override val organ_id: String,
    override val api_url: String,
    override val payload: AppletHideEventPayload
) : Event<EventPayload>(
    "applet_hide",
    "小程序切入后台",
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
