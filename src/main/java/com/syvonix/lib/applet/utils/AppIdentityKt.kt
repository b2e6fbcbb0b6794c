/*
 * Identity of the host app for usage records: its id (package name), its label, and the tenant it
 * belongs to (manifest meta-data "com.syvonix.applet.TENANT_ID", absent = null).
 */
@file:JvmName("AppIdentityKt")
package com.syvonix.lib.applet.utils

import android.content.Context
import android.content.pm.PackageManager

fun Context.appId(): String? = packageName

fun Context.appName(): String? = AppUtils.getAppName(this)

fun Context.tenantId(): String? = try {
    @Suppress("DEPRECATION")
    val info = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
    info.metaData?.get("com.syvonix.applet.TENANT_ID")?.toString()
} catch (e: Exception) {
    null
}
