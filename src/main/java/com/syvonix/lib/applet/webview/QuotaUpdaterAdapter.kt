/*
 * Lets a platform client set an X5 database quota, passing the new value through unchanged.
 */
package com.syvonix.lib.applet.webview

internal class QuotaUpdaterAdapter(private val updater: com.tencent.smtt.sdk.WebStorage.QuotaUpdater) : android.webkit.WebStorage.QuotaUpdater {
    override fun updateQuota(newQuota: Long) {
        updater.updateQuota(newQuota)
    }
}
