/*
 * Owns a VConsoleView and switches it between the floating button and the console web view. A
 * button click calls show(). On the first click it creates the web view, wires it to
 * jsBridgeListener and loads a small HTML page that pulls console.js from the framework directory.
 * The page is made visible only when the first custom_event_initLogs arrives through
 * dispatchEvent; later clicks show it at once. Events pass both ways: dispatchEvent forwards
 * service events into the console page, and the bridge's publish sends console events to the
 * service bridge under the console web view's id. updateLayout turns the tab bar, navigation
 * style, status bar and orientation into the view's top and bottom insets.
 */
package com.syvonix.lib.applet.page.view.vconsole

import android.content.Context
import android.content.res.Configuration
import android.view.View
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.debug.AppletDebugChecker
import com.syvonix.lib.applet.jsbridge.BaseJsBridge
import com.syvonix.lib.applet.main.host.AppHost
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.modules.ext.getStatusBarHeightInPixel
import com.syvonix.lib.applet.modules.ext.parseToIntArray
import com.syvonix.lib.applet.modules.ext.screenOrientation
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.pages.TabPage
import com.syvonix.lib.applet.utils.FileUtils
import com.syvonix.lib.applet.utils.StorageUtil
import org.json.JSONObject
import java.io.File
import kotlin.math.max

class VConsoleManager(private val host: Host) {

    private val activity = host.activity

    /**
     * Read once, on first use by a "custom" layout; only an AppHost's splash view supplies a
     * height, and every other host uses 0.
     */
    private val navigationBarHeight: Int by lazy {
        if (host is AppHost) {
            host.splashView?.navigationBarHeight ?: 0
        } else {
            0
        }
    }
    private var navigationStyle = "default"

    /**
     * Set by showView and never cleared here; restoreVisibility and setNavigationStyle both read
     * it.
     */
    private var shouldShow = false
    /**
     * Makes sure only the first initLogs event reveals the web view.
     */
    private var initLogsSent = false
    private val vConsole = VConsoleView(host).apply {
        visibility = View.GONE
        // Components put the button flush with the bottom, with no extra margin.
        if (host.isComponent) {
            vConsoleBtnMarginBottom = 0
        }
    }

    fun getView(): View = vConsole

    /**
     * INVISIBLE keeps the view in the layout; restoreVisibility shows it again only after showView
     * has been called.
     */
    fun hideView() {
        vConsole.visibility = View.INVISIBLE
    }

    fun showView() {
        shouldShow = true
        vConsole.visibility = View.VISIBLE
        updateLayout(screenOrientation(activity), true)
    }

    fun setNavigationStyle(navigationStyle: String) {
        this.navigationStyle = navigationStyle
        updateLayout(screenOrientation(activity), shouldShow)
    }

    init {
        vConsole.vConsoleBtn.setOnClickListener { show() }
    }

    fun onOrientationChanged(orientation: Int) {
        // A non-animated update only stores the new insets, so the button is then put back in its
        // default corner using them.
        updateLayout(orientation, false)
        host.currentPage?.post { vConsole.updateVConsoleBtnPosition() }
            ?: vConsole.updateVConsoleBtnPosition()
    }

    /**
     * Returns true only when the console web view's id is among the parsed ids and is the only
     * one; e.g. ids [3] with view id 3 gives true, [3, 5] forwards the event but returns false,
     * and a missing web view gives false.
     */
    fun dispatchEvent(event: String?, message: String?, webViewIds: String?): Boolean {
        val fragmentIsTop = vConsole.vConsoleWebView?.let {
            val ids = webViewIds.parseToIntArray()
            if (ids.contains(it.getViewId())) {
                sendEventToWebView(event, message)
                if (event == "custom_event_initLogs" && !initLogsSent) {
                    initLogsSent = true
                    showWebView()
                }
            } else {
                // Returns from dispatchEvent itself, skipping the single-id check.
                return false
            }
            ids.size == 1
        } ?: false
        return fragmentIsTop
    }

    fun restoreVisibility() {
        if (shouldShow) {
            vConsole.visibility = View.VISIBLE
        }
    }

    private fun show() {
        FLog.i(TAG, "show")
        vConsole.vConsoleBtn.visibility = View.GONE
        // The first click builds the web view and loads the script; showWebView then waits for
        // initLogs in dispatchEvent.
        if (vConsole.vConsoleWebView == null) {
            vConsole.createWebView().setJSBridge(host, jsBridgeListener)
            loadConsoleScript()
        } else {
            showWebView()
        }
    }

    private fun showWebView() {
        // The page is also sent a "show" method event so the console opens its panel.
        vConsole.vConsoleWebView?.visibility = View.VISIBLE
        val json = JSONObject().apply {
            put("method", "show")
        }.toString()
        sendEventToWebView("onVConsoleEvent", json)
    }

