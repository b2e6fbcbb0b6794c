package com.syvonix.lib.applet.modules.favorite.resp

import com.google.gson.annotations.SerializedName

/** Whether the user has the applet among their favorites. */
data class AppletFavoriteStateResp(
    @SerializedName("isFavorite") val isFavorite: Boolean = false
)
