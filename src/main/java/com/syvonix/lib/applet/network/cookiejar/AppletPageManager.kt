/*
 * The cookie jar of one applet's network requests (request, download, upload): cookies the
 * applet's servers set are kept (persistent ones across restarts) and sent back, and can be
 * shared with the applet's web views.
 */
package com.syvonix.lib.applet.network.cookiejar

import okhttp3.CookieJar

interface AppletPageManager : CookieJar {

    /** Makes the jar's cookies visible to the applet's web views (android.webkit.CookieManager). */
    fun attach(appId: String)

    /** Forgets every cookie. */
    fun clear()

    /** Forgets the cookies that end with the session. */
    fun clearSession()
}
