/*
 * Start an applet from the applet info the store returned for a QR code (JSON of FinAppInfo),
 * keeping the code it came from.
 */
package com.syvonix.lib.applet.sdk.api.request

import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.modules.common.gSon

class DecryptFinAppletRequest(val info: String, val qrCode: String) : IFinAppletRequest() {
    override fun getType(): Type = Type.DECRYPT

    override fun toFinAppInfo(): FinAppInfo {
        val base = super.toFinAppInfo()
        // Any parse failure, or an info of JSON null, gives null, and the applet then starts with
        // only the request's options and the QR code as codeId.
        val decoded = try {
            gSon.fromJson(info, FinAppInfo::class.java)
        } catch (e: Exception) {
            null
        } ?: return base.apply { codeId = qrCode }
        // Request options override the decoded info, but title and avatar only when the request
        // set them, and the info's own codeId wins unless it is null or empty.
        return decoded.apply {
            requestType = base.requestType
            if (base.appTitle != null) appTitle = base.appTitle
            if (base.appAvatar != null) appAvatar = base.appAvatar
            customAppTitle = base.customAppTitle
            customAppAvatar = base.customAppAvatar
            from = base.from
            schemes = base.schemes
            reLaunchMode = base.reLaunchMode
            isDisableTbs = base.isDisableTbs
            _componentAllowLoadApplet = base._componentAllowLoadApplet
            launchTime = base.launchTime
            startTime = base.startTime
            if (codeId.isNullOrEmpty()) codeId = qrCode
        }
    }
}
