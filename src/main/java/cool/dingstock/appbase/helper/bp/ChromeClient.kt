/*
 * Subclasses WebChromeClient without overriding anything, so every callback keeps the platform
 * default.
 */
package cool.dingstock.appbase.helper.bp

import android.webkit.WebChromeClient

class ChromeClient : WebChromeClient()
