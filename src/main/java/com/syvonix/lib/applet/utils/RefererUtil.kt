/*
 * The Referer an applet's network requests carry, naming the applet and its version the way mini
 * program runtimes do: https://applet.finclip/<appId>/<version>/page-frame.html (version
 * "devtools" when the applet has none, e.g. a trial or development build).
 */
package com.syvonix.lib.applet.utils

import com.syvonix.lib.applet.client.FinAppInfo

object RefererUtil {

    private const val HOST = "https://applet.finclip"

    @JvmStatic
    fun getReferer(info: FinAppInfo?): String {
        if (info == null) return ""
        val appId = info.appId.orEmpty()
        val version = info.appVersion?.takeIf { it.isNotBlank() } ?: "devtools"
        return "$HOST/$appId/$version/page-frame.html"
    }
}

/** The Referer of this applet's requests (RefererUtil.getReferer). */
fun FinAppInfo.referer(): String = RefererUtil.getReferer(this)
