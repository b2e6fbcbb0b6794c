package com.syvonix.lib.applet.main.lifecycle

/** The outcome of one download step: its data, or the error it ended with. */
data class DownloadResult<D, E>(val data: D?, val error: E?) {
    val isSuccess: Boolean
        get() = error == null && data != null
}
