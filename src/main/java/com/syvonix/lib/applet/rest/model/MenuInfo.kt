package com.syvonix.lib.applet.rest.model

import com.google.gson.annotations.SerializedName

/** The more-menu entries an applet adds: id, name, light and dark icon. */
data class MenuInfo(
    @SerializedName("list") val list: List<Item?>? = null
) {
    data class Item(
        @SerializedName("id") val id: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("image") val image: String? = null,
        @SerializedName("darkImage") val darkImage: String? = null
    )
}
