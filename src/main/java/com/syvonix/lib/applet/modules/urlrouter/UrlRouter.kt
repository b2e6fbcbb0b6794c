/*
 * Opens the applet a router URL names, e.g. from an NFC tag:
 *   <scheme>?appId=<id>[&path=<page>][&query=<a=1&b=2>][&apiServer=<store url>][&scene=<n>]
 * (or <scheme>/<appId>?...). The applet is fetched from the given store, or the host app's first
 * configured store. URLs without an appId are ignored.
 */
package com.syvonix.lib.applet.modules.urlrouter

import android.content.Context
import android.net.Uri
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.sdk.api.request.RemoteFinAppletRequest

class UrlRouter(private val context: Context, private val schemePrefix: String) {

    /** Returns true when the URL named an applet and its start was requested. */
    fun route(url: String): Boolean {
        val uri = try {
            Uri.parse(url)
        } catch (e: Exception) {
            return false
        }
        val rest = url.substring(minOf(schemePrefix.length, url.length)).substringBefore('?').trim('/')
        val appId = uri.getQueryParameter("appId")?.takeIf { it.isNotBlank() }
            ?: rest.substringBefore('/').takeIf { it.isNotBlank() }
        if (appId == null) {
            FLog.w(TAG, "no appId in $url")
            return false
        }
        val apiServer = uri.getQueryParameter("apiServer")
            ?: FinAppClient.finAppConfig?.finStoreConfigs?.firstOrNull()?.apiServer
        if (apiServer.isNullOrBlank()) {
            FLog.w(TAG, "no store to fetch $appId from")
            return false
        }
        val request = RemoteFinAppletRequest(apiServer, appId).apply {
            val params = mutableMapOf<String, String>()
            uri.getQueryParameter("path")?.let { params["path"] = it }
            uri.getQueryParameter("query")?.let { params["query"] = it }
            uri.getQueryParameter("scene")?.let { params["scene"] = it }
            if (params.isNotEmpty()) startParams = params
        }
        FinAppClient.appletApiManager.startApplet(context, request, null)
        return true
    }

    companion object {
        private const val TAG = "UrlRouter"
    }
}
