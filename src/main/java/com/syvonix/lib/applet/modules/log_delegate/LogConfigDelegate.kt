/*
 * Writes an applet's performance entries to the runtime log when the host app runs in debug mode.
 */
package com.syvonix.lib.applet.modules.log_delegate

import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.sdk.model.Performance

class LogConfigDelegate private constructor() {

    @Volatile
    private var enabled = false

    fun logPerformance(info: FinAppInfo?, performance: Performance) {
        if (enabled) FLog.d("Performance", "${info?.appId}: $performance")
    }

    companion object {
        @JvmStatic
        val instance: LogConfigDelegate = LogConfigDelegate()

        @JvmStatic
        fun setup(config: FinAppConfig?) {
            instance.enabled = config?.isDebugMode == true
        }
    }
}
