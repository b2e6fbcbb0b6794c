/*
 * Passes X5 string results on to an optional platform callback, and drops them when there is none.
 */
package com.syvonix.lib.applet.webview

internal class ValueCallbackAdapter(private val callback: android.webkit.ValueCallback<String>?) : com.tencent.smtt.sdk.ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        callback?.onReceiveValue(value)
    }
}
