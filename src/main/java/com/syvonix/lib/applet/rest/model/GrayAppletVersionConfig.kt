package com.syvonix.lib.applet.rest.model

import com.google.gson.annotations.SerializedName

/** A key/value the store uses to pick an applet's gray (trial) version for this user. */
data class GrayAppletVersionConfig(
    @SerializedName("key") var key: String?,
    @SerializedName("value") var value: Any?
)
