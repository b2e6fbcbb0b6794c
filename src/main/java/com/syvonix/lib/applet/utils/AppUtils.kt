/*
 * The host app as seen by the applet runtime: its name, package, version and an id of this
 * device for the app.
 */
package com.syvonix.lib.applet.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import com.syvonix.lib.applet.client.FinAppClient

object AppUtils {
    @JvmStatic
    fun getAppName(context: Context): String? = try {
        context.applicationInfo.loadLabel(context.packageManager).toString()
    } catch (e: Exception) {
        null
    }

    @JvmStatic
    fun getPackageName(context: Context): String = context.packageName

    @JvmStatic
    fun getVersionName(context: Context): String? = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    @JvmStatic
    fun getAppVersion(context: Context): String = getVersionName(context) ?: ""

    /** The host app's version (of the application FinAppClient was given). */
    @JvmStatic
    fun getAppVersion(): String = FinAppClient.application?.let { getAppVersion(it) } ?: ""

    /** The Android id of this device for this app. */
    @JvmStatic
    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
