package com.syvonix.lib.applet.main.event

/**
 * Told about each step of loading an applet (getting its info, downloading, unzipping...): the
 * step's name, whether it is timed per request, and extra values such as the package size.
 */
interface AppletEventCallback {
    fun onEvent(event: String, uuidEnabled: Boolean, extra: Map<String, Any>? = null)

    fun recordEvent(event: String, uuidEnabled: Boolean, extra: Map<String, Any>? = null) =
        onEvent(event, uuidEnabled, extra)
}
