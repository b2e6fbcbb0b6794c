/*
 * Collects gray-release targeting values in a shared map: device model, OS release, a fixed
 * runtime version literal and network type. It then combines them with host-supplied configs for
 * an applet. addDeviceInfo fills the device keys, while collectVersionConfigs only refreshes the
 * network type before building the list.
 */
package com.syvonix.lib.applet.gray

import android.os.Build
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.modules.common.NetworkUtils
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.rest.model.GrayAppletVersionConfig

object GrayVersionManager {

    // GrayVersion Key: "netType", "phoneModels", "aRunTimeVer", "aSysVer"
    private val extras = mutableMapOf<String, Any>()

    private fun addNetworkType() {
        // Throws if FinAppClient.application is null.
        val application = FinAppClient.application!!
        NetworkUtils.getNetworkType(application)?.let {
            // A null or "unknown" result leaves any earlier netType in place.
            if (it != "unknown") {
                extras["netType"] = it
            }
        }
    }

    fun addDeviceInfo() {
        extras["phoneModels"] = Build.MODEL
        extras["aSysVer"] = Build.VERSION.RELEASE

        extras["aRunTimeVer"] = "2.45.9"

        addNetworkType()
    }

    fun collectVersionConfigs(appId: String): List<GrayAppletVersionConfig> {
        addNetworkType()

        val list = mutableListOf<GrayAppletVersionConfig>()
        list.addAll(extras.map {
            GrayAppletVersionConfig(it.key, it.value)
        })

        // Host configs are appended after the built-in entries; a null result adds nothing.
        FinAppClient.appletHandler?.getGrayAppletVersionConfigs(appId)?.let {
            list.addAll(it)
        }

        FLog.d("GrayVersionManager", "grayAppletVersionConfigs : $list")
        // 返回灰度信息
        return list
    }
}