    private fun updateLayout(orientation: Int, animated: Boolean) {
        // Games always use zero insets and an animated update, whatever the page or style.
        if (host.finAppInfo.isGame) {
            vConsole.updateLayout(0, 0, true)
            return
        }
        val currentPage = host.currentPage
        // Runs after the current page's pending layout so tab bar sizes are measured; with no
        // current page nothing is updated.
        currentPage?.post {
            if (host.isComponent) {
                vConsole.updateLayout(0, 0, animated)
                return@post
            }
            val hasTabBar = currentPage is TabPage && currentPage.isTabBarVisible()
            var bottom = if (currentPage is TabPage) currentPage.realTabBarHeight else 0
            var top = 0
            // A visible tab bar's height becomes the top inset with no bottom inset; a TabPage
            // with a hidden tab bar keeps its height as the bottom inset.
            if (hasTabBar) {
                top = bottom
                bottom = 0
            }
            when (navigationStyle) {
                "default" -> vConsole.updateLayout(top, bottom, animated)
                "custom" -> {
                    if (!hasTabBar) {
                        top = navigationBarHeight
                    }
                    // In portrait without a tab bar the status bar sits above the navigation bar;
                    // e.g. navigation bar 0 and status bar 80 give a top of 80.
                    val newTop = if (orientation == Configuration.ORIENTATION_PORTRAIT && !hasTabBar) {
                        top + getStatusBarHeightInPixel(activity)
                    } else {
                        top
                    }
                    vConsole.updateLayout(newTop, bottom, animated)
                }
                else -> {
                    // For any other style, a portrait top is at least the status bar height; e.g.
                    // status bar 80 gives 80 without a tab bar, and a visible 150 tab bar gives
                    // max(150, 80) = 150.
                    var newTop = top
                    if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                        val statusBarHeight = getStatusBarHeightInPixel(activity)
                        if (!hasTabBar) {
                            newTop += statusBarHeight
                        }
                        newTop = max(newTop, statusBarHeight)
                    }
                    vConsole.updateLayout(newTop, bottom, animated)
                }
            }
        }

    }

    /**
     * Called from the page through the hideVConsole bridge call; the button comes back in place of
     * the web view.
     */
    private fun hide() {
        FLog.i(TAG, "hide")
        vConsole.vConsoleBtn.visibility = View.VISIBLE
        vConsole.vConsoleWebView?.visibility = View.GONE
    }

    private fun loadConsoleScript() {
        FLog.d(TAG, "loadConsoleJs")
        val path = VConsoleResources.getStoragePath(activity, host.finAppInfo)
        var html = "<!DOCTYPE html>" +
                "<html>" +
                "<head>" +
                "<meta name=\"content-type\" content=\"text/html; charset=utf-8\">" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no, viewport-fit=cover\">"
        val scriptName = "console.js"
        html += "<script charset=\"utf-8\" src=\"$scriptName\" type=\"text/javascript\"></script>"
        html += "</head>" +
                "<body></body>" +
                "</html>"
        // The base URL is the framework directory with a trailing separator, so the relative src
        // "console.js" resolves to the file in that directory.
        vConsole.vConsoleWebView?.loadDataWithBaseURL(
            "file://$path",
            html,
            "text/html",
            "utf-8",
            null
        )
    }

    private fun sendEventToWebView(event: String?, message: String?) {
        vConsole.vConsoleWebView?.sendEventToWebView(event, message)
    }

    /**
     * The console page's bridge: among async calls only hideVConsole does anything, and published
     * events are forwarded.
     */
    private val jsBridgeListener = object : BaseJsBridge() {
        override fun getBridgeTag(): String {
            return "VConsoleManager"
        }

        override fun invokeAsync(func: String?, message: String?, callbackId: String) {
            when (func) {
                "hideVConsole" -> hide()
            }
        }

        override fun publish(event: String?, message: String?, webViewIds: String?) {
            // webViewIds 给VConsole 用无用
            val param = if (message == null || message == "undefined") "{}" else message
            vConsole.vConsoleWebView?.let {
                host.sendToServiceJSBridge(event, param, it.getViewId())
            }
        }
    }

    companion object VConsoleResources {
        private const val SCRIPT_NAME = "console.js"
        private const val TAG = "VConsoleManager"

        /** The debug console shows for applets run in debug mode. */
        fun isEnabled(context: android.content.Context, host: Host): Boolean = host.finAppConfig.isDebugMode

        /**
         * True only when applet debugging is enabled and console.js can be found.
         */
        fun isAvailable(context: Context, host: Host): Boolean {
            val finAppConfig = host.finAppConfig
            val finAppInfo = host.finAppInfo
            return AppletDebugChecker.isAppletDebugEnabled(context, finAppConfig, finAppInfo) &&
                    hasConsoleScript(context, finAppInfo)
        }

        /**
         * The framework directory depends on the store name and framework version; the trailing
         * separator lets file names be appended directly.
         */
        private fun getStoragePath(context: Context, info: FinAppInfo): String {
            val path = StorageUtil.getFrameworkDir(
                context,
                info.finStoreConfig.storeName,
                info.frameworkVersion
            )
            return path.absolutePath + File.separator
        }

        private fun hasConsoleScript(context: Context, info: FinAppInfo): Boolean {
            val scriptPath = getStoragePath(context, info) + SCRIPT_NAME
            // The script counts as present if it is in the framework directory or under /script/
            // in the package.
            return File(scriptPath).exists() || FileUtils.existsInPackage(
                info,
                context,
                "/script/${SCRIPT_NAME}"
            )
        }
    }

}
