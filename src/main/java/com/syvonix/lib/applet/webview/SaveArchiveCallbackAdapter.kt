/*
 * Relays the archive string X5 reports to a required platform callback, null included.
 */
package com.syvonix.lib.applet.webview

internal class SaveArchiveCallbackAdapter(private val callback: android.webkit.ValueCallback<String>) : com.tencent.smtt.sdk.ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        callback.onReceiveValue(value)
    }
}
