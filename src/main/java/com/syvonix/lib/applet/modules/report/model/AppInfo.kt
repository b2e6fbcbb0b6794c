/*
 * The host app and SDK a private report comes from.
 */
package com.syvonix.lib.applet.modules.report.model

data class AppInfo(
    val app_name: String,
    val package_name: String,
    val app_version: String,
    val sdk_key: String,
    val sdk_version: String,
    val fingerprint: String?
)
