/*
 * Relays X5 new-picture events to an optional platform PictureListener. It always passes null as
 * the view, so listeners must rely on the picture alone.
 */
package com.syvonix.lib.applet.webview

import android.graphics.Picture

internal class PictureListenerAdapter(private val listener: android.webkit.WebView.PictureListener?) : com.tencent.smtt.sdk.WebView.PictureListener {

    @Suppress("DEPRECATION", "OverridingDeprecatedMember")
    override fun onNewPicture(view: com.tencent.smtt.sdk.WebView?, picture: Picture?) {
        listener?.onNewPicture(null, picture)
    }
}
