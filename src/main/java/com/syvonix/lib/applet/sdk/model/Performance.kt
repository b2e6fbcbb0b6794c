package com.syvonix.lib.applet.sdk.model

import com.google.gson.annotations.SerializedName

/** One performance entry of an applet (as the performance API reports it): type, name, start and duration. */
data class Performance(
    @SerializedName("entryType") val entryType: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("startTime") var startTime: Long = 0,
    @SerializedName("duration") var duration: Long = 0,
    @SerializedName("path") val path: String? = null,
    @SerializedName("navigationType") val navigationType: String? = null,
    @SerializedName("moduleName") val moduleName: String? = null,
    /** Time a lazily loaded package took (ms), when the entry is about one. */
    @SerializedName("lazyLoadTime") val lazyLoadTime: Long? = null,
    /** Marks entries of one trace (start/end pairs). */
    @SerializedName("tag") val tag: String? = null,
    @SerializedName("referrerPageId") var referrerPageId: Int? = null,
    @SerializedName("referrerPath") var referrerPath: String? = null
)
