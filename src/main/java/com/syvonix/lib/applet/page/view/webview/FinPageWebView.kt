/*
 * A web view the runtime keeps ready for an applet (WebViewManager hands it out): the game frame
 * of a game applet loads into it. It can hold the soft keyboard open while a game edits text and
 * builds the frame's HTML with the host's inject config and the user info the frame reads.
 */
package com.syvonix.lib.applet.page.view.webview

import android.annotation.SuppressLint
import android.content.Context
import com.syvonix.lib.applet.client.FinAppConfig
import org.json.JSONObject

@SuppressLint("ViewConstructor")
class FinPageWebView(
    context: Context,
    finAppConfig: FinAppConfig,
    disableTbs: Boolean?
) : FinWebView(context, finAppConfig, true, disableTbs) {

    /** While true the page keeps the soft keyboard (a game's text input is open); null: released. */
    var holdKeyboard: Boolean = false
        private set

    override fun tag(): String = "FinPageWebView"

    fun setHoldKeyboard(hold: Boolean?) {
        holdKeyboard = hold == true
    }

    fun executeJavaScript(script: String) {
        executeJavaScript(script, null)
    }

    fun sendToServiceJSBridge(event: String?, params: String?, viewId: Int?) {
        sendToServiceJSBridge(event, params, viewId, null)
    }

    /**
     * The frame HTML with a script after <head> that gives the page the host's inject config
     * (window.__fcjs_inject_config, when there is one) and the user info (window.__fcjs_user_info).
     */
    fun buildHtml(html: String, inject: JSONObject?, userInfo: JSONObject?): String {
        val sb = StringBuilder()
        if (inject != null) {
            sb.append("window.__fcjs_inject_config = ").append(inject.toString()).append("; ")
        }
        if (userInfo != null) {
            sb.append("window.__fcjs_user_info = ").append(userInfo.toString()).append("; ")
        }
        if (sb.isEmpty()) {
            return html
        }
        return html.replaceFirst("<head>", "<head>\n  <script>$sb</script>")
    }
}
