/*
 * Forwards onCustomViewHidden from a platform client to the X5 callback, just as
 * CustomViewCallbackAdapter does; used for the overload that carries an orientation.
 */
package com.syvonix.lib.applet.webview

@Suppress("DEPRECATION", "OverridingDeprecatedMember")
internal class CustomViewWithIdCallbackAdapter(private val callback: com.tencent.smtt.export.external.interfaces.IX5WebChromeClient.CustomViewCallback) : android.webkit.WebChromeClient.CustomViewCallback {
    override fun onCustomViewHidden() {
        callback.onCustomViewHidden()
    }
}
