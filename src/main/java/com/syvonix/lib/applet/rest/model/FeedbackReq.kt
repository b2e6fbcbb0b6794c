/*
 * Carries one feedback submission as plain strings, each defaulting to empty so callers can fill
 * any subset by named arguments.
 */
package com.syvonix.lib.applet.rest.model

data class FeedbackReq(
        val type: String = "",
        val subType: String = "",
        val desc: String = "",
        val screenShot: String = "",
        val appId: String = "",
        val appName: String = "",
        val bindName: String = "",
        val appVersion: String = "",
        val sdkVersion: String = "",
        val sysType: String = "",
        val deviceBrand: String = "",
        val deviceModel: String = "",
        val contactWay: String = "",
        val xLog: String = ""
)
