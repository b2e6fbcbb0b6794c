/*
 * One applet's cookie jar: cookies are held in memory (SetCookieCache), persistent ones are also
 * stored (PersistentCookieStore) and loaded back the first time the jar is used. Expired cookies
 * are dropped when requests are made.
 */
package com.syvonix.lib.applet.network.cookiejar

import android.webkit.CookieManager
import com.syvonix.lib.applet.network.cookiejar.cache.SetCookieCache
import com.syvonix.lib.applet.rest.cookiejar.persistence.PersistentCookieStore
import okhttp3.Cookie
import okhttp3.HttpUrl

/**
 * Keeps one applet's cookies in the cache for every lookup and copies the persistent ones into the
 * store under appId. The store's cookies are copied into the cache once, on the first save, lookup
 * or attach. Expired cookies are purged from both only when a request asks for cookies.
 */
class PersistentCookieJar(
    private val appId: String,
    private val cache: SetCookieCache,
    private val store: PersistentCookieStore
) : AppletPageManager {

    @Volatile
    private var loaded = false

    /**
     * The volatile flag lets later calls skip the lock, and the second check inside the lock stops
     * two threads from both loading the store.
     */
    private fun ensureLoaded() {
        if (loaded) return
        synchronized(this) {
            if (!loaded) {
                cache.addAll(store.loadAll(appId))
                loaded = true
            }
        }
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        ensureLoaded()
        cache.addAll(cookies)
        // Session cookies stay only in memory, which is why clearSession has no store call.
        store.saveAll(appId, cookies.filter { it.persistent })
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        ensureLoaded()
        val now = System.currentTimeMillis()
        val all = cache.snapshot()
        // A cookie whose expiresAt equals now is not expired yet and is still sent.
        val expired = all.filter { it.expiresAt < now }
        if (expired.isNotEmpty()) {
            cache.removeAll(expired)
            store.removeAll(appId, expired)
        }
        return all.filter { it.expiresAt >= now && it.matches(url) }
    }

    override fun attach(appId: String) {
        ensureLoaded()
        // If the web views' cookie manager cannot be obtained, attach copies nothing.
        val manager = try {
            CookieManager.getInstance()
        } catch (e: Exception) {
            return
        }
        val now = System.currentTimeMillis()
        for (cookie in cache.snapshot()) {
            if (cookie.expiresAt < now) continue
            val origin = "${if (cookie.secure) "https" else "http"}://${cookie.domain}${cookie.path}"
            manager.setCookie(origin, cookie.toString())
        }
        // Expired cookies were skipped above but stay in the cache until the next loadForRequest.
        manager.flush()
    }

    override fun clear() {
        cache.clear()
        store.clear(appId)
    }

    override fun clearSession() {
        // Only the cache holds session cookies, so the store is left untouched.
        cache.removeAll(cache.snapshot().filter { !it.persistent })
    }
}
