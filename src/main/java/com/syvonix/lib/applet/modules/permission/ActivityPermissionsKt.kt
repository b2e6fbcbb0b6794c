/*
 * Receiver form of askForPermissions: activity.askForPermissions(...) is
 * askForPermissions(activity, ...).
 */
@file:JvmName("ActivityPermissionsKt")

package com.syvonix.lib.applet.modules.permission

import android.app.Activity

fun Activity.askForPermissions(vararg permissions: String): PermissionRequest =
    askForPermissions(this, *permissions)
