/*
 * The more menu's actions that other parts of the runtime also start (the share button, the
 * feedback button).
 */
package com.syvonix.lib.applet.page.view.moremenu

import android.os.Bundle
import com.syvonix.lib.applet.main.host.Host
import org.json.JSONObject

object MoreMenuHelper {

    /**
     * Forwarding (sharing) the current page: the applet's service is asked for what to share
     * (onShareAppMessage, from "menu" or "button"); the page's answer goes on to the host's share
     * handler the usual way.
     */
    fun invokeForwardMenuAction(host: Host, from: String) {
        val page = host.getCurrentPage()
        val params = JSONObject()
            .put("from", from)
            .put("path", page?.pagePath ?: "")
            .put("webviewId", page?.webViewId ?: 0)
        host.sendToServiceJSBridge("onShareAppMessage", params.toString(), page?.webViewId, null)
    }

    /** Hands the applet's details for a feedback page (appId, appTitle, appAvatar, path) to open. */
    fun goToFeedbackPage(host: Host, open: (Bundle) -> Unit) {
        val info = host.finAppInfo
        val bundle = Bundle().apply {
            putString("appId", info.appId)
            putString("appTitle", info.appTitle)
            putString("appAvatar", info.appAvatar)
            putString("path", host.getCurrentPage()?.pagePath)
        }
        open(bundle)
    }
}
