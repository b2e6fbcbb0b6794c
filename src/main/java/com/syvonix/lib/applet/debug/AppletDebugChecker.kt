/*
 * Decides whether debugging is on for an applet. The host config's appletDebugMode can force it on
 * or off, or forbid it only for release-type applets. With no mode set, or in any other case, the
 * flag stored through AppletDebugStore decides.
 */
package com.syvonix.lib.applet.debug

import android.content.Context

import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppInfo

object AppletDebugChecker {
    @JvmStatic
    fun isAppletDebugEnabled(context: Context, finAppConfig: FinAppConfig, appInfo: FinAppInfo): Boolean {
        val appletDebugMode = finAppConfig.appletDebugMode
        if (appletDebugMode == null) {
            return isDebugEnabledFor(context, appInfo.appId)
        } else {
            return when (appletDebugMode) {
                FinAppConfig.AppletDebugMode.appletDebugModeEnable -> true
                FinAppConfig.AppletDebugMode.appletDebugModeForbidden -> false
                // Only appType exactly equal to "release" is blocked; any other type falls back to
                // the stored flag.
                FinAppConfig.AppletDebugMode.appletDebugModeForbiddenRelease -> {
                    if (appInfo.appType == "release") {
                        return false
                    } else {
                        return isDebugEnabledFor(context, appInfo.appId)
                    }
                }
                else -> isDebugEnabledFor(context, appInfo.appId)
            }
        }
    }

    /**
     * A null appId reports false without opening the store.
     */
    private fun isDebugEnabledFor(context: Context, appId: String?): Boolean {
        if (appId == null) {
            return false
        }
        return with(AppletDebugStore(context, appId)) {
            this.isDebugEnabled()
        }
    }
}
