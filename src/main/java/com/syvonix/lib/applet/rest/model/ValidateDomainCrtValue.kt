package com.syvonix.lib.applet.rest.model

import com.google.gson.annotations.SerializedName

/** The hash of a certificate kept for a domain and whether it expired, sent for validation. */
data class ValidateDomainCrtValue(
    @SerializedName("value") val value: String,
    @SerializedName("expired") val expired: Boolean
)
