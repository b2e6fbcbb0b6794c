package com.syvonix.lib.applet.db.entity

import com.google.gson.annotations.SerializedName

/** A response an applet asked to keep: its id, when it was made, how long it is valid (ms), the data and its rule. */
data class RequestCache(
    @SerializedName("cacheId") val cacheId: String,
    @SerializedName("createTime") val createTime: Long,
    @SerializedName("maxAge") val maxAge: Long,
    @SerializedName("data") val data: String?,
    @SerializedName("ruleId") val ruleId: String?
) {
    /** Whether the cache is still valid at now (a maxAge of 0 or less never expires). */
    fun isValid(now: Long = System.currentTimeMillis()): Boolean = maxAge <= 0 || createTime + maxAge >= now

    companion object {
        @JvmStatic
        fun createId(cacheId: String): String = "requestCache_$cacheId"
    }
}
