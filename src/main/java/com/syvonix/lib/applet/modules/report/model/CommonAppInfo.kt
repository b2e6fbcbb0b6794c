/*
 * Host app identity in the periodic usage record (CommonReporter).
 */
package com.syvonix.lib.applet.modules.report.model

data class CommonAppInfo(
    val appId: String,
    val appName: String,
    val tenantId: String,
    val platformVersion: String
)
