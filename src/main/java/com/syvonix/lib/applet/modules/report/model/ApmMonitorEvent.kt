/*
 * Performance/error monitoring event an applet reports: the applet names the event type and label,
 * the payload is its JSON as sent.
 */
package com.syvonix.lib.applet.modules.report.model

import com.google.gson.JsonObject

class ApmMonitorEvent(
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
    override val payload: JsonObject
) : Event<JsonObject>(
    eventType, eventName, timestamp, applet_id, applet_ver,
    applet_sequence, is_gray, basic_pack_version, organ_id, api_url, payload
) {
    override fun toString(): String = "ApmMonitorEvent($event_type, $event_name, $applet_id, $timestamp, $payload)"
}
