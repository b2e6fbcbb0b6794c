/*
 * Keeps persistent cookies (those with an expiry) in the app's preferences, per applet, so they
 * survive restarts. Each cookie is stored as its Set-Cookie text with the URL it came from.
 */
package com.syvonix.lib.applet.rest.cookiejar.persistence

import android.content.Context
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class PersistentCookieStore(context: Context) {

    private val prefs = (context.applicationContext ?: context).getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    private fun key(appId: String, cookie: Cookie) =
        "$appId|${if (cookie.secure) "https" else "http"}://${cookie.domain}${cookie.path}|${cookie.name}"

    fun loadAll(appId: String): List<Cookie> = prefs.all.mapNotNull { (k, v) ->
        if (!k.startsWith("$appId|") || v !is String) return@mapNotNull null
        val url = k.split('|').getOrNull(1)?.toHttpUrlOrNull() ?: return@mapNotNull null
        Cookie.parse(url, v)
    }

    fun saveAll(appId: String, cookies: Collection<Cookie>) {
        val editor = prefs.edit()
        for (cookie in cookies) editor.putString(key(appId, cookie), cookie.toString())
        editor.apply()
    }

    fun removeAll(appId: String, cookies: Collection<Cookie>) {
        val editor = prefs.edit()
        for (cookie in cookies) editor.remove(key(appId, cookie))
        editor.apply()
    }

    fun clear(appId: String) {
        val editor = prefs.edit()
        prefs.all.keys.filter { it.startsWith("$appId|") }.forEach { editor.remove(it) }
        editor.apply()
    }

    companion object {
        private const val PREFS = "fin_applet_cookies"
    }
}
