/*
 * Models a reported custom event for an applet, adding a caller-supplied JSON object to the common
 * event fields.
 */
package com.syvonix.lib.applet.modules.report.model

import com.google.gson.JsonObject

/**
 * Fixes the key custom_event and forwards custom_data as an extra final argument to Event.
 */
data class AppletCustomEvent(
    override val timestamp: Long,
    override val applet_id: String,
    override val applet_ver: String,
    override val applet_sequence: Int,
    override val is_gray: Boolean,
    override val basic_pack_version: String,
    override val organ_id: String,
    override val api_url: String,
    override val payload: EventPayload,
    override val custom_data: JsonObject
) : Event<EventPayload>(
    "custom_event",
    "自定义事件",
    timestamp,
    applet_id,
    applet_ver,
    applet_sequence,
    is_gray,
    basic_pack_version,
    organ_id,
    api_url,
    payload,
    custom_data
)
