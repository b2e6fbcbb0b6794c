/*
 * Short-link request body whose signature covers lUrl, timestamp and uuid as key=value strings,
 * computed with the SDK secret and encryption type.
 */
package com.syvonix.lib.applet.modules.short_link

import com.syvonix.lib.applet.network.sign
import com.syvonix.lib.applet.rest.model.BaseReq

data class ShortLinkReq(val lUrl: String) : BaseReq() {

    override fun generateSign(sdkSecret: String, encryptionType: String) {
        val parameter = arrayListOf("lUrl=$lUrl", "timestamp=$timestamp", "uuid=$uuid")
        this.sign = sign(sdkSecret, encryptionType, *parameter.toTypedArray())
    }

}
