/*
 * A web view of the applet runtime (page, service, worker or debug console): the engine wrapper
 * plus the JS bridge the page's script calls native code through, and the forwarding of touches
 * that start on a cover view over the page.
 */
package com.syvonix.lib.applet.page.view.webview

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.jsbridge.IJSBridge
import com.syvonix.lib.applet.jsbridge.JsBridgeInterface
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.webview.WebView

@SuppressLint("ViewConstructor")
open class FinWebView(
    context: Context,
    val finAppConfig: FinAppConfig,
    /** Whether the page may call native APIs through the bridge. */
    val enableApiInvoke: Boolean,
    disableTbs: Boolean?
) : WebView(context, finAppConfig, disableTbs) {

    /** True while a cover view's drag is being handed to the page. */
    private var coverTouchForwarding = false

    /** Names this web view in logs. */
    open fun tag(): String = "FinWebView"

    /** Lets the page's script reach jsBridge as window.FinChatJSCore. */
    @SuppressLint("JavascriptInterface", "AddJavascriptInterface")
    fun setJSBridge(host: Host?, jsBridge: IJSBridge) {
        addJavascriptInterface(JsBridgeInterface(host, jsBridge), JS_INTERFACE_NAME)
    }

    /** Runs a script in the page, ignoring its result. */
    fun evaluateScript(script: String) {
        executeJavaScript(script, null)
    }

    /**
     * A drag that began on a cover view: start=true hands the event (and the rest of the gesture)
     * to the page so it scrolls; start=false stops handing events over.
     */
    fun dispatchCoverTouch(start: Boolean, event: MotionEvent?) {
        if (!start || event == null) {
            if (coverTouchForwarding && event != null) {
                getInnerView().dispatchTouchEvent(event)
            }
            coverTouchForwarding = false
            return
        }
        if (!coverTouchForwarding) {
            coverTouchForwarding = true
            val down = MotionEvent.obtain(event).apply { action = MotionEvent.ACTION_DOWN }
            getInnerView().dispatchTouchEvent(down)
            down.recycle()
        }
        getInnerView().dispatchTouchEvent(event)
    }

    companion object {
        const val JS_INTERFACE_NAME = "FinChatJSCore"
    }
}
