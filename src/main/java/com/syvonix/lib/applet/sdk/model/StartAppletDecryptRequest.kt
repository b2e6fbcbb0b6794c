/*
 * The store's answer to a QR code: the encrypted applet info to start the applet with.
 */
package com.syvonix.lib.applet.sdk.model

import com.google.gson.annotations.SerializedName

data class StartAppletDecryptRequest(
    @SerializedName("info") val info: String = ""
)
