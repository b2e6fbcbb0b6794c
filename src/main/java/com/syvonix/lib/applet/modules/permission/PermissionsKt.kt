/*
 * Entry points for permission checks: askForPermissions builds a PermissionRequest,
 * checkPermissions runs one with the three outcome handlers given at once.
 */
@file:JvmName("PermissionsKt")

package com.syvonix.lib.applet.modules.permission

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

fun askForPermissions(activity: Activity, vararg permissions: String): PermissionRequest =
    PermissionRequest(activity, permissions)

fun Context.isPermissionGranted(permission: String): Boolean =
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

fun Activity.checkPermissions(
    permissions: Array<String>,
    onGranted: () -> Unit,
    onDenied: (Array<String>) -> Unit = {},
    onDisabledRequest: () -> Unit = {}
) {
    askForPermissions(this, *permissions)
        .onGranted(onGranted)
        .onDenied(onDenied)
        .onDisallowByApplet(onDisabledRequest)
        .go()
}
