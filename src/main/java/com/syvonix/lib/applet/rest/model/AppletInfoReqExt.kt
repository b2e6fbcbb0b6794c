package com.syvonix.lib.applet.rest.model

import com.google.gson.annotations.SerializedName

/** One extra key/value of an applet info request (the user id, the store server...). */
data class AppletInfoReqExt(
    @SerializedName("key") val key: String,
    @SerializedName("value") val value: String?
)
