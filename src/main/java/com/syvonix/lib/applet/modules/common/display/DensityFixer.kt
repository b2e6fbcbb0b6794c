/*
 * Forces a Resources object's display metrics and configuration back to the whole-system values,
 * so applet content renders at the device's default scale whatever the host changed. setupConfig
 * compares density, densityDpi, screenWidthDp and screenHeightDp against Resources.getSystem(). It
 * logs each kind of mismatch only once, until resetFlags clears the shared flags, and overwrites
 * the values only when the applet config enables isAutoFixDensity. Unless skipLocale is set, it
 * also pins fontScale to 1 and the locale to LocaleHelper's. It then applies every change with a
 * single updateConfiguration call.
 */
package com.syvonix.lib.applet.modules.common.display

import android.content.res.Resources
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.main.FinAppEnv
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.utils.LocaleHelper

// 各项差异只记录一次日志
internal var densityChanged = false
internal var densityDpiChanged = false
internal var screenWidthChanged = false
internal var screenHeightChanged = false

private val systemResources =
    Resources.getSystem()

/**
 * Re-arms the one-time logging so the next setupConfig reports every mismatch again; it does not
 * touch any resources.
 */
internal fun resetFlags() {
    densityChanged = false
    densityDpiChanged = false
    screenWidthChanged = false
    screenHeightChanged = false
}

/**
 * 小程序内容按照系统默认的设置来，忽略掉外界自己对修改多density的操作
 */
internal fun Resources.setupConfig(
    skipLocale: Boolean
) {
    val displayMetrics = this.displayMetrics
    val configuration = this.configuration

    val systemDisplayMetrics = systemResources.displayMetrics
    val systemConfiguration = systemResources.configuration

    val systemDensity = systemDisplayMetrics.density
    val systemDensityDpi = systemDisplayMetrics.densityDpi
    val systemScreenWidthDp = systemConfiguration.screenWidthDp
    val systemScreenHeightDp = systemConfiguration.screenHeightDp

    // Collects one newline-prefixed line per newly seen mismatch; e.g. a density of 3.0 against a
    // system density of 2.75 adds "density:3.0 system:2.75".
    var hasDiff = ""
    if (!densityChanged && displayMetrics.density != systemDensity) {
        densityChanged = true
        hasDiff += "\n"
        hasDiff += "density:${displayMetrics.density} system:$systemDensity"
    }

    if (!densityDpiChanged && displayMetrics.densityDpi != systemDensityDpi) {
        densityDpiChanged = true
        hasDiff += "\n"
        hasDiff += "densityDpi:${displayMetrics.densityDpi} system:$systemDensityDpi"
    }

    if (!screenWidthChanged
        && configuration.screenWidthDp != systemScreenWidthDp
    ) {
        screenWidthChanged = true
        hasDiff += "\n"
        hasDiff += "screenWidthDp:${configuration.screenWidthDp} system:$systemScreenWidthDp"
    }

    if (!screenHeightChanged
        && configuration.screenHeightDp != systemScreenHeightDp
    ) {
        screenHeightChanged = true
        hasDiff += "\n"
        hasDiff += "screenHeightDp:${configuration.screenHeightDp} system:$systemScreenHeightDp"
    }

    if (hasDiff.isNotEmpty()) {
        FLog.d("Resources", "diff density $hasDiff")
    }

    // The client config takes priority; the environment config is consulted only once FinAppEnv is
    // initialised, otherwise the auto-fix stays off.
    val finAppConfig = FinAppClient.getFinAppConfig() ?: if (FinAppEnv.isInit()) {
        FinAppEnv.getFinAppConfig()
    } else {
        null
    }

    // Set by any real change, so that updateConfiguration runs only when something differs.
    var flag = false

    if (finAppConfig?.isAutoFixDensity == true) {
        if (displayMetrics.density != systemDensity) {
            displayMetrics.density = systemDensity
            flag = true
        }

        if (displayMetrics.densityDpi != systemDensityDpi) {
            displayMetrics.densityDpi = systemDensityDpi
            flag = true
        }

        if (configuration.screenWidthDp != systemScreenWidthDp) {
            configuration.screenWidthDp = systemScreenWidthDp
            flag = true
        }

        if (configuration.screenHeightDp != systemScreenHeightDp) {
            configuration.screenHeightDp = systemScreenHeightDp
            flag = true
        }
    }


    if (!skipLocale) {
        if (configuration.fontScale != 1f) {
            configuration.fontScale = 1f
            flag = true
        }

        val locale = LocaleHelper.getLocale()
        if (configuration.locale != locale) {
            LocaleHelper.setLocale(configuration, locale)
            flag = true
        }
    }

    // The fields above were mutated in place; this call pushes them into the Resources so they
    // take effect.
    if (flag) {
        updateConfiguration(configuration, displayMetrics)
    }
}
