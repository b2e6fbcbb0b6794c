package com.syvonix.lib.applet.rest.model

import com.google.gson.annotations.SerializedName

/** The domain certificates of an applet, as the store sends them. */
data class DomainCrtListResp(
    @SerializedName("domains") val domains: List<Item>? = null
) {
    data class Item(
        @SerializedName("domain") val domain: String? = null,
        @SerializedName("crt") val crt: String? = null,
        @SerializedName("expired") val expired: Boolean? = null
    )
}
