/*
 * In-memory cookies of a jar: one cookie per (name, domain, path, secure, hostOnly); a newer cookie
 * replaces the one it matches.
 */
package com.syvonix.lib.applet.network.cookiejar.cache

import okhttp3.Cookie

class SetCookieCache : Iterable<Cookie> {

    private data class Key(val name: String, val domain: String, val path: String, val secure: Boolean, val hostOnly: Boolean)

    private val cookies = LinkedHashMap<Key, Cookie>()

    private fun Cookie.key() = Key(name, domain, path, secure, hostOnly)

    @Synchronized
    fun addAll(newCookies: Collection<Cookie>) {
        for (cookie in newCookies) cookies[cookie.key()] = cookie
    }

    @Synchronized
    fun removeAll(gone: Collection<Cookie>) {
        for (cookie in gone) cookies.remove(cookie.key())
    }

    @Synchronized
    fun clear() = cookies.clear()

    @Synchronized
    fun snapshot(): List<Cookie> = cookies.values.toList()

    override fun iterator(): Iterator<Cookie> = snapshot().iterator()
}
