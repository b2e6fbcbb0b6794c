package com.syvonix.lib.applet.rest.model

import com.google.gson.annotations.SerializedName

/**
 * A version of the applet framework (the base library applets run on): where to download it and
 * its checksums, the password of its archive, and its sequence number.
 */
data class FrameworkInfo(
    @SerializedName("version") var version: String = "",
    @SerializedName("downUrl") var downUrl: String = "",
    @SerializedName("downMd5") var downMd5: String? = null,
    @SerializedName("ftpkgUrl") var ftpkgUrl: String? = null,
    @SerializedName("ftpkgSha256") var ftpkgSha256: String? = null,
    @SerializedName("password") var password: String? = null,
    @SerializedName("sequence") var sequence: Int = 0,
    @SerializedName("createdTime") var createdTime: Long = 0,
    @SerializedName("fileMd5") var fileMd5: String? = null,
    @SerializedName("uuid") var uuid: String? = null
)
