/*
 * Presents an X5 permission request as a platform PermissionRequest for cancellation notices. It
 * reads and forwards exactly as the request adapter does: origin and resources come from X5, and
 * grant or deny goes back, from API 21 on.
 */
package com.syvonix.lib.applet.webview

import android.net.Uri
import android.os.Build
import android.webkit.PermissionRequest

import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class PermissionRequestCanceledAdapter(private val request: com.tencent.smtt.export.external.interfaces.PermissionRequest) : PermissionRequest() {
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
