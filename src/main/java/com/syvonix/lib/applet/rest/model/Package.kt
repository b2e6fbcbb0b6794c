package com.syvonix.lib.applet.rest.model

import com.google.gson.annotations.SerializedName

/**
 * One package of an applet (the main package or a subpackage): its name and root directory, the
 * archive file, where to download its stream-load version and its checksums, and its pages.
 */
data class Package(
    @SerializedName("name") var name: String? = null,
    @SerializedName("root") var root: String? = null,
    @SerializedName("filename") var filename: String? = null,
    @SerializedName("pages") var pages: List<String>? = null,
    @SerializedName("independent") var independent: Boolean = false,
    @SerializedName("fileMd5") var fileMd5: String? = null,
    @SerializedName("ftpkgUrl") var ftpkgUrl: String? = null,
    @SerializedName("ftpkgSha256") var ftpkgSha256: String? = null,
    @SerializedName("password") var password: String? = null,
    /** Where the package is downloaded from. */
    @SerializedName("fileUrl") var fileUrl: String? = null
)
