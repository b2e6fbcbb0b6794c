package com.syvonix.lib.applet.main.lifecycle

/** The ways an applet's load can be started, retried or stopped. */
interface AppletLifecycle {
    fun resetLoader()
    fun startNormalLoad()
    fun startCryptLoad()
    fun stopLoading()
    fun loadFromEntry()
    fun retryCryptLoad()
    fun retryNormalLoad()
    fun reloadNormalApplet()
    fun reloadCryptApplet()
}
