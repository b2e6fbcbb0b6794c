/*
 * Filters the runtime's log lines by the level the host app configured (FinAppConfig.logLevel):
 * delegate.intercept(level, tag, msg) is true for a line below that level ("V", "D", "I", "W",
 * "E"), which is then not written. Until setup, nothing is filtered.
 */
package com.syvonix.lib.applet.modules.log_delegate

import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.xlog.XLogLevel

object LogDelegate {

    interface Interceptor {
        fun intercept(level: String, tag: String?, msg: String?): Boolean
    }

    @Volatile
    private var minLevel: XLogLevel = XLogLevel.LEVEL_VERBOSE

    @JvmStatic
    fun setup(config: FinAppConfig?) {
        minLevel = config?.logLevel ?: XLogLevel.LEVEL_VERBOSE
    }

    private fun levelOf(level: String): XLogLevel = when (level) {
        "V" -> XLogLevel.LEVEL_VERBOSE
        "D" -> XLogLevel.LEVEL_DEBUG
        "I" -> XLogLevel.LEVEL_INFO
        "W" -> XLogLevel.LEVEL_WARNING
        else -> XLogLevel.LEVEL_ERROR
    }

    @JvmStatic
    val delegate: Interceptor = object : Interceptor {
        override fun intercept(level: String, tag: String?, msg: String?): Boolean =
            levelOf(level).ordinal < minLevel.ordinal
    }
}
