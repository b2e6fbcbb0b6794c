/*
 * Provides the shared base for a mini-program page view built around a PageCore. Routing calls
 * store the path, apply the per-page background colour and refresh-header text style from
 * AppConfig, then ask PageCore to load content with an open type. The properties pageCore,
 * webLayout, pageLayout and coverLayout are lateinit, so they must be assigned before any method
 * or derived property that reads them runs. PageCore reports back through onPageCoreEvent, which
 * shows or hides the debug console around HTML web views and turns pull-down refresh on or off for
 * the web view ids named in the event's JSON. Events and published messages reach PageCore only
 * when the given id list contains this page's web view id.
 */
package com.syvonix.lib.applet.page

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.api.ApisManager
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.widget.base.BaseView
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.modules.ext.snapshot
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.view.refreshlayout.DefaultRefreshHeader
import com.syvonix.lib.applet.page.view.vconsole.VConsoleManager
import com.syvonix.lib.applet.page.view.webview.FinWebView
import com.syvonix.lib.applet.service.AppServiceView
import com.syvonix.lib.applet.utils.ColorUtil
import kotlin.jvm.JvmField
import org.json.JSONException
import org.json.JSONObject

abstract class BasePageView(
    context: Context,
    @JvmField val host: Host,
    @JvmField var pagePath: String,
    @JvmField protected val webApisManager: ApisManager,
    @JvmField val appService: AppServiceView,
) : BaseView(context), PageCore.PageEventListener {
    /**
     * Mark whether pageCore is visible.
     */
    @JvmField
    protected var shown: Boolean = false
    /**
     * When set, this title takes priority over the per-page title from AppConfig in
     * getNavigationBarTitle.
     */
    @JvmField
    protected var navigationTitle: String? = null
    @JvmField
    val finAppConfig: FinAppConfig = host.finAppConfig
    @JvmField
    val appConfig: AppConfig = host.appConfig
    /**
     * Read once at construction. When it is false, all the debug-console placement and visibility
     * code below is skipped.
     */
    @JvmField
    protected val vConsoleEnabled = VConsoleManager.isEnabled(context, host)

    lateinit var pageCore: PageCore
    internal var referrer: PageReferrerInfo? = null
    lateinit var webLayout: ViewGroup
    lateinit var pageLayout: ViewGroup
    lateinit var coverLayout: ViewGroup
    val htmlWebViewUrl: String?
        get() = pageCore.htmlWebViewUrl
    val htmlWebViewUserAgent: String?
        get() = pageCore.htmlWebViewUserAgent
    val pageViewUserAgent: String?
        get() = pageCore.currentPageUserAgent
    /**
     * Yields 0 when the page web view is null, through getViewIdOf.
     */
    val webViewId: Int
        get() = getViewIdOf(pageCore.pageWebView)

    val isHtmlWebLayoutLoaded: Boolean
        get() = pageCore.htmlWebLayout.isLoaded()
    val isHtmlWebLayoutVisible: Boolean
        get() = pageCore.htmlWebLayout.isVisibleToUser()

    /** True while the page's <web-view> covers it (the page itself then neither scrolls nor shows). */
    fun isPageFlagSet(): Boolean = isHtmlWebLayoutVisible

    open fun navigateTo(pagePath: String) {
        FLog.d("Page", "Page route onNavigateTo view@${webViewId}, url:${pagePath}")
        loadUrl(pagePath, "navigateTo")
    }

    open fun redirectTo(pagePath: String) {
        FLog.d("Page", "Page route onRedirectTo view@${webViewId}, url:${pagePath}")
        loadUrl(pagePath, "redirectTo")
    }

    open fun navigateBack() {
        FLog.d("Page", "Page route onNavigateBack view@${webViewId}")
        // DOM-content handling is re-run with the back open type only when a route-event handler
        // is registered. Otherwise the back navigation is only logged.
        if (pageCore.onAppRouteEvent != null) {
            pageCore.openType = "navigateBack"
            pageCore.handleDomContentLoaded()
        }
    }

    open fun onPageShow() {
        shown = true
        pageCore.onPageShown()
    }

    open fun onPageHide() {
        shown = false
        pageCore.onPageHidden()
    }

    fun onPageDestroy() {
        pageCore.flushPendingRouteEvent()
    }

    fun isPageCoreActive(): Boolean {
        return pageCore.closePageContainerIfShown()
    }

    fun isPageCoreSuspended(): Boolean {
        return pageCore.tryClosePageContainer()
    }

    fun startPullDownRefresh(): Boolean {
        pageCore.let {
            val finRefreshLayout = it.finRefreshLayout
            // Refresh starts only when PageCore is enabled and no refresh is already running, so
            // repeated calls don't restart it. The method returns true in every case.
            if (it.isEnabled && !finRefreshLayout.isRefreshing) {
                finRefreshLayout.startRefresh(true)
            }
        }
        return true
    }

    fun stopPullDownRefresh(): Boolean {
        pageCore.finRefreshLayout.let {
            if (it.isRefreshing) {
                it.stopRefresh()
            }
        }
        return true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        FLog.d("Page", "view@${webViewId} onAttachedToWindow")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        FLog.d("Page", "view@${webViewId} onDetachedFromWindow")
        // Hides the soft keyboard when the view leaves its window, so the input method does not
        // stay open for a detached page. The as? cast turns this into a no-op if the service is
        // not an InputMethodManager.
        val imm =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

        imm?.hideSoftInputFromWindow(
            windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS
        )
    }

    fun setBackgroundColor(backgroundColor: String) {
        // Any exception from parsing or applying the colour is logged and swallowed. An exception
        // after pageCore.setBackgroundColor leaves the header unchanged.
        try {
            val color = ColorUtil.parseRGB(backgroundColor)!!
            pageCore.setBackgroundColor(color)

            // The refresh header gets the same colour, so the area revealed by pulling down
            // matches the page. Headers that are not Views are left as they are.
            pageCore.finRefreshLayout.let { refreshLayout ->
                val header = refreshLayout.header
                if (header is View) {
                    header.setBackgroundColor(color)
                }
            }
        } catch (e: Exception) {
            FLog.e("Page", null, e)
        }
    }

    fun setBackgroundTextStyle(color: String) {
        val header = pageCore.finRefreshLayout.header
        // Only the default header is styled. Other header types ignore the text style.
        if (header is DefaultRefreshHeader) {
            header.textView.setTextColor(ColorUtil.parseColor(color))
            val chrysanthemumView = header.chrysanthemumView
            // The spinner colour pair is chosen by an exact string match on the style value. Any
            // other value, including a differently cased form of the same colour, gets the second
            // pair.
            if (TextUtils.equals(color, "#99ffffff")) {
                chrysanthemumView.setColors(Color.parseColor("#1affffff"), Color.parseColor("#99ffffff"))
            } else {
                chrysanthemumView.setColors(Color.parseColor("#1a888888"), Color.parseColor("#cc888888"))
            }
        }
    }

    fun setCoverVisibility(visible: Boolean) {
        if (visible) {
            coverLayout.visibility = View.VISIBLE
        } else {
            coverLayout.visibility = View.GONE
        }
    }

    /**
     * Moves the shared debug-console view from whichever parent holds it into this page's layout.
     * The view fills the layout below the navigation bar, unless the host is a component. Nothing
     * changes when the view is already in pageLayout.
     */
    fun attachPageView(navigationBackText: String?) {
        if (!vConsoleEnabled) {
            return
        }

        val vConsoleManager = host.getVConsoleManager()
        val view: View = vConsoleManager.getView()
        val parent = view.parent
        if (parent !== pageLayout) {
            // Visibility is synced before the move, so the console stays hidden while an HTML web
            // view is visible on this page.
            updateVConsoleState(vConsoleManager)

            // A view can have only one parent, so it must be detached from its previous parent
            // before addView; otherwise addView would throw.
            if (parent != null) {
                (parent as ViewGroup).removeView(view)
            }

            if (navigationBackText != null) {
                vConsoleManager.setNavigationStyle(navigationBackText)
            }

            val layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
            if (!host.isComponent) {
                layoutParams.addRule(RelativeLayout.BELOW, R.id.navigationBar)
            }
            pageLayout.addView(view, layoutParams)
        }
    }

    fun dispatchEvent(event: String, params: String, viewIds: IntArray?) {
        when {
            // A null or empty id list means there is no target, so nothing is dispatched.
            // Otherwise the event goes to PageCore only when this page's web view id is in the
            // list.
            viewIds == null || viewIds.isEmpty() -> {
                return
            }
            viewIds.contains(pageCore.pageWebView.getViewId()) -> {
                pageCore.dispatchEvent(event, params)
            }
        }
    }

    fun forwardActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        pageCore.htmlWebLayout.onActivityResult(requestCode, resultCode, data)
    }

    open fun setVConsoleIndex(index: Int) {
        if (!vConsoleEnabled) {
            return
        }

        host.getVConsoleManager().let { vConsoleManager ->
            vConsoleManager.getView().parent.let { parent ->
                if (parent === pageLayout) {
                    vConsoleManager.onOrientationChanged(index)
                }
            }
        }
    }

    fun animateScrollTo(
        scrollTop: Int,
        duration: Int,
        scrollId: String
    ) {
        // Animates the inner web view's scrollY from its current value to scrollTop over duration
        // milliseconds. PageCore is told to scroll to scrollId right after the animation starts.
        ObjectAnimator.ofInt(pageCore.pageWebView.getInnerView(), "scrollY", scrollTop)
            .setDuration(duration.toLong())
            .start()

        pageCore.scrollPageTo(scrollId)
    }

    fun loadUrl(pagePath: String, openType: String) {
        FLog.d("Page", "loadUrl($pagePath, $openType) view@$webViewId")
        // An empty path is ignored, so pagePath and the applied page config keep their previous
        // values.
        if (TextUtils.isEmpty(pagePath)) {
            return
        }

        this.pagePath = pagePath
        applyPageConfig(pagePath, openType)
    }

    /**
     * Background colour and text style are read from AppConfig for the path and applied before
     * PageCore loads content with the open type. Subclasses can override this to change that
     * sequence.
     */
    open fun applyPageConfig(
        pagePath: String,
        openType: String
    ) {
        appConfig.getBackgroundColor(context, pagePath).let {
            setBackgroundColor(it)
        }

        appConfig.getBackgroundTextStyle(context, pagePath).let {
            setBackgroundTextStyle(it)
        }

        pageCore.loadContent(openType)
    }

    fun getNavigationBarTitle(pagePath: String?): String {
        // A title set on this page wins. Otherwise the title configured for the given path is
        // used, even when pagePath is null.
        var navigationTitle = navigationTitle
        if (navigationTitle == null) {
            navigationTitle = appConfig.getNavigationBarTitleText(pagePath)
        }
        return navigationTitle
    }

    fun updateVConsoleState(vConsoleManager: VConsoleManager) {
        if (pageCore.isHtmlWebVisible()) {
            vConsoleManager.hideView()
        } else {
            vConsoleManager.restoreVisibility()
        }
    }

    /**
     * managedIds is not read here. For the pull-down refresh events, the params string carries the
     * JSON with the web view ids.
     */
    override fun onPageCoreEvent(pageCore: PageCore, event: String?, params: String?, managedIds: String?) {
        when (event) {
            "insertHTMLWebView" -> if (vConsoleEnabled) {
                val vConsoleManager = host.getVConsoleManager()
                val parent = vConsoleManager.getView().parent
                if (parent === pageLayout) {
                    vConsoleManager.hideView()
                }
            }
            "removeHTMLWebView" -> if (vConsoleEnabled) {
                val vConsoleManager = host.getVConsoleManager()
                val parent = vConsoleManager.getView().parent
                if (parent === pageLayout) {
                    vConsoleManager.restoreVisibility()
                }
            }
            "enablePullDownRefresh" -> enablePullDownRefreshFor(params)
            "disablePullDownRefresh" -> disablePullDownRefreshFor(params)
        }
    }

    override fun onPageCoreEventDone(
        pageCore: PageCore,
        event: String?,
        params: String?,
        managedIds: String?
    ) {
    }

    private fun enablePullDownRefreshFor(managedIds: String?) {
        runForWebViewIds(managedIds) {
            resumePageCore()
        }
    }

    private fun disablePullDownRefreshFor(managedIds: String?) {
        runForWebViewIds(managedIds) {
            pausePageCore()
        }
    }

    private fun pausePageCore() {
        pageCore.disablePullDownRefresh()
    }

    private fun resumePageCore() {
        pageCore.enablePullDownRefresh()
    }

    // Runs the function when no "webviewIds" are given, or once for each listed id matching this page's web view.
    private fun runForWebViewIds(managedIds: String?, function: () -> Unit) {
        if (TextUtils.isEmpty(managedIds)) {
            function()
        } else {
            try {
                // If the JSON has no webviewIds array, the payload applies to every page, so the
                // function runs.
                val wvIds = JSONObject(managedIds!!).optJSONArray("webviewIds")
                if (wvIds == null) {
                    function()
                    return
                }

                // Example: with webviewIds [3,7] and webViewId 7, the function runs once; with
                // [3,3] and webViewId 3 it runs twice. An empty array runs it once, and an entry
                // that is not an int reads as -1.
                val N = wvIds.length()
                if (N < 1) {
                    function()
                } else {
                    for (i in 0 until N) {
                        val wvId = wvIds.optInt(i, -1)
                        if (wvId == webViewId) {
                            function()
                        }
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
                // Malformed JSON also falls back to running the function, so a payload that cannot
                // be parsed still applies to this page.
                function()
            }
        }
    }

    open fun hasRouteCallbacks(): Boolean {
        return pageCore.hasRouteCallbacks()
    }

    open fun publishEvent(event: String, params: String, viewIds: IntArray?) {
        // Uses the same targeting as dispatchEvent, so a null or empty id list sends nothing.
        if (viewIds != null && viewIds.isNotEmpty() && viewIds.contains(pageCore.pageWebView.getViewId())) {
            pageCore.publishEvent(event, params)
        }
    }

    fun navigateWithFlag(dstPage: Boolean, url: String?): Boolean {
        this.pageCore.showToast(dstPage, url)
        return true
    }

    fun sendPageEvent(event: String, params: String?): Boolean {
        this.pageCore.hideToast(event, params)
        return true
    }

    private fun getViewIdOf(view: FinWebView?): Int {
        return view?.getViewId() ?: 0
    }

    /**
     * Snapshots the HTML web view when it is visible, otherwise the page web view. release is
     * passed through unchanged to BitmapKt.snapshot.
     */
    fun captureWebView(release: Boolean): Bitmap? {
        //获取截屏对象
        return if (pageCore.isHtmlWebVisible()) {
            pageCore.htmlWebLayout.webView
        } else {
            pageCore.pageWebView
        }.let {
            it.snapshot(release)
        }
    }

    companion object
}
