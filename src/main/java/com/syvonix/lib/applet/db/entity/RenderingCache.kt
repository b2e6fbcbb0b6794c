package com.syvonix.lib.applet.db.entity

import com.google.gson.annotations.SerializedName

/** A page's rendered content kept to show at once the next time the page opens. */
data class RenderingCache(
    @SerializedName("id") val id: String,
    @SerializedName("path") val path: String?,
    @SerializedName("html") val html: String?,
    @SerializedName("timestamp") val timestamp: Long = System.currentTimeMillis()
)
