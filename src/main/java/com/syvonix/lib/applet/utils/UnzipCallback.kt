package com.syvonix.lib.applet.utils

/** Told when an archive was unpacked, or why it could not be. */
interface UnzipCallback {
    fun onSuccess()
    fun onFailure(error: String?)
}
