package com.syvonix.lib.applet.sdk.api.request

import com.syvonix.lib.applet.client.FinAppInfo

/** Start the applet a QR code's content points to; the store decodes the code into applet info. */
class QrCodeFinAppletRequest(val qrCode: String) : IFinAppletRequest() {
    override fun getType(): Type = Type.QR_CODE

    override fun toFinAppInfo(): FinAppInfo = super.toFinAppInfo().apply {
        codeId = qrCode
    }
}
