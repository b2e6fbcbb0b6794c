/*
 * Lets a platform client answer an X5 visited-history request: the array it supplies goes straight
 * to the X5 callback.
 */
package com.syvonix.lib.applet.webview

@Suppress("DEPRECATION", "OverridingDeprecatedMember")
internal class HistoryCallbackAdapter(private val callback: com.tencent.smtt.sdk.ValueCallback<Array<String>>) : android.webkit.ValueCallback<Array<String>> {
    override fun onReceiveValue(value: Array<String>?) {
        callback.onReceiveValue(value)
    }
}
