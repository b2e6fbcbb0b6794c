package com.syvonix.lib.applet.db.entity

import com.google.gson.annotations.SerializedName

/** A certificate an applet's organisation pinned for a domain, and whether it has expired. */
data class DomainCrt(
    @SerializedName("appId") var appId: String,
    @SerializedName("domain") var domain: String,
    @SerializedName("crt") var crt: String?,
    @SerializedName("expired") var expired: Boolean
) {
    fun deepCopy(): DomainCrt = copy()
}
