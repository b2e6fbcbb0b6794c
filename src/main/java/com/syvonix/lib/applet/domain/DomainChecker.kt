/*
 * Decides whether URLs an applet uses for request, upload, download, socket or business traffic
 * are allowed, and sends some URLs to other apps or viewers. Each check method passes its
 * category's configured domains to checkDomain. checkDomain records the URL, applies the
 * exemptions, then the blacklist, then a catch-all whitelist entry, and finally a match against
 * the category list merged with the whitelist. openUrl is separate from these checks: it routes
 * tel, sms, mailto, router and custom-scheme URLs to intents and certain image links to the media
 * viewer, and reports whether the URL was consumed.
 */
package com.syvonix.lib.applet.domain

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.URLUtil
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.appletdir.AppletStoreDirProvider
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.modules.ext.isNotEmpty
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.mediaviewer.MediaViewerActivity
import com.syvonix.lib.applet.modules.mediaviewer.MediaViewerData
import com.syvonix.lib.applet.rest.model.AppRuntimeDomain
import java.net.URLDecoder
import java.util.Locale

/**
 * DomainChecker
 * 合法性校验
 */
class DomainChecker(
    private val host: Host,
    private val appRuntimeDomain: AppRuntimeDomain?,
    private val isTemp: Boolean
) {

    companion object {
        private const val TAG = "DomainChecker"
    }

    /**
     * Last URL checked per type key. It is written before any exemption, so getUrlByType returns
     * it whatever the verdict was.
     */
    private val urlsByType = mutableMapOf<String, String?>()

    /** Host names of the applet's service and business domains (empty when none are known). */
    val domains: List<String>
        get() {
            val service = appRuntimeDomain?.service
            return listOfNotNull(service?.request, service?.upload, service?.download, service?.socket,
                appRuntimeDomain?.business?.domains)
                .flatten()
                .map { Uri.parse(it).host ?: it }
                .distinct()
        }

    fun checkDownloadUrl(url: String?): DomainCheckResult {
        return checkDomain(
            "download",
            appRuntimeDomain?.service?.download,
            url
        )
    }

    fun checkUploadUrl(url: String?): DomainCheckResult {
        return checkDomain(
            "upload",
            appRuntimeDomain?.service?.upload,
            url
        )
    }

    fun checkRequestUrl(url: String?): DomainCheckResult {
        return checkDomain(
            "request",
            appRuntimeDomain?.service?.request,
            url
        )
    }

    fun checkSocketUrl(url: String?): DomainCheckResult {
        return checkDomain(
            "socket",
            appRuntimeDomain?.service?.socket,
            url
        )
    }

    fun checkBusinessUrl(url: String?): DomainCheckResult {
        // Only http and https URLs are checked against business domains; anything else is legal
        // without consulting any list.
        return if (URLUtil.isNetworkUrl(url)) {
            checkDomain(
                "business",
                appRuntimeDomain?.business?.domains,
                url
            )
        } else DomainCheckResult.LEGAL
    }

    fun getUrlByType(type: String): String? {
        return urlsByType[type]
    }

    private fun checkDomain(
        type: String,
        domains: List<String>?,
        url: String?
    ): DomainCheckResult {
        FLog.d(TAG, "checkDomain : $type $domains $url")
        urlsByType[type] = url

        // 1. 临时打开的小程序不检查
        if (isTemp) {
            return DomainCheckResult.LEGAL
        }
        // 2. 本地小程序不检查
        if (host.finAppInfo.isLocalApplet && appRuntimeDomain == null) {
            return DomainCheckResult.LEGAL
        }
        // Empty input and the literal text "null" are rejected, but only after the temporary and
        // local exemptions above have had their chance to pass it.
        if (url.isNullOrBlank() || url == "null") {
            return DomainCheckResult.ILLEGAL_NOT_IN_DOMAIN_LIST
        }

        // 黑名单校验
        if (matchesDomain(url, appRuntimeDomain?.blacklist?.domains)) {
            FLog.d(TAG, "url in blacklist")
            return DomainCheckResult.ILLEGAL_IN_BLACKLIST
        }
        //本地调试的业务域名默认为空需要，有值情况下才进行校验
        if (host.finAppInfo.isLocalInterfaceApplet && appRuntimeDomain?.whitelist == null) {
            return DomainCheckResult.LEGAL
        }

        val whitelistDomains = appRuntimeDomain?.whitelist?.domains
        // Only the exact entry ".*" skips matching; any other entry is compared by matchesDomain.
        if (whitelistDomains?.contains(".*") == true) {
            // 不校验域名白名单，直接通过
            FLog.d(TAG, "url is legal")
            return DomainCheckResult.LEGAL
        }

        // A URL passes if it matches either the category list or the whitelist. When both are null
        // or empty, matchesDomain returns false, so the result is illegal.
        val mergeList = (domains ?: emptyList()) + (whitelistDomains ?: emptyList())
        return if (matchesDomain(url, mergeList)) {
            FLog.d(TAG, "url is legal")
            DomainCheckResult.LEGAL
        } else {
            FLog.d(TAG, "url not in domain list")
            DomainCheckResult.ILLEGAL_NOT_IN_DOMAIN_LIST
        }
    }

    /**
     * Each pattern gets two tests against the lowercased URL. The first is a prefix match that
     * must not run into more host characters. The second applies only to patterns containing
     * exactly one "*." and uses an anchored regex.
     */
    private fun matchesDomain(url: String, domains: List<String>?): Boolean {
        if (domains.isNullOrEmpty()) {
            return false
        }
        domains.forEach { pattern ->
            val realUrl = url.lowercase(Locale.getDefault())
            if (realUrl.startsWith(pattern) && !continuesHost(realUrl, pattern)) {
                return true
            }
            val splitList = pattern.split("*.")
            if (splitList.size == 2) {
                val regex =
                    "^" + pattern.replace(".", "\\.")
                        .replace("*\\.", "([a-zA-Z0-9\\-]+\\.)+") + "(?![0-9a-zA-Z\\-\\.])"
                if (Regex(regex).find(realUrl) != null) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * An exact match (no next character) counts as a match. '@' is included because text before
     * '@' would be userinfo rather than the host. A pattern that already contains a path after the
     * scheme accepts any continuation.
     */
    private fun continuesHost(url: String, pattern: String): Boolean {
        val next = url.getOrNull(pattern.length) ?: return false
        if (pattern.substringAfter("://").contains('/')) return false
        return next.isLetterOrDigit() || next == '-' || next == '.' || next == '@'
    }

    /**
     * Branches are tried in order. Every handled branch returns true even when starting the intent
     * throws, since the exception is only logged.
     */
    fun openUrl(context: Context, url: String): Boolean {
        // The router-scheme check below requires this value to be non-empty, because every URL
        // starts with an empty string.
        val finAppletScheme =
            context.getString(R.string.fin_applet_router_url_scheme)

        // 特殊处理 tel ， sms
        if (url.startsWith("tel:")) {
            try {
                // 跳转手机拨号
                context.startActivity(
                    Intent(
                        Intent.ACTION_DIAL,
                        Uri.parse(url)
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
                FLog.e(TAG, "start intent with url : $url failed, ${e.localizedMessage}")
            }
            return true
        }

        if (url.startsWith("sms:")) {
            try {
                val uri =
                    replaceScheme(
                        url,
                        "sms://",
                        "sms:"
                    )
                context.startActivity(
                    Intent(
                        Intent.ACTION_SENDTO,
                        Uri.parse(uri)
                    ).putExtra("sms_body", parseBody(uri))
                )
            } catch (e: Exception) {
                e.printStackTrace()
                FLog.e(TAG, "start intent with url : $url failed, ${e.localizedMessage}")
            }
            return true
        }

        if (url.startsWith("mailto:")) {
            try {
                val uri =
                    replaceScheme(
                        url,
                        "mailto://",
                        "mailto:"
                    )
                context.startActivity(
                    Intent(
                        Intent.ACTION_SENDTO,
                        Uri.parse(uri)
                    ).putExtra(Intent.EXTRA_TEXT, parseBody(uri))
                )
            } catch (e: Exception) {
                e.printStackTrace()
                FLog.e(TAG, "start intent with url : $url failed, ${e.localizedMessage}")
            }
            return true
        }

        //支付宝跳转支持
        if ((finAppletScheme.isNotEmpty() && url.startsWith(finAppletScheme)) ||
            url.startsWith("alipay") || url.startsWith("weixin")
        ) {
            try {
                val intent = Intent().setAction(Intent.ACTION_VIEW).setData(Uri.parse(url))
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                FLog.e(TAG, "start intent with url : $url failed, ${e.localizedMessage}")
            }
            return true
        }

        //支持自定义scheme跳转，小程序未配置scheme时才使用全局配置
        val appSchemes = host.finAppInfo.schemes
        // An applet scheme list, even an empty one, takes precedence; global config schemes are
        // consulted only when the applet list is null.
        val schemeStr = if (appSchemes != null) {
            appSchemes.find {
                it.isNotEmpty() && url.startsWith(it)
            }
        } else {
            host.finAppConfig.schemes?.find {
                it.isNotEmpty() && url.startsWith(it)
            }
        }
        if (schemeStr != null) {
            try {
                // FLAG_ACTIVITY_NEW_TASK lets this start even when context is not an Activity.
                val intent =
                    Intent().setAction(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .setData(Uri.parse(url))
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                FLog.e(TAG, "start intent with url : $url failed, ${e.localizedMessage}")
            }
            return true
        }
        //查看大图
        if (url.startsWith("http") || url == "about:blank") {
            // An http or about:blank URL opens the single-image viewer only when it contains this
            // marker and the context is an Activity. In every other case it falls through and
            // returns false.
            if (url.contains("wx_fmt=jpeg")) {
                if (context is Activity) {
                    val storePathResolver =
                        AppletStoreDirProvider.createByAppConfig(
                            context,
                            host.appConfig
                        )
                    val mediaViews = ArrayList<MediaViewerData>()
                    mediaViews.add(MediaViewerData(1, url, true))
                    MediaViewerActivity.start(
                        context,
                        host.appId,
                        mediaViews,
                        0,
                        storePathResolver.getDirForWrite().absolutePath
                    )
                    return true
                }
            }
        } else {
            // Any non-http URL that no earlier branch matched is reported as handled without
            // anything being opened.
            return true
        }

        //其他情况返回false  一般是http
        return false
    }

    private fun replaceScheme(url: String, old: String, new: String): String {
        var uri = url.replace(old, new)

        //解决部分网站只将sms:xxxx?body=xxx写成mailto:xxxx&body=xxx的情况
        val firstIndex = uri.indexOf("?")
        val lastIndex = uri.indexOf("&")
        if (firstIndex == -1 || firstIndex > lastIndex) {
            uri = uri.replaceFirst("&", "?")
        }
        return uri
    }

    private fun parseBody(url: String): String? {
        val query = url.substringAfter("?", "")
        if (query.isEmpty()) {
            return null
        }

        val params = query.split("&")
        for (pair in params) {
            val pos = pair.indexOf("=")
            // pos <= 0 for "=value"
            if (pos in 1 until pair.length - 1) {
                val key = pair.substring(0, pos)
                if (key.equals("body", ignoreCase = true)) {
                    val value = pair.substring(pos + 1)
                    // A whitespace-only value returns an empty string; otherwise percent escapes
                    // and "+" are decoded, e.g. "hi%20there" becomes "hi there".
                    return if (value.isBlank()) "" else URLDecoder.decode(value, "UTF-8")
                }
            }
        }
        return null
    }
}
