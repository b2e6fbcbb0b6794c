package com.syvonix.lib.applet.rest.model

import com.google.gson.annotations.SerializedName
import com.syvonix.lib.applet.network.sign

/** Asks the store for the domain certificates of an applet, telling which ones it already has. */
data class DomainCrtReq(
    @SerializedName("appId") val appId: String,
    @SerializedName("domainCrts") val domainCrts: Map<String, ValidateDomainCrtValue>?
) : BaseReq() {
    override fun generateSign(sdkSecret: String, encryptionType: String) {
        setSign(sign(sdkSecret, encryptionType, "appId=$appId", "timestamp=${getTimestamp()}", "uuid=${getUuid()}"))
    }
}
