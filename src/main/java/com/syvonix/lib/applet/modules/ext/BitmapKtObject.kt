package com.syvonix.lib.applet.modules.ext

import android.graphics.Bitmap
import com.syvonix.lib.applet.webview.WebView

/** BitmapKt's helpers for callers that name the file: BitmapKt.snapshot(webView, hasOutRange). */
object BitmapKt {
    @JvmStatic
    fun snapshot(webView: WebView, hasOutRange: Boolean): Bitmap? = webView.snapshot(hasOutRange)
}
