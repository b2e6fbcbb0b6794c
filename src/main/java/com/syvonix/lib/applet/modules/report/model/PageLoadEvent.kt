/*
 * Page-load report event: passes applet identity, version, gray flag, organization and API URL,
 * plus a fixed type name and label, up to Event with a PageLoadEventPayload.
 */
package com.syvonix.lib.applet.modules.report.model

data class PageLoadEvent(
    override val timestamp: Long,
    override val applet_id: String,
    override val applet_ver: String,
    override val applet_sequence: Int,
    override val is_gray: Boolean,
    override val basic_pack_version: String,
    override val organ_id: String,
    override val api_url: String,
    override val payload: PageLoadEventPayload
) : Event<EventPayload>(
    "page_load", "页面加载", timestamp, applet_id, applet_ver,
    applet_sequence, is_gray, basic_pack_version, organ_id, api_url, payload
)
