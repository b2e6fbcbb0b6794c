/*
 * Legacy single-file chooser path: the Uri a platform client picks, or null, goes straight back to
 * the X5 callback.
 */
package com.syvonix.lib.applet.webview

import android.net.Uri

@Suppress("DEPRECATION", "OverridingDeprecatedMember")
internal class UriCallbackAdapter(private val callback: com.tencent.smtt.sdk.ValueCallback<Uri>) : android.webkit.ValueCallback<Uri> {
    override fun onReceiveValue(value: Uri?) {
        callback.onReceiveValue(value)
    }
}
