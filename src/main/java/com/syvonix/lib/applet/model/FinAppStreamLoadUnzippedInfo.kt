/*
 * Immutable record of a package's id, name, type, version, MD5 and SHA-256 digests, plus a
 * subpackage-loading flag.
 */
package com.syvonix.lib.applet.model

data class FinAppStreamLoadUnzippedInfo(
        val appId: String,
        val packName: String,
        val appType: String,
        val appVersion: String,
        val appMd5: String,
        val appFtpkgSha256: String,
        val isSubpackagesLoad: Boolean, // 分包全量
)
