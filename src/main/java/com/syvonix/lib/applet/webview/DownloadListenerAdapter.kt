/*
 * Relays X5 download-start events, all five arguments unchanged, to an optional platform
 * DownloadListener; with a null listener each event is ignored.
 */
package com.syvonix.lib.applet.webview

import android.webkit.DownloadListener

internal class DownloadListenerAdapter(private val listener: DownloadListener?) : com.tencent.smtt.sdk.DownloadListener {

    override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
        listener?.onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength)
    }
}
