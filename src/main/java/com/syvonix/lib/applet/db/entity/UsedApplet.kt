package com.syvonix.lib.applet.db.entity

import com.google.gson.annotations.SerializedName

/** How often and when last a user used an applet. */
data class UsedApplet(
    @SerializedName("id") val id: String,
    @SerializedName("timeLastUsed") val timeLastUsed: Long,
    @SerializedName("numberUsed") val numberUsed: Int,
    @SerializedName("userId") val userId: String?
)
