/*
 * Cookies of the applets' web views (android.webkit.CookieManager): clearing all of them, or those
 * of the domains the host app names (FinAppConfig.needToRemoveCookiesDomains).
 */
package com.syvonix.lib.applet.modules.webview

import android.webkit.CookieManager
import android.webkit.ValueCallback

class WebViewCookieManager {

    private val manager: CookieManager? get() = try {
        CookieManager.getInstance()
    } catch (e: Exception) {
        null
    }

    fun clearCookies(callback: ValueCallback<Boolean>?) {
        val m = manager
        if (m == null) {
            callback?.onReceiveValue(false)
            return
        }
        m.removeAllCookies { removed ->
            m.flush()
            callback?.onReceiveValue(removed)
        }
    }

    /** Expires every cookie of each domain (for http and https, on the domain and its subdomains). */
    fun removeCookies(domains: List<String>) {
        val m = manager ?: return
        for (domain in domains) {
            for (scheme in arrayOf("http", "https")) {
                val url = "$scheme://$domain"
                val cookies = m.getCookie(url) ?: continue
                cookies.split(";").map { it.substringBefore('=').trim() }.filter { it.isNotEmpty() }.forEach { name ->
                    m.setCookie(url, "$name=; Max-Age=0; Expires=Thu, 01 Jan 1970 00:00:00 GMT")
                    m.setCookie(url, "$name=; Domain=$domain; Max-Age=0; Expires=Thu, 01 Jan 1970 00:00:00 GMT")
                }
            }
        }
        m.flush()
    }
}
