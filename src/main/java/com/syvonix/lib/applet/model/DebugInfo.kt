package com.syvonix.lib.applet.model

/** Where a remote-debug session of an applet connects to: its channel and the debug server url. */
data class DebugInfo(
    val channelId: String?,
    val url: String?
)
