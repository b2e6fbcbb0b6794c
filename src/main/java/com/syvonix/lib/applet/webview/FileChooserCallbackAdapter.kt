/*
 * Hands the files a platform client picked back to the X5 file chooser, passing a null array
 * through as it is.
 */
package com.syvonix.lib.applet.webview

import android.net.Uri

internal class FileChooserCallbackAdapter(private val callback: com.tencent.smtt.sdk.ValueCallback<Array<Uri>>) : android.webkit.ValueCallback<Array<Uri>> {
    override fun onReceiveValue(value: Array<Uri>?) {
        callback.onReceiveValue(value)
    }
}
