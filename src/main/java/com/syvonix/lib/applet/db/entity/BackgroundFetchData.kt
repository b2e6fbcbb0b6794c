package com.syvonix.lib.applet.db.entity

import com.google.gson.annotations.SerializedName

/**
 * Data an applet fetched in the background ("pre" fetch, "periodic" fetch) or the token it set for
 * those fetches, with the time it was stored.
 */
data class BackgroundFetchData(
    @SerializedName("fetchType") val fetchType: String,
    @SerializedName("fetchedData") val fetchedData: String? = null,
    @SerializedName("token") val token: String? = null,
    @SerializedName("timeStamp") val timeStamp: Long = System.currentTimeMillis()
) {
    companion object {
        @JvmStatic
        fun createId(fetchType: String): String = "backgroundFetch_$fetchType"
    }
}
