package com.syvonix.lib.applet.rest.model

import com.google.gson.annotations.SerializedName

/** The device part of an event report. */
data class PrivateReportExp(
    @SerializedName("deviceId") val deviceId: String?
)
