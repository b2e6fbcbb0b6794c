/*
 * The language the applet runtime shows and tells its servers: the host app's configured locale
 * (FinAppConfig.locale), else the device's.
 */
package com.syvonix.lib.applet.utils

import android.content.res.Configuration
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.main.FinAppEnv
import java.util.Locale

object LocaleHelper {

    @JvmStatic
    fun getLocale(): Locale {
        val configured = try {
            if (FinAppEnv.isInit()) FinAppEnv.finAppConfig.locale else FinAppClient.finAppConfig?.locale
        } catch (e: Exception) {
            null
        }
        return configured ?: Locale.getDefault()
    }

    @JvmStatic
    fun setLocale(configuration: Configuration, locale: Locale) {
        configuration.setLocale(locale)
    }

    /** The language code sent to stores ("zh", "en", ...). */
    @JvmStatic
    fun getLang(): String = getLocale().language.ifEmpty { "en" }
}
