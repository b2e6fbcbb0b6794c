/*
 * Identifies this device for reports: a random id made once per install (kept in the app's
 * preferences; no hardware ids are read) and the device description sent with report requests.
 */
package com.syvonix.lib.applet.modules.common

import android.content.Context
import android.os.Build
import com.syvonix.lib.applet.modules.ext.windowHeight
import com.syvonix.lib.applet.modules.ext.windowWidth
import com.syvonix.lib.applet.modules.report.model.DeviceInfo
import java.util.UUID

class DeviceManager(context: Context) {

    private val appContext: Context = context.applicationContext ?: context

    fun getDeviceId(): String {
        val sp = appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        sp.getString(KEY_DEVICE_ID, null)?.let { return it }
        synchronized(DeviceManager::class.java) {
            sp.getString(KEY_DEVICE_ID, null)?.let { return it }
            val id = UUID.randomUUID().toString().replace("-", "")
            sp.edit().putString(KEY_DEVICE_ID, id).apply()
            return id
        }
    }

    fun getDeviceInfo(): DeviceInfo = DeviceInfo(
        deviceId = getDeviceId(),
        deviceSystem = "Android",
        osVersion = Build.VERSION.RELEASE.orEmpty(),
        brand = Build.BRAND.orEmpty(),
        model = Build.MODEL.orEmpty(),
        resolution = "${appContext.windowHeight()}*${appContext.windowWidth()}"
    )

    companion object {
        private const val PREFS = "fin_applet_device"
        private const val KEY_DEVICE_ID = "device_id"
    }
}
