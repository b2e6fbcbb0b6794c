/*
 * Loads the current page's packages and routes the result back to the UI. It also wraps
 * video-player calls as actions that can run later. PackageLoadAction asks the app context's
 * package manager for the packages behind the page path, with an html suffix ensured, and passes
 * in a PackageListCallback. That callback moves every outcome onto the activity's UI thread
 * through a small Runnable. The first progress report shows the loading toast, an error hides it
 * and reports the failure, and success hands the packages to fmpManager. A BooleanRef shared by
 * the callback and its runnables records whether the toast is showing, while each video action
 * captures params and a callback id and forwards them to one VideoPlayerHandler method.
 */
package com.syvonix.lib.applet.page

import com.syvonix.lib.applet.domain.DomainCheckResult
import com.syvonix.lib.applet.model.Error
import com.syvonix.lib.applet.nativemap.MapContainerView
import com.syvonix.lib.applet.page.components.camera.CameraView
import android.text.TextUtils
import android.webkit.ValueCallback
import android.annotation.SuppressLint
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.api.ApisManager
import com.syvonix.lib.applet.camera5.CameraUpdater
import com.syvonix.lib.applet.cover.CoverContainerLayout
import com.syvonix.lib.applet.cover.CoversManager
import com.syvonix.lib.applet.embedded.EmbeddedWidgetManager
import com.syvonix.lib.applet.input.TextEditorManager
import com.syvonix.lib.applet.input.TextEditorsLayout
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.media.video.PlayerContainer
import com.syvonix.lib.applet.media.video.livecontainer.LivePlayerContainer
import com.syvonix.lib.applet.media.video.livecontainer.LivePusherContainer
import com.syvonix.lib.applet.page.components.canvas.CanvasLayout
import com.syvonix.lib.applet.page.components.keyboard.KeyboardHeightProvider
import com.syvonix.lib.applet.page.view.refreshlayout.DefaultRefreshHeader
import com.syvonix.lib.applet.page.view.refreshlayout.FinRefreshLayout
import com.syvonix.lib.applet.page.view.webview.FinWebView
import com.syvonix.lib.applet.page.view.webview.PageWebView
import com.syvonix.lib.applet.service.AppServiceView
import com.syvonix.lib.applet.webview.IWebView
import org.json.JSONObject
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.media.video.VideoPlayerHandler
import com.syvonix.lib.applet.modules.ext.WeakTaskContext
import com.syvonix.lib.applet.modules.ext.ensureHtmlSuffix
import com.syvonix.lib.applet.modules.ext.isFinishingOrDestroyed
import com.syvonix.lib.applet.modules.ext.nullToEmpty
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.rest.model.Package
import kotlin.jvm.internal.Ref

