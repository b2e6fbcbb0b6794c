/*
 * The host app as the runtime reports it to stores and supervision: its version, the device id
 * the runtime uses, and the merchant / app ids the app declares (manifest meta-data
 * "com.syvonix.applet.MERCHANT_ID" and "com.syvonix.applet.APP_ID"; absent = "").
 */
package com.syvonix.lib.applet.modules.common

import android.content.Context
import android.content.pm.PackageManager

class AppInfo2(context: Context) {

    private val appContext = context.applicationContext ?: context

    fun getDeviceId(): String = DeviceManager(appContext).getDeviceId()

    fun getClientVersion(): String? = try {
        appContext.packageManager.getPackageInfo(appContext.packageName, 0).versionName
    } catch (e: Exception) {
        null
    }

    fun getMerchantId(): String = metaData("com.syvonix.applet.MERCHANT_ID")

    fun getAppId(): String = metaData("com.syvonix.applet.APP_ID")

    private fun metaData(key: String): String = try {
        @Suppress("DEPRECATION")
        appContext.packageManager.getApplicationInfo(appContext.packageName, PackageManager.GET_META_DATA)
            .metaData?.get(key)?.toString().orEmpty()
    } catch (e: Exception) {
        ""
    }
}
