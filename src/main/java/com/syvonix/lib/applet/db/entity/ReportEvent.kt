package com.syvonix.lib.applet.db.entity

import com.google.gson.annotations.SerializedName

/** An event kept until it is reported to a store server: its id, type, JSON content, time and the API server it goes to. */
data class ReportEvent(
    @SerializedName("id") val id: String,
    @SerializedName("eventType") val eventType: String,
    @SerializedName("content") val content: String,
    @SerializedName("timestamp") val timestamp: Long,
    @SerializedName("apiUrl") val apiUrl: String = "",
    @SerializedName("size") val size: Int = content.length
)
