/*
 * Describes a framework version, with two download URLs and their MD5 or SHA-256 digests.
 */
package com.syvonix.lib.applet.sdk.model

data class FetchFrameworkInfo(
        val version: String,
        val downUrl: String,
        val downMd5: String,
        val ftpkgUrl: String,
        val ftpkgSha256: String)
