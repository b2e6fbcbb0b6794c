package com.syvonix.lib.applet.sdk.api

/** Told as an applet initialises, opens, comes to the front or goes back, closes and ends. */
interface IAppletLifecycleObserver {
    fun onInitCompletion(appId: String)
    fun onOpen(appId: String)
    fun onActive(appId: String)
    fun onInActive(appId: String)
    fun onOpenFailure(appId: String, errorMsg: String)
    fun onClose(appId: String)
    fun onDestroy(appId: String)
}
