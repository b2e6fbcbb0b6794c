package com.syvonix.lib.applet.rest.model

import com.google.gson.annotations.SerializedName

/** Asks the store for the applets a user manages. */
data class GetUserManageAppletListReq(
    @SerializedName("appId") val appId: String,
    @SerializedName("ext") val ext: List<AppletInfoReqExt>
) : BaseReq()
