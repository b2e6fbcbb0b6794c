package com.syvonix.lib.applet.rest.model

import com.google.gson.annotations.SerializedName
import com.syvonix.lib.applet.network.sign

/** Asks the store which gray version of an applet these configs select. */
data class GrayAppletVersionReq(
    @SerializedName("appId") val appId: String,
    @SerializedName("params") val params: List<GrayAppletVersionConfig>,
    @SerializedName("exp") val exp: Exp
) : BaseReq() {
    override fun generateSign(sdkSecret: String, encryptionType: String) {
        setSign(sign(sdkSecret, encryptionType, "appId=$appId", "timestamp=${getTimestamp()}", "uuid=${getUuid()}"))
    }
}
