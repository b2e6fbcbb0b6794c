package com.syvonix.lib.applet.rest.model

import com.google.gson.annotations.SerializedName

/**
 * The store server's reply envelope: the payload in data, "OK" in errcode on success, otherwise
 * the error code and text; hashcode signs the payload.
 */
data class ApiResponse<T>(
    @SerializedName("data") val data: T? = null,
    @SerializedName("errcode") val errcode: String? = null,
    @SerializedName("error") val error: String? = null,
    @SerializedName("hashcode") val hashcode: String? = null
) {
    val isOk: Boolean
        get() = errcode.isNullOrEmpty() || errcode.equals("OK", ignoreCase = true)

    /** The server's error text (null when none). */
    val errMsg: String?
        get() = error
}
