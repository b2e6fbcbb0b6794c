package com.syvonix.lib.applet.rest.model

import com.google.gson.annotations.SerializedName
import com.syvonix.lib.applet.network.sign

/** Asks the store for the info of an applet (by id or code) of a type. */
data class AppletInfoReq(
    @SerializedName("apiServer") val apiServer: String?,
    @SerializedName("appId") val appId: String,
    @SerializedName("grayConfigs") val grayConfigs: List<GrayAppletVersionConfig>,
    @SerializedName("ext") val ext: List<AppletInfoReqExt>,
    @SerializedName("appType") val appType: String?
) : BaseReq() {
    override fun generateSign(sdkSecret: String, encryptionType: String) {
        setSign(sign(sdkSecret, encryptionType, "appId=$appId", "timestamp=${getTimestamp()}", "uuid=${getUuid()}"))
    }
}
