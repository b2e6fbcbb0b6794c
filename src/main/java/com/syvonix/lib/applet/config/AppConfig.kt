/*
 * The applet's own configuration (its app.json as the service hands it over: pages, entry page,
 * window, tab bar, preload rules...) and where its files are: its unpacked source, its framework,
 * and the local files its "finfile://" urls name. The config is empty until initConfig reads the
 * JSON; callbacks added before that run once it has.
 */
package com.syvonix.lib.applet.config

import android.content.Context
import com.syvonix.lib.applet.appletdir.AbsAppletDirProvider
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.utils.StorageUtil
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

class AppConfig(
    val appId: String,
    val finAppletStoreName: String,
    frameworkVersion: String?
) {
    /** Told when the config has been read. */
    interface InitializeCallback {
        fun onInitialized(config: AppConfig)
    }

    val frameworkVersion: String = frameworkVersion ?: ""

    private var json: JSONObject = JSONObject()
    private val callbacks = mutableListOf<InitializeCallback>()

    @Volatile
    var isInitialized = false
        private set

    /** The entry page ("pages/index/index"), the first page when none is named. */
    var rootPath: String = ""
        private set

    var enableScreenShot: Boolean = true
        private set

    var enableWatermark: Boolean = false
        private set

    var watermarkExtra: String? = null
        private set

    /** The applet supports the dark theme ("darkmode": true in its app.json). */
    var darkMode: Boolean = false
        private set

    /**
     * Set at launch: the applet opened on a page other than its home (entry or tab bar page), so
     * the navigation bar offers a way back to home.
     */
    var showBackToHomePage: Boolean = false

    /**
     * Whether path is a home page: the entry page or one of the tab bar's pages (a leading "/",
     * a query and a ".html" suffix are ignored).
     */
    fun isRootPath(path: String?): Boolean {
        val page = path.orEmpty().substringBefore('?').removePrefix("/").removeSuffix(".html")
        if (page == rootPath) return true
        val tabs = json.optJSONObject("tabBar")?.optJSONArray("list") ?: return false
        return (0 until tabs.length()).any {
            tabs.optJSONObject(it)?.optString("pagePath")?.removePrefix("/") == page
        }
    }

    fun optJSONObject(name: String): JSONObject? = json.optJSONObject(name)

    /** Reads the applet's configuration JSON (app.json); callbacks waiting for it run. */
    fun initConfig(context: Context, host: Host?, configJson: String?) {
        json = try {
            if (configJson.isNullOrBlank()) JSONObject() else JSONObject(configJson)
        } catch (e: Exception) {
            FLog.e(TAG, "bad app config", e)
            JSONObject()
        }
        val pages = json.optJSONArray("pages") ?: JSONArray()
        rootPath = json.optString("entryPagePath").ifEmpty { pages.optString(0, "") }.removePrefix("/")
        enableScreenShot = json.optBoolean("enableScreenShot", true)
        enableWatermark = json.optBoolean("enableWatermark", false)
        watermarkExtra = json.optString("watermarkExtra").ifEmpty { null }
        darkMode = json.optBoolean("darkmode", false)
        isInitialized = true
        val waiting = synchronized(callbacks) { callbacks.toList().also { callbacks.clear() } }
        waiting.forEach { it.onInitialized(this) }
    }

    fun addOnInitializeCallback(callback: InitializeCallback) {
        val runNow = synchronized(callbacks) {
            if (isInitialized) true else { callbacks.add(callback); false }
        }
        if (runNow) callback.onInitialized(this)
    }

    // ---- pages and window ----

    private fun pages(): List<String> {
        val arr = json.optJSONArray("pages") ?: return emptyList()
        return (0 until arr.length()).map { arr.optString(it) }
    }

    /**
     * The page of url: with withPath, the page path url starts with ("pages/a" for
     * "pages/a?x=1"); without, the page path itself when it is one of the applet's pages.
     * Empty when url names no page.
     */
    fun getPath(url: String?, withPath: Boolean): String {
        if (url.isNullOrBlank()) return ""
        val clean = url.removePrefix("/").substringBefore("?").removeSuffix(".html")
        val known = pages()
        return if (withPath) {
            known.firstOrNull { clean == it || clean.startsWith("$it/") } ?: clean
        } else {
            if (known.isEmpty() || known.contains(clean)) clean else ""
        }
    }

    private fun windowOf(pagePath: String?): JSONObject? {
        val page = pagePath?.removePrefix("/")?.substringBefore("?")?.removeSuffix(".html")
        val pageWindow = page?.let { json.optJSONObject("page")?.optJSONObject(it) }
        return pageWindow ?: json.optJSONObject("window")
    }

    private fun windowValue(pagePath: String?, key: String): String? =
        windowOf(pagePath)?.optString(key)?.ifEmpty { null } ?: json.optJSONObject("window")?.optString(key)?.ifEmpty { null }

    fun getNavigationBarTitleText(pagePath: String?): String = windowValue(pagePath, "navigationBarTitleText") ?: ""

    fun getBackgroundColor(context: Context, pagePath: String?): String = windowValue(pagePath, "backgroundColor") ?: "#ffffff"

    fun getBackgroundTextStyle(context: Context, pagePath: String?): String = windowValue(pagePath, "backgroundTextStyle") ?: "dark"

    fun getWindowNavigationStyle(): String = json.optJSONObject("window")?.optString("navigationStyle")?.ifEmpty { null } ?: "default"

    fun getWindowFullscreen(): Boolean = json.optJSONObject("window")?.optBoolean("fullscreen", false) ?: false

    fun isHideNavigationBarMoreButton(pagePath: String?): Boolean =
        windowOf(pagePath)?.optBoolean("hideMoreButton", false) ?: false

    fun isHideNavigationBarCloseButton(pagePath: String?): Boolean =
        windowOf(pagePath)?.optBoolean("hideCloseButton", false) ?: false

    fun isCustomTabBar(): Boolean = json.optJSONObject("tabBar")?.optBoolean("custom", false) ?: false

    fun isTopTabBar(): Boolean = json.optJSONObject("tabBar")?.optString("position") == "top"

    /** The preload rule of a page: the packages to load when it opens. */
    fun getPreloadRuleItem(pagePath: String?): PreloadRuleItem? {
        val rule = pagePath?.let { json.optJSONObject("preloadRule")?.optJSONObject(it.removePrefix("/")) }
            ?: return null
        val packages = rule.optJSONArray("packages")
        return PreloadRuleItem(
            packages = (0 until (packages?.length() ?: 0)).mapNotNull { packages?.optString(it)?.takeIf { p -> p.isNotEmpty() } },
            network = rule.optString("network", "wifi")
        )
    }

    /**
     * The preload rule of a page (app.json "preloadRule"): the subpackages (names or roots) to
     * download when the page opens, and on which network ("wifi", the default, or "all").
     */
    data class PreloadRuleItem(val packages: List<String>, val network: String)

    /** A plugin page url ("plugin://name/page") as the path of the plugin's page in the applet. */
    fun replacePluginUrl(url: String): String {
        if (!url.startsWith("plugin://")) return url
        val rest = url.removePrefix("plugin://")
        val plugin = rest.substringBefore("/")
        val page = rest.substringAfter("/", "")
        return "__plugin__/$plugin/$page"
    }

    // ---- files ----

    /** The directory of the applet's unpacked source. */
    fun getMiniAppSourcePath(context: Context): String =
        StorageUtil.getMiniAppDir(context, finAppletStoreName, frameworkVersion, appId).absolutePath

    /** A file of the applet's source (path relative to the applet's root). */
    fun getMiniAppSourcePendingFile(context: Context, path: String?): File =
        File(getMiniAppSourcePath(context), path.orEmpty().removePrefix("/"))

    fun getFrameworkDir(context: Context): File = StorageUtil.getFrameworkDir(context, finAppletStoreName, frameworkVersion)

    fun getStreamLoadFrameworkFile(context: Context): File =
        StorageUtil.getStreamFrameworkFile(context, finAppletStoreName, frameworkVersion)

    fun getFrameworkGameFrameHtml(context: Context): File = File(getFrameworkDir(context), "script/game-frame.html")

    fun getGameJsFile(context: Context): File = getMiniAppSourcePendingFile(context, "game.js")

    fun getGameJsonFile(context: Context): File = getMiniAppSourcePendingFile(context, "game.json")

    /** The local path of a "finfile://" url (the applet's temp, store or user files); other paths as they are. */
    fun getLocalFileAbsolutePath(context: Context, path: String?): String {
        if (path.isNullOrEmpty()) return ""
        if (!path.startsWith("finfile://")) return path
        return AbsAppletDirProvider.convertFinFilePath(context, this, path, false) ?: ""
    }

    fun getLocalFile(context: Context, path: String?): File = File(getLocalFileAbsolutePath(context, path))

    companion object {
        private const val TAG = "AppConfig"
    }
}
