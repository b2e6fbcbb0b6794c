package com.syvonix.lib.applet.jsbridge

import android.webkit.ValueCallback

/** Sends an event with its parameters to the page's, the service's or the web page's bridge. */
interface IJSBridgeEventSender {
    fun sendToPageJSBridge(event: String?, params: String?, viewId: Int?, callback: ValueCallback<String>?)

    fun sendToServiceJSBridge(event: String?, params: String?, viewId: Int?, callback: ValueCallback<String>?)

    fun sendToWebJSBridge(event: String?, params: String?, viewId: Int?, callback: ValueCallback<String>?)

    /** Runs a script in the view's page; callback gets its result. */
    fun executeJavaScript(script: String, callback: ValueCallback<String>?)
}
