package com.syvonix.lib.applet.rest.model

import com.google.gson.annotations.SerializedName

/** How the store wants events reported: whether, how many at once, how often (s), size (KB), which types. */
data class ReportConfig(
    @SerializedName("reportable") val reportable: Boolean? = null,
    @SerializedName("reportCountThreshold") val reportCountThreshold: Int? = null,
    @SerializedName("reportInterval") val reportInterval: Long? = null,
    @SerializedName("reportMsgSizeThreshold") val reportMsgSizeThreshold: Int? = null,
    @SerializedName("reportMsgTypes") val reportMsgTypes: List<String>? = null
)
