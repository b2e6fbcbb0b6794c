package com.syvonix.lib.applet.rest.model

import com.google.gson.annotations.SerializedName

/** The domains an applet may reach: per service (request, upload, download, socket), for web pages, and the white and black lists. */
data class AppRuntimeDomain(
    @SerializedName("service") val service: Service? = null,
    @SerializedName("business") val business: Domains? = null,
    @SerializedName("whitelist") val whitelist: Domains? = null,
    @SerializedName("blacklist") val blacklist: Domains? = null
) {
    data class Service(
        @SerializedName("request") val request: List<String>? = null,
        @SerializedName("upload") val upload: List<String>? = null,
        @SerializedName("download") val download: List<String>? = null,
        @SerializedName("socket") val socket: List<String>? = null
    )

    data class Domains(
        @SerializedName("domains") val domains: List<String>? = null
    )
}
