package com.syvonix.lib.applet.rest.model

import com.google.gson.annotations.SerializedName

/** Asks the store for the versions of an applet. */
data class GetAppletVersionListReq(
    @SerializedName("appId") val appId: String,
    @SerializedName("ext") val ext: List<AppletInfoReqExt>
) : BaseReq()
