/*
 * A report event read back from the event store (ReportEvent.content): its payload stays JSON.
 */
package com.syvonix.lib.applet.modules.report.model

import com.google.gson.JsonElement
import com.google.gson.JsonObject

class StoredEvent(
    eventType: String,
    eventName: String,
    override val timestamp: Long,
    override val applet_id: String,
    override val applet_ver: String,
    override val applet_sequence: Int,
    override val is_gray: Boolean,
    override val basic_pack_version: String,
    override val organ_id: String,
    override val api_url: String,
    override val payload: Any,
    override val custom_data: JsonObject?
) : Event<Any>(
    eventType, eventName, timestamp, applet_id, applet_ver,
    applet_sequence, is_gray, basic_pack_version, organ_id, api_url, payload, custom_data
)
