package com.syvonix.lib.applet.modules.favorite.resp

import com.google.gson.annotations.SerializedName

/** The store's answer to adding or removing a favorite: the applet and its new state. */
data class AppletFavoriteStateChangeResp(
    @SerializedName("appId") val appId: String? = null,
    @SerializedName("isFavorite") val isFavorite: Boolean = false
)
