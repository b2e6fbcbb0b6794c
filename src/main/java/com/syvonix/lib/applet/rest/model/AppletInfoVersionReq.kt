package com.syvonix.lib.applet.rest.model

import com.google.gson.annotations.SerializedName
import com.syvonix.lib.applet.network.sign

/** Asks the store for one version (sequence) of an applet for a user. */
data class AppletInfoVersionReq(
    @SerializedName("appId") val appId: String,
    @SerializedName("sequence") val sequence: Int,
    @SerializedName("userId") val userId: String?
) : BaseReq() {
    override fun generateSign(sdkSecret: String, encryptionType: String) {
        setSign(sign(sdkSecret, encryptionType, "appId=$appId", "sequence=$sequence", "timestamp=${getTimestamp()}", "uuid=${getUuid()}"))
    }
}
