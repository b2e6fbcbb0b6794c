/*
 * Small facts about the device and the app the runtime reports: the Android version text and the
 * permission that guards the runtime's own broadcasts.
 */
@file:JvmName("SystemInfoKt")
package com.syvonix.lib.applet.modules.common

import android.content.Context
import android.os.Build

/** "Android <release>" (e.g. "Android 13"). */
fun getAndroidSystemVersion(): String = "Android ${Build.VERSION.RELEASE}"

/**
 * The permission the runtime's broadcasts between applet screens are sent and received with
 * (<package>.permission.FIN_APPLET_BROADCAST): the app declares it with signature protection and
 * uses it, so only the app itself can send or receive them.
 */
fun Context.broadcastPermission(): String = "$packageName.permission.FIN_APPLET_BROADCAST"
