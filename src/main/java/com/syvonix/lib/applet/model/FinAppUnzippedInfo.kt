package com.syvonix.lib.applet.model

/** Which version of an applet was unpacked into its source directory. */
data class FinAppUnzippedInfo(
    val appId: String,
    val appType: String?,
    val appVersion: String?,
    val appMd5: String?,
    val appFtpkgSha256: String?,
    val subpackagesLoad: Boolean
)
