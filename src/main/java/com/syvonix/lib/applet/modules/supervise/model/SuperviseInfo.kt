/*
 * What getSuperviseInfo answers about the device and host app (field names as sent to the applet).
 */
package com.syvonix.lib.applet.modules.supervise.model

data class SuperviseInfo(
    val systemVersion: String,
    val deviceId: String,
    val clientVersion: String,
    val merchantId: String,
    val location: String,
    val resultType: String,
    val match: String,
    val isYct: String,
    val appId: String,
    val network: String,
    val pushPlatform: String,
    val pushToken: String,
    val appName: String,
    val appVersion: String,
    val bundleId: String
)
