/*
 * Common fields of every report event (type, label, applet identity, time, API server) with a
 * typed payload. The subclasses re-declare the identity fields as their own (data class)
 * properties, so the base fields are @Transient: Gson writes each field once, from the subclass.
 */
package com.syvonix.lib.applet.modules.report.model

import com.google.gson.JsonObject

abstract class Event<T>(
    val event_type: String,
    val event_name: String,
    @Transient open val timestamp: Long,
    @Transient open val applet_id: String,
    @Transient open val applet_ver: String,
    @Transient open val applet_sequence: Int,
    @Transient open val is_gray: Boolean,
    @Transient open val basic_pack_version: String,
    @Transient open val organ_id: String,
    @Transient open val api_url: String,
    @Transient open val payload: T,
    @Transient open val custom_data: JsonObject? = null
) {
    /** How the applet was opened (FinAppInfo.from), filled in when the event is recorded. */
    var from: Int = 0

    /** Token derived from the host user's id (never the raw id). */
    var userId: String = ""
}
