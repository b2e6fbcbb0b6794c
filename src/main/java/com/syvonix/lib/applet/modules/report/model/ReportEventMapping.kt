/*
 * Conversion between the typed report events and the stored form (db.entity.ReportEvent: id,
 * type, JSON content, time, API server).
 */
@file:JvmName("ReportEventMapping")
package com.syvonix.lib.applet.modules.report.model

import com.google.gson.JsonObject
import com.syvonix.lib.applet.db.entity.ReportEvent
import com.syvonix.lib.applet.modules.common.gSon
import java.util.UUID

fun <T> Event<T>.toReportEvent(): ReportEvent {
    val content = gSon.toJson(this)
    return ReportEvent(
        id = UUID.randomUUID().toString(),
        eventType = event_type,
        content = content,
        timestamp = timestamp,
        apiUrl = api_url
    )
}

fun ReportEvent.toEvent(): Event<Any> {
    val json = runCatching { gSon.fromJson(content, JsonObject::class.java) }.getOrNull() ?: JsonObject()
    fun str(k: String) = json.get(k)?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
    fun long(k: String, d: Long) = json.get(k)?.takeIf { it.isJsonPrimitive }?.asLong ?: d
    val event = StoredEvent(
        eventType = json.get("event_type")?.asString ?: eventType,
        eventName = str("event_name"),
        timestamp = long("timestamp", timestamp),
        applet_id = str("applet_id"),
        applet_ver = str("applet_ver"),
        applet_sequence = long("applet_sequence", 0L).toInt(),
        is_gray = json.get("is_gray")?.takeIf { it.isJsonPrimitive }?.asBoolean ?: false,
        basic_pack_version = str("basic_pack_version"),
        organ_id = str("organ_id"),
        api_url = json.get("api_url")?.asString ?: apiUrl,
        payload = json.get("payload") ?: JsonObject(),
        custom_data = json.get("custom_data")?.takeIf { it.isJsonObject }?.asJsonObject
    )
    event.from = long("from", 0L).toInt()
    event.userId = str("userId")
    return event
}
