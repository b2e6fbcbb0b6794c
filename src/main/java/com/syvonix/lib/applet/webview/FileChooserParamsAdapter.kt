/*
 * Presents X5 file chooser parameters as the platform FileChooserParams type from API 21 on. Each
 * getter reads from the X5 object on every call, so the client sees mode, accept types, title,
 * file name hint and capture flag exactly as X5 holds them.
 */
package com.syvonix.lib.applet.webview

import android.content.Intent
import android.os.Build

import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class FileChooserParamsAdapter(private val params: com.tencent.smtt.sdk.WebChromeClient.FileChooserParams) : android.webkit.WebChromeClient.FileChooserParams() {
    /**
     * The intent is built by X5, not by the platform base class.
     */
    override fun createIntent(): Intent {
        return params.createIntent()
    }

    override fun getAcceptTypes(): Array<String> {
        return params.acceptTypes
    }

    override fun getFilenameHint(): String? {
        return params.filenameHint
    }

    override fun getMode(): Int {
        return params.mode
    }

    override fun getTitle(): CharSequence? {
        return params.title
    }

    override fun isCaptureEnabled(): Boolean {
        return params.isCaptureEnabled
    }

}
