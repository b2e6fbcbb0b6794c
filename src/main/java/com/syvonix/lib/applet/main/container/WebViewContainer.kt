/*
 * Shows a game applet in a WebView that sits inside a FrameLayout, which is the container view.
 * loadGameFrame sets up the WebView once, builds the game-frame HTML with the splash inject config
 * and user info, loads it with the applet source directory as base URL, and attaches it; when the
 * page finishes loading, the host moves to its success state. startGame then reads game.json and,
 * if the AppHolder accepts it, waits for the screen size to settle before it injects game.js;
 * otherwise it injects at once. Script calls reach ApiManager through the JS bridge, and
 * sub-package task updates go back to script as events.
 */
package com.syvonix.lib.applet.main.container

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebResourceResponse
import android.widget.FrameLayout
import com.syvonix.lib.applet.api.ApiManager
import com.syvonix.lib.applet.cache.checker.AppletCacheChecker
import com.syvonix.lib.applet.jsbridge.BaseJsBridge
import com.syvonix.lib.applet.lifecycle.LifecycleObserverAdapter
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.host.AppHost
import com.syvonix.lib.applet.model.Event
import com.syvonix.lib.applet.model.GameConfig
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.imageloader.BitmapCallback
import com.syvonix.lib.applet.modules.imageloader.ImageLoader
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.view.webview.FinPageWebView
import com.syvonix.lib.applet.service.buildUserInfo
import com.syvonix.lib.applet.utils.FileUtils
import com.syvonix.lib.applet.utils.FinFileResourceUtil
import com.syvonix.lib.applet.utils.PathUtils
import com.syvonix.lib.applet.utils.PhysicalSize
import com.syvonix.lib.applet.utils.ThreadUtils
import com.syvonix.lib.applet.webview.IWebView
import com.syvonix.lib.applet.webview.WebViewClient
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import org.json.JSONException
import org.json.JSONObject

