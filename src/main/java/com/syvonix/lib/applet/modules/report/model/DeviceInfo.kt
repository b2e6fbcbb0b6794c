/*
 * The device a report comes from (screen is "height*width").
 */
package com.syvonix.lib.applet.modules.report.model

data class DeviceInfo(
    val deviceId: String,
    val deviceSystem: String,
    val osVersion: String,
    val brand: String,
    val model: String,
    val resolution: String
)