@SuppressLint("ViewConstructor")
class PageCore internal constructor(
    val activity: FragmentActivity,
    val host: Host,
    val appService: AppServiceView,
    val webApisManager: ApisManager,
    private val pageEventListener: PageEventListener?,
    var path: String,
    var openType: String,
    val page: BasePageView,
    internal val referrerInfo: PageReferrerInfo?
) : FrameLayout(activity) {
    private class PackageLoadAction(private val pageCore: PageCore) : (WeakTaskContext<PageCore>) -> Unit {
        override fun invoke(taskContext: WeakTaskContext<PageCore>) {
            loadPackages(taskContext)
        }

        private fun loadPackages(weakTask: WeakTaskContext<PageCore>) {
            // Each call to loadPackages gets a new flag, so every load starts with the toast not
            // yet shown.
            val toastShown = Ref.BooleanRef()
            toastShown.element = false
            pageCore.appContext.packageManager.loadPackages(pageCore.path.ensureHtmlSuffix(), PackageListCallback(this, toastShown))
        }

        private class PackageListCallback(private val loadAction: PackageLoadAction, private val toastShown: Ref.BooleanRef) : FinCallback<List<Package>>{
            override fun onProgress(progress: Int, message: String?) {
                // Only show the loading toast once per load
                if (!toastShown.element) {
                    toastShown.element = true
                    // Progress can be reported many times and on any thread, so the flag limits
                    // the toast to one display and only the display itself is posted to the
                    // activity.
                    loadAction.pageCore.activity.runOnUiThread(ProgressRunnable(this))
                }

            }

            override fun onSuccess(result: List<Package>) {
                loadAction.pageCore.activity.runOnUiThread(SuccessRunnable(this, result))
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                loadAction.pageCore.activity.runOnUiThread(ErrorRunnable(this, errorCode, errorMsg))
            }

            private class ProgressRunnable(private val callback: PackageListCallback) : Runnable {
                override fun run() {
                    callback.loadAction.pageCore.toastView.show()
                }
            }

            private class ErrorRunnable(private val callback: PackageListCallback, private val errorCode: Int, private val errorMsg: String?) : Runnable {
                override fun run() {
                    val pageCore = callback.loadAction.pageCore
                    // Once the activity is finishing or destroyed, all UI work is skipped, and the
                    // toast and flag are left as they are.
                    if (pageCore.activity.isFinishingOrDestroyed) {
                        return
                    }

                    // The toast is hidden only if progress showed it, and the flag is cleared at
                    // the same time so the two stay in step.
                    if (callback.toastShown.element) {
                        callback.toastShown.element = false
                        pageCore.toastView.hide()
                    }

                    // The error message is compared with the localized page-not-found text before
                    // it is passed to showLoadError together with the error code.
                    val notFound = pageCore.activity.getString(R.string.fin_applet_page_not_found)
                    pageCore.showLoadError(
                        errorCode,
                        if (errorMsg != notFound) errorMsg.nullToEmpty() else notFound
                    )
                }
            }

            private class SuccessRunnable(private val callback: PackageListCallback, private val packages: List<Package>) : Runnable{
                override fun run() {
                    val onPackagesLoaded = ValueCallback<String> {
                        FLog.d(
                            "PageCore",
                            "notifyServiceLoadPackageJs, $it"
                        )
                        // Packages are marked as loaded before the pending route is flushed, and
                        // both steps run only after the service has answered the package JS
                        // notification.
                        callback.loadAction.pageCore.setPackagesLoaded(true)
                        callback.loadAction.pageCore.flushPendingRoute()
                    }
                    FLog.e("PageCore", "notifyServiceLoadPackageJs, "+ packages)
                    callback.loadAction.pageCore.fmpManager.notifyServiceLoadPackageJs(packages, onPackagesLoaded)
                }
            }
        }
    }

    /**
     * Each video action captures its arguments when it is created, so the call can run later
     * against whatever handler is passed in.
     */
    private class InsertVideoPlayerAction(private val params: String, private val callbackId: String) : (VideoPlayerHandler) -> Unit {
        override fun invoke(handler: VideoPlayerHandler) {
            handler.insert(params, callbackId)
        }
    }

    private class OperateVideoPlayerAction(private val params: String, private val callbackId: String) : (VideoPlayerHandler) -> Unit {
        override fun invoke(handler: VideoPlayerHandler) {
            handler.operate(params, callbackId)
        }
    }

    private class UpdateVideoPlayerAction(private val params: String, private val callbackId: String) : (VideoPlayerHandler) -> Unit {
        override fun invoke(handler: VideoPlayerHandler) {
            handler.update(params, callbackId)
        }
    }

    private class RemoveVideoPlayerAction(private val params: String, private val callbackId: String) : (VideoPlayerHandler) -> Unit {
        override fun invoke(handler: VideoPlayerHandler) {
            handler.remove(params, callbackId)
        }
    }

    // Lazy initializer for a two-slot array of nullable ints
    private object NullIntPairFactory : () -> Array<Int?> {
        override fun invoke(): Array<Int?> = arrayOfNulls(2)
    }


    // ---- Written from the callers: the page's views, its bridge to the page script and its
    // ---- native components (covers, canvases, inputs, video and live players).

    /** Told about page events (pull-down refresh switches, HTML web view shown/removed). */
    interface PageEventListener {
        fun onPageCoreEvent(pageCore: PageCore, event: String?, params: String?, managedIds: String?)

        fun onPageCoreEventDone(pageCore: PageCore, event: String?, params: String?, managedIds: String?)
    }

    /** A unique id of this page core, also its page id in players and cameras. */
    val pageCoreId: Int = View.generateViewId()

    /** The applet context of the hosting applet activity. */
    val appContext
        get() = (activity as FinAppHomeActivity).getFinAppContext()

    val finRefreshLayout = FinRefreshLayout(activity).apply { setHeader(DefaultRefreshHeader(activity)) }

    val pageWebView = PageWebView(activity, host.finAppConfig, host.finAppInfo.isDisableTbs)

    /** The page id the page script knows this page by: its web view's id. */
    val pageId: Int
        get() = pageWebView.getViewId()

    private val scrollCoversLayout = CoverContainerLayout(activity)
    private val fixedCoversLayout = CoverContainerLayout(activity)

    val canvasLayout = CanvasLayout(activity)

    val textEditorsLayout: TextEditorsLayout by lazy { TextEditorsLayout(this) }

    val textEditorManager: TextEditorManager by lazy { TextEditorManager(activity, this, textEditorsLayout) }

    val keyboardHeightProvider = KeyboardHeightProvider(activity)

    /** The id of the input being edited, -1 for none. */
    val currentInputId: Long
        get() = textEditorManager.activeInputId

    val videoPlayerContainer = PlayerContainer(this)

    val embeddedManager: EmbeddedWidgetManager by lazy { EmbeddedWidgetManager(this) }

    /** Carries the page's camera requests (show, update, hide) to its cameras. */
    val cameraCommander: CameraUpdater by lazy { CameraUpdater(this) }

    private val coversManager: CoversManager by lazy {
        CoversManager(host, this, scrollCoversLayout, fixedCoversLayout, listOf(videoPlayerContainer))
    }

    val toastView = ToastView(activity)

    val errorView = ErrorView(activity)

    /** Whether the forward (share) menu was switched on by the applet's own API call. */
    var showForwardMenuByAppletApi = false

    private val closeListeners = ArrayList<PageCloseListener>()

    private var packagesLoaded = false

    /** How the page was left ("navigateTo", "navigateBack"...), set when another page shows. */
    var closeType: String? = null

    /** When the page last showed (ms), for the time it stays shown. */
    var startShowTimestamp: Long = 0L
        private set

    /** The page shows: its media and editors resume. */
    fun resumePage() {
        startShowTimestamp = System.currentTimeMillis()
        textEditorManager.onResume()
        videoPlayerContainer.visibility = View.VISIBLE
    }

    /** The page hides: its editors pause and its close listeners hear how it was left. */
    fun pausePage() {
        textEditorManager.onPause()
        closeType?.let { notifyPageClosed(it) }
    }

    /** A route event waiting for the page's packages; sent by flushPendingRoute. */
    var onAppRouteEvent: String? = null

    private var videoEmbeddedFullScreen = false

    private var pullDownEnabledBeforeFullScreen = false

    val fmpManager = FmpManager()

    /** The page's <web-view> layer: an HTML web view over the page, when the page opens one. */
    val htmlWebLayout = HtmlWebLayout(this)

    init {
        finRefreshLayout.setContentView(pageWebView)
        addView(finRefreshLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(canvasLayout.also { it.initWith(this) }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(videoPlayerContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(scrollCoversLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(fixedCoversLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(htmlWebLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(errorView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(toastView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        finRefreshLayout.onRefreshListener = object : FinRefreshLayout.OnRefreshListener {
            override fun onRefresh(refreshLayout: FinRefreshLayout) {
                sendToPageJsBridge("onPullDownRefresh", JSONObject().put("webviewId", pageId).toString())
            }
        }
        scrollCoversLayout.visibility = View.GONE
        fixedCoversLayout.visibility = View.GONE
    }

    /** Runs a script in the page. */
    fun evaluateJavascript(script: String, callback: ValueCallback<String>?) {
        pageWebView.executeJavaScript(script, callback)
    }

    /** Delivers an event to the page script (PageJSBridge.subscribeHandler). */
    fun sendToPageJsBridge(event: String?, params: String?, callback: ((String?) -> Unit)? = null) {
        val script = "javascript:PageJSBridge.subscribeHandler(${JSONObject.quote(event)},${params ?: "{}"},$pageId)"
        pageWebView.executeJavaScript(script, callback?.let { cb -> ValueCallback<String> { cb(it) } })
    }

    /** Answers the page script's call callbackId with result (a JSON string). */
    fun invokeCallbackHandler(callbackId: String?, result: String?) {
        if (callbackId.isNullOrEmpty()) return
        val script = "javascript:PageJSBridge.invokeCallbackHandler(${JSONObject.quote(callbackId)},${result ?: "{}"})"
        pageWebView.executeJavaScript(script, null)
    }

    /** An event of the page (or of one of its native views) for the page script. */
    fun onPageCoreEvent(event: String, params: String?) {
        sendToPageJsBridge(event, params)
    }

    fun publishEvent(event: String, params: String?) {
        sendToPageJsBridge(event, params)
    }

    fun dispatchEvent(event: String, params: String?) {
        sendToPageJsBridge(event, params)
    }

    /**
     * A call of the page script on a native component of this page: covers, canvases, inputs and
     * video players are handled here; anything else is a page event for the listener.
     */
    fun onWebViewMessage(webView: IWebView?, event: String, params: String?, callbackId: String?) {
        val p = params.nullToEmpty()
        when (event) {
            "insertImageView" -> coversManager.insertImageView(params, callbackId)
            "updateImageView" -> coversManager.updateImageView(params, callbackId)
            "removeImageView" -> coversManager.removeImageView(params, callbackId)
            "insertTextView" -> coversManager.insertTextView(params, callbackId)
            "updateTextView" -> coversManager.updateTextView(params, callbackId)
            "removeTextView" -> coversManager.removeTextView(params, callbackId)
            "insertScrollView" -> coversManager.insertScrollView(params, callbackId)
            "updateScrollView" -> coversManager.updateScrollView(params, callbackId)
            "removeScrollView" -> coversManager.removeScrollView(params, callbackId)
            "animateCoverView" -> coversManager.animateCover(params, callbackId)
            "insertCanvas" -> canvasLayout.insertCanvas(params, callbackId)
            "updateCanvas" -> canvasLayout.updateCanvas(params, callbackId)
            "removeCanvas" -> canvasLayout.removeCanvas(params, callbackId)
            "insertVideoPlayer" -> InsertVideoPlayerAction(p, callbackId.nullToEmpty())(videoPlayerContainer)
            "updateVideoPlayer" -> UpdateVideoPlayerAction(p, callbackId.nullToEmpty())(videoPlayerContainer)
            "operateVideoPlayer" -> OperateVideoPlayerAction(p, callbackId.nullToEmpty())(videoPlayerContainer)
            "removeVideoPlayer" -> RemoveVideoPlayerAction(p, callbackId.nullToEmpty())(videoPlayerContainer)
            "showKeyboard" -> textEditorManager.showKeyboard(params, callbackId)
            "updateInput" -> textEditorManager.updateInput(params, callbackId)
            "showTextAreaKeyboard" -> textEditorManager.showTextAreaKeyboard(params, callbackId)
            "updateTextArea" -> textEditorManager.updateTextAreaInput(params, callbackId)
            else -> pageEventListener?.onPageCoreEvent(this, event, params, null)
        }
    }

    fun addPageCloseListener(listener: PageCloseListener) {
        if (!closeListeners.contains(listener)) closeListeners.add(listener)
    }

    fun removePageCloseListener(listener: PageCloseListener) {
        closeListeners.remove(listener)
    }

    /** Tells the close listeners the page closes by closeType ("navigateBack", "navigateTo"...). */
    fun notifyPageClosed(closeType: String) {
        ArrayList(closeListeners).forEach { it.onClose(closeType) }
    }

    fun setVideoEmbeddedFullScreen(fullScreen: Boolean) {
        if (fullScreen && !videoEmbeddedFullScreen) pullDownEnabledBeforeFullScreen = finRefreshLayout.isPullDownEnabled
        val restore = !fullScreen && videoEmbeddedFullScreen
        videoEmbeddedFullScreen = fullScreen
        finRefreshLayout.isPullDownEnabled = if (restore) pullDownEnabledBeforeFullScreen else finRefreshLayout.isPullDownEnabled && !fullScreen
    }

    fun createLivePlayerContainer(): LivePlayerContainer =
        LivePlayerContainer(host).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }

    fun createLivePusherContainer(): LivePusherContainer =
        LivePusherContainer(host).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }

    fun enablePullDownRefresh() {
        finRefreshLayout.isPullDownEnabled = true
    }

    fun disablePullDownRefresh() {
        finRefreshLayout.isPullDownEnabled = false
    }

    fun releaseTextEditor() {
        textEditorManager.onDestroy()
    }

    /** Loads the page: its packages first, then the route event for the page script. */
    fun loadContent(openType: String) {
        this.openType = openType
        errorView.visibility = View.GONE
        onAppRouteEvent = openType
        PackageLoadAction(this)(WeakTaskContext(java.lang.ref.WeakReference(this)))
    }

    fun setPackagesLoaded(loaded: Boolean) {
        packagesLoaded = loaded
    }

    /** Sends the waiting route event once the packages are loaded. */
    fun flushPendingRoute() {
        if (packagesLoaded) handleDomContentLoaded()
    }

    /** Tells the service the page is routed (onAppRoute with path, open type and page id). */
    fun handleDomContentLoaded() {
        val type = onAppRouteEvent ?: openType
        onAppRouteEvent = null
        host.sendToServiceJSBridge(
            "onAppRoute",
            JSONObject().put("path", path).put("openType", type).put("webviewId", pageId).toString(),
            pageId,
            null
        )
    }

    /** Drops a route event that has not been sent. */
    fun flushPendingRouteEvent() {
        onAppRouteEvent = null
    }

    fun hasRouteCallbacks(): Boolean = onAppRouteEvent != null

    fun showLoadError(errorCode: Int, message: String) {
        errorView.setTitle(message)
        errorView.setRetryVisible(errorCode != 0)
        errorView.visibility = View.VISIBLE
    }

    fun onPageShown() {
        sendToPageJsBridge("onPageShow", null)
    }

    fun onPageHidden() {
        sendToPageJsBridge("onPageHide", null)
    }

    /** A navigation to url started (dstPage: the destination is a page of this applet). */
    fun showToast(dstPage: Boolean, url: String?) {
        if (!dstPage) toastView.show()
    }

    /** The page reported event: the navigation toast goes away. */
    fun hideToast(event: String, params: String?) {
        toastView.hide()
    }

    /** Scrolls the page to the element scrollId. */
    fun scrollPageTo(scrollId: String) {
        sendToPageJsBridge("onPageScrollTo", JSONObject().put("scrollId", scrollId).toString())
    }

    fun isHtmlWebVisible(): Boolean = htmlWebLayout.isVisibleToUser()

    val htmlWebViewUrl: String?
        get() = if (htmlWebLayout.isLoaded()) htmlWebLayout.webView.url else null

    val htmlWebViewUserAgent: String?
        get() = if (htmlWebLayout.isLoaded()) htmlWebLayout.webView.getSettings().userAgentString else null

    val currentPageUserAgent: String?
        get() = pageWebView.getSettings().userAgentString

    /** Why the page could not start (set by the launch when the page fails); null: no error. */
    var error: Error? = null

    /** The native camera of the page (the non-same-layer <camera>), made on first use. */
    internal val cameraLayout: CameraView by lazy {
        CameraView(activity).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
    }

    /** The native maps of the page, made on first use. */
    val mapLayout: MapContainerView? by lazy {
        MapContainerView(activity, this).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
    }

    /** The launch waited on this page: the page goes on showing (loading views away). */
    fun resumeLaunch() {
        toastView.hide()
        host.appContainer?.notifyLayoutReady(path)
    }

    /** Closes an HTML web view shown in the page; false: none was shown. */
    fun closePageContainerIfShown(): Boolean = false

    /** Steps back inside the page (HTML web view history); false: nothing to step back to. */
    fun tryClosePageContainer(): Boolean = false

    /**
     * The layer of a page's <web-view> component: its web view is made on first use and loads the
     * page's URL; it counts as loaded once a URL is set and as visible while shown on screen.
     */
    class HtmlWebLayout(private val pageCore: PageCore) : FrameLayout(pageCore.context) {

        private var created = false

        val webView: FinWebView by lazy {
            created = true
            FinWebView(pageCore.activity, pageCore.host.finAppConfig, false, pageCore.host.finAppInfo.isDisableTbs).also {
                addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            }
        }

        init {
            visibility = View.GONE
        }

        fun loadUrl(url: String) {
            webView.loadUrl(url)
            visibility = View.VISIBLE
        }

        fun isLoaded(): Boolean = created && webView.url != null

        /**
         * A page telling why the web page cannot be shown (result's message, or a generic line for
         * a legal url that failed to load); load: also show it in the web view.
         */
        fun buildErrorHtml(result: DomainCheckResult, load: Boolean = true): String {
            val reason = result.getErrorMessage().ifEmpty { pageCore.context.getString(R.string.fin_applet_retry) }
            val html = "<html><head><meta name=\"viewport\" content=\"width=device-width\"></head>" +
                "<body style=\"text-align:center;padding-top:40%;color:#666\">${TextUtils.htmlEncode(reason)}</body></html>"
            if (load) {
                webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
            }
            return html
        }

        fun showErrorPage(result: DomainCheckResult) {
            buildErrorHtml(result, load = true)
            visibility = View.VISIBLE
        }

        override fun isVisibleToUser(): Boolean = visibility == View.VISIBLE && isShown

        /** A result for the web view's file chooser; the page's web view asks for none. */
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        }
    }

    /** The loading indicator shown while the page's packages load or a navigation starts. */
    class ToastView(context: android.content.Context) : FrameLayout(context) {
        init {
            addView(ProgressBar(context))
            visibility = View.GONE
        }

        fun show() {
            visibility = View.VISIBLE
        }

        fun hide() {
            visibility = View.GONE
        }
    }

    /** Shown when the page cannot load: the reason, and whether a retry is offered. */
    class ErrorView(context: android.content.Context) : FrameLayout(context) {
        private val title = TextView(context).apply {
            gravity = Gravity.CENTER
            setTextColor(Color.DKGRAY)
        }
        private val retry = TextView(context).apply {
            setText(R.string.fin_applet_retry)
            gravity = Gravity.CENTER
        }

        init {
            setBackgroundColor(Color.WHITE)
            addView(title, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            addView(retry, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM))
            visibility = View.GONE
        }

        fun setTitle(text: CharSequence?) {
            title.text = text
        }

        fun setRetryVisible(visible: Boolean) {
            retry.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    /** Has the service load the script of the page's packages. */
    inner class FmpManager {
        fun notifyServiceLoadPackageJs(packages: List<Package>, callback: ValueCallback<String>) {
            appService.loadPackages(packages, callback)
        }
    }
}
