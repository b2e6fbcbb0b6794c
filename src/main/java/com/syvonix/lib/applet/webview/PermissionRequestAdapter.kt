/*
 * Presents an X5 permission request as a platform PermissionRequest, so the client reads the
 * origin and resources from X5. Its grant or deny goes straight back to X5, and it needs API 21
 * like its base type.
 */
package com.syvonix.lib.applet.webview

import android.net.Uri
import android.os.Build
import android.webkit.PermissionRequest

import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class PermissionRequestAdapter(private val request: com.tencent.smtt.export.external.interfaces.PermissionRequest) : PermissionRequest() {
    override fun getOrigin(): Uri = request.origin

    override fun deny() {
        request.deny()
    }

    override fun getResources(): Array<String> {
        return request.resources
    }

    override fun grant(resources: Array<out String>?) {
        request.grant(resources)
    }

}
