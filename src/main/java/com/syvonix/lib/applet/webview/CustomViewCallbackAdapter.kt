/*
 * Lets a platform client close an X5 fullscreen custom view by forwarding onCustomViewHidden to
 * the X5 callback; used for the overload without orientation.
 */
package com.syvonix.lib.applet.webview

@Suppress("DEPRECATION", "OverridingDeprecatedMember")
internal class CustomViewCallbackAdapter(private val callback: com.tencent.smtt.export.external.interfaces.IX5WebChromeClient.CustomViewCallback) : android.webkit.WebChromeClient.CustomViewCallback {
    override fun onCustomViewHidden() {
        callback.onCustomViewHidden()
    }
}