internal class WebViewContainer(
        activity: FinAppHomeActivity,
        private val appHost: AppHost,
        private val apisManager: ApiManager
) : BaseContainer(activity) {

    /**
     * The WebView is added to this layout only in loadGameFrame, and being its child is what
     * isWebViewAttached checks.
     */
    private val frameLayout: ViewGroup = FrameLayout(activity)

    /**
     * Obtained from the runtime's webViewManager for this app's info on first access. Any member
     * that touches webView creates it, including isWebViewAttached.
     */
    val webView: FinPageWebView by lazy {
        appHost.getAppletRuntime().webViewManager.obtainWebView(appHost.finAppInfo)
    }

    override fun getContainerView(): ViewGroup {
        return frameLayout
    }

    /**
     * Called only from loadGameFrame, before the page is loaded, so the client and bridge are in
     * place for the first request. jsBridge is declared further down, but it is set when the
     * object is built, so it is ready by the time this runs.
     */
    private fun setupWebView() {
        webView.overScrollMode = View.OVER_SCROLL_NEVER
        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        webView.setScrollBarEnabled(false, false)
        webView.getSettings().allowFileAccessFromFileURLs = true
        webView.getSettings().allowUniversalAccessFromFileURLs = true
        webView.getSettings().javaScriptEnabled = true
        webView.setJSBridge(appHost, jsBridge)
        webView.webViewClient = object : WebViewClient() {

            // Runs on every finished page load, so a second load would report success again.
            override fun onPageFinished(webView: IWebView, url: String?) {
                super.onPageFinished(webView, url)
                // The game frame is up: the game applet has started.
                appHost.transitionToSuccessState()
            }

            override fun shouldInterceptRequest(webView: IWebView, url: String?): WebResourceResponse? {
                FinFileResourceUtil.getFinFileResource(appHost, url)?.let { return@shouldInterceptRequest it }
                val appConfig = appHost.appConfig
                // The == true comparison makes a null url skip this branch rather than fail.
                if (url?.startsWith("finfile://") == true) {
                    return fileResponse(File(appConfig.getLocalFileAbsolutePath(activity, url)))
                } else if (url != null) {
                    val frameworkDirPath = appConfig.getFrameworkDir(activity).absolutePath
                    val miniAppPath = appConfig.getMiniAppSourcePath(activity)
                    val streamLoad = FileUtils.isStreamLoadFramework(appHost.finAppInfo, activity)
                    // Matching uses contains, so the directory path may appear anywhere in the
                    // URL, not only at its start.
                    if (url.contains(frameworkDirPath) && streamLoad) {
                        val streamLoadFrameworkFile =
                                appConfig.getStreamLoadFrameworkFile(activity)
                        // A missing or zero-length stream framework file is treated as not yet
                        // available.
                        return if (streamLoadFrameworkFile.exists() && streamLoadFrameworkFile.length() > 0) {
                            FileUtils.loadFrameworkResource(activity, url, appConfig)
                        } else {
                            super.shouldInterceptRequest(webView, url)
                        }
                    } else if (url.contains(miniAppPath) && AppletCacheChecker.isEnabled(appHost.appId)) {
                        return FileUtils.loadAppletResource(appHost, url, appConfig)
                    } else {
                        super.shouldInterceptRequest(webView, url)
                    }
                }

                // Reached for a null url and for any URL that no branch above returned a response
                // for.
                return super.shouldInterceptRequest(webView, url)
            }

            // Returns null when the path is missing or is not a regular file. A found file is sent
            // with headers that allow any origin and forbid caching, so each request reads the
            // file again.
            private fun fileResponse(file: File): WebResourceResponse? {
                return if (!file.exists() || !file.isFile) {
                    FLog.e(TAG, "file is not exists:${file.absolutePath}")
                    null
                } else {
                    try {
                        val mimeType = PathUtils.getMimeType(file.absolutePath)
                        // The stream is handed to the response to be read. If the file disappears
                        // between the existence check and the open, the FileNotFoundException
                        // gives null.
                        WebResourceResponse(
                                mimeType, "UTF-8", FileInputStream(file)
                        ).apply {
                            responseHeaders = mapOf(
                                    "Access-Control-Allow-Origin" to "*",
                                    "Access-Control-Allow-Headers" to "Content-Type",
                                    "Cache-Control" to "no-store, no-cache"
                            )
                        }
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                        null
                    }
                }
            }
        }
    }

    override fun executeJavaScript(script: String, callback: ValueCallback<String>?) {
        webView.executeJavaScript(script, callback)
    }

    /**
     * Sync calls return ApiManager's result string directly. Async calls pass this bridge along,
     * so ApiManager can answer through it.
     */
    private val jsBridge: BaseJsBridge = object : BaseJsBridge() {

        override fun invokeSync(event: String?, data: String?): String? {
            return apisManager.handleSync(Event(event, data))
        }


        override fun invokeAsync(event: String?, data: String?, callbackId: String) {
            val hostEvent = Event(event, data, callbackId)
            apisManager.handleAsync(hostEvent, this)
        }


        // Only these two event names are acted on; data and extJson are ignored, and any other
        // event is dropped.
        override fun publish(event: String?, data: String?, extJson: String?) {
            when (event) {
                "custom_event_gameConfigUpdate" -> {
                    // Config updates need no action here.
                }
                "custom_event_gameServiceReady" -> {
                    pageManager.onGameServiceReady()
                }
            }
        }

        // callbackId and result are pasted into the script as they are, so they must already be
        // valid script values. For example, 3 and {"ok":true} give
        // invokeCallbackHandler(3,{"ok":true}), and a null callbackId becomes the literal null.
        override fun reset(callbackId: String?, result: String?) {
            webView.executeJavaScript(
                    "javascript:ServiceJSBridge.invokeCallbackHandler($callbackId,$result)")
        }

        override fun getBridgeTag(): String {
            return "WebViewContainer"
        }

    }

    /**
     * When the applet cache is enabled, game.js is extracted first so the file check below can
     * find it. The script tag calls window.injectHtml, which must already exist in the loaded
     * frame page. pageManager hears of the injection only when the file exists; otherwise nothing
     * but a log line happens.
     */
    private fun injectGameJs() {
        if (AppletCacheChecker.isEnabled(appHost.appId)) {
            FileUtils.extractAppletFile(appHost, "game.js")
        }
        val gameJsFile = appHost.appConfig.getGameJsFile(activity)
        if (gameJsFile.exists()) {
            val js =
                    "javascript:window.injectHtml(document.body,{content:'<script charset=\"utf-8\" src=\"${gameJsFile.absolutePath}\"></script>'})"
            webView.executeJavaScript(js)
            pageManager.onGameJsInjected()
        } else {
            FLog.d(TAG, "injectGameJsWithHtml onSuccess gameJsFile not found")
        }
    }

    /**
     * Returns true only when game.json exists, parses into GameConfig, and
     * pageManager.applyGameConfig accepts it. A parse failure returns false, and startGame then
     * injects game.js without waiting.
     */
    private fun loadGameConfig(): Boolean {
        if (AppletCacheChecker.isEnabled(appHost.appId)) {
            FileUtils.extractAppletFile(appHost, "game.json")
        }

        val gameJsonFile = appHost.appConfig.getGameJsonFile(activity)
        if (gameJsonFile.exists()) {
            val json = gameJsonFile.readText()
            val gameConfig = try {
                gSon.fromJson(json, GameConfig::class.java)
            } catch (t: Throwable) {
                t.printStackTrace()
                return false
            }
            return pageManager.applyGameConfig(gameConfig)
        } else {
            return false
        }
    }

    override fun isWebViewAttached() =
            frameLayout.indexOfChild(webView) >= 0

    /**
     * Once the WebView is attached, later calls do nothing, so setup, observer registration and
     * the page load happen at most once.
     */
    override fun loadGameFrame() {
        if (isWebViewAttached()) return
        setupWebView()
        appHost.lifecycleRegistry.addObserver(lifecycleObserver)
        val appConfig = appHost.appConfig
        val miniAppPath = appConfig.getMiniAppSourcePath(activity)
        var html: String
        val scriptInject: JSONObject?
        FileUtils.readFrameworkFile(activity, appHost.finAppInfo, "script/game-frame.html").let {
            html = if (it != null) {
                it
            } else{
                appConfig.getFrameworkGameFrameHtml(activity).readText()
            }
        }
        // The trailing separator makes relative paths resolve inside the applet directory. For
        // example, with a base of .../miniapp, x.js would resolve to .../x.js, but with
        // .../miniapp/ it resolves to .../miniapp/x.js.
        val baseUrl = PathUtils.toFileUrl(miniAppPath) + File.separator
        val userInfo = buildUserInfo(appHost)
        // This is null when there is no splash view, and it is passed on as null.
        scriptInject = appHost.getSplashView()?.getInjectConfig()
        val newHtml = webView.buildHtml(html, scriptInject, userInfo)
        webView.loadDataWithBaseURL(baseUrl, newHtml, "text/html", "UTF-8", null)
        // The WebView is added after the load starts; being attached is what blocks later calls to
        // loadGameFrame.
        frameLayout.addView(webView)
    }

    /**
     * When the config is applied, the current screen dp size is recorded and injection is
     * scheduled 200 ms later. Each layout at the same size pushes injection to 100 ms after that
     * layout, and a size change injects at once. For example, layouts at 0, 50 and 120 ms give
     * injection at 220 ms.
     */
    override fun startGame() {
        if (loadGameConfig()) {
            val config = activity.resources.configuration
            val currentSize = PhysicalSize(config.screenWidthDp, config.screenHeightDp)
            val layoutChangeListener = ScreenSizeChangeListener(currentSize)
            frameLayout.addOnLayoutChangeListener(layoutChangeListener)
            ThreadUtils.getMainHandler().postDelayed(layoutChangeListener.delayedRunnable, 200L)
        } else {
            injectGameJs()
        }
    }

    /**
     * Registered in loadGameFrame. It forwards pause and resume to the WebView and destroys the
     * WebView when the host is destroyed.
     */
    private val lifecycleObserver = object : LifecycleObserverAdapter() {

        override fun onDestroy() {
            webView.destroy()
            super.onDestroy()
        }

        override fun onPause() {
            webView.onPause()
        }

        override fun onResume() {
            webView.onResume()
        }
    }

    /**
     * Sends the same event name as updateSubPackageProgress; script tells the two apart by the
     * state field, which progress updates set to progressUpdate.
     */
    override fun updateSubPackageState(taskId: Int, moduleName: String, state: String) {
        val jsonString = JSONObject()
                .put("taskId", taskId)
                .put("state", state)
                .put("moduleName", moduleName)
                .toString()
        webView.sendToServiceJSBridge("onLoadSubPackageTaskStateChange", jsonString, 0)
    }

    @Throws(JSONException::class)
    override fun updateSubPackageProgress(taskId: Int, moduleName: String, progress: Int, totalBytesWritten: Int, totalBytesExpectedToWrite: Int) {
        val jsonString = JSONObject()
                .put("taskId", taskId)
                .put("moduleName", moduleName)
                .put("state", "progressUpdate")
                .put("progress", progress)
                .put("totalBytesWritten", totalBytesWritten)
                .put("totalBytesExpectedToWrite", totalBytesExpectedToWrite)
                .toString()
        webView.sendToServiceJSBridge("onLoadSubPackageTaskStateChange", jsonString, 0)
    }

    /**
     * Reads the whole file as text and runs it. A missing path or a directory is skipped without
     * any notice.
     */
    override fun evaluateFile(jsFile: File) {
        if (jsFile.exists() && jsFile.isFile) {
            webView.executeJavaScript(jsFile.readText())
        }
    }

    /**
     * A null or empty avatar gives onGet(null) right away on the calling thread. Otherwise the
     * result arrives through ImageLoader, and a load failure also gives null. circle is not used
     * here.
     */
    override fun loadAvatar(circle: Boolean, onGet: (Bitmap?) -> Unit) {
        val appAvatar = appHost.finAppInfo.appAvatar
        if (appAvatar.isNullOrEmpty()) {
            onGet.invoke(null)
            return
        }
        ImageLoader.get(activity).load(appAvatar, AvatarBitmapCallback(onGet))
    }

    private class AvatarBitmapCallback(private val onGet: (Bitmap?) -> Unit) : BitmapCallback {
        override fun onLoadFailure() {
            onGet.invoke(null)
        }

        override fun onLoadSuccess(bitmap: Bitmap) {
            onGet.invoke(bitmap)
        }
    }

    /**
     * Compares screen dp sizes from the configuration, not the view's bounds. Both the delayed
     * runnable and a size change remove this listener, so injection happens once per startGame
     * call.
     */
    private inner class ScreenSizeChangeListener(private val physicalSize: PhysicalSize)
        : View.OnLayoutChangeListener {
        // Injects the game script once the layout has stayed stable for the delay.
        val delayedRunnable: Runnable = Runnable {
            frameLayout.removeOnLayoutChangeListener(this)
            injectGameJs()
        }

        override fun onLayoutChange(v: View?,
                                    left: Int, top: Int, right: Int, bottom: Int,
                                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            val config = activity.resources.configuration
            val newSize = PhysicalSize(config.screenWidthDp, config.screenHeightDp)
            if (newSize == physicalSize) {
                // Removing the pending runnable before posting it again keeps only one run
                // scheduled, 100 ms after the latest layout.
                ThreadUtils.getMainHandler().removeCallbacks(delayedRunnable)
                ThreadUtils.getMainHandler().postDelayed(delayedRunnable, 100L)
            } else {
                frameLayout.removeOnLayoutChangeListener(this)
                ThreadUtils.getMainHandler().removeCallbacks(delayedRunnable)
                injectGameJs()
            }
        }
    }

    companion object {
        private const val TAG = "WebViewContainer"
    }
}
