package com.syvonix.lib.applet.modules.report.model

import com.syvonix.lib.applet.modules.common.gSon

/**
 * The event-report settings kept on the device: whether to report, how many events at once, the
 * interval (ms), the size limit (bytes), which event types, and when they were stored.
 */
data class ReportConfigCache(
    val reportable: Boolean,
    val reportCountThreshold: Int,
    val reportInterval: Long,
    val reportMsgSizeThreshold: Int,
    val reportMsgTypes: List<String>,
    val cacheTime: Long
) {
    fun toJson(): String = gSon.toJson(this)

    companion object {
        @JvmStatic
        fun fromJson(json: String?): ReportConfigCache? = try {
            if (json.isNullOrEmpty()) null else gSon.fromJson(json, ReportConfigCache::class.java)
        } catch (e: Exception) {
            null
        }
    }
}
