/*
 * What the web view wrappers share for the JS bridges: each wrapper's id (counted from 1 in
 * creation order) and the script that hands an event to a bridge object of the page
 * (PageJSBridge, ServiceJSBridge or the web page's FinChatJSBridge).
 */
package com.syvonix.lib.applet.webview

import org.json.JSONObject
import java.util.concurrent.atomic.AtomicInteger

internal object WebViewIds {
    private val last = AtomicInteger()

    fun next(): Int = last.incrementAndGet()
}

internal fun bridgeScript(bridge: String, event: String?, params: String?, viewId: Int?): String =
    "javascript:$bridge.subscribeHandler(${JSONObject.quote(event ?: "")},${if (params.isNullOrEmpty()) "{}" else params},${viewId ?: 0})"
