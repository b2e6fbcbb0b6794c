/*
 * The page stack of one applet: the pages opened by the route events (appLaunch, navigateTo,
 * redirectTo, navigateBack, switchTab, reLaunch), top page last, shown in the host's page layer.
 * Listeners hear when pages show, hide and change. A route that was started waits for the
 * service's signal that the page is laid out before the next route runs.
 */
package com.syvonix.lib.applet.main

import android.view.View
import android.view.ViewGroup
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.BasePageView
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.modules.ext.getStringValue
import org.json.JSONObject

class AppContainer(private val host: Host, private val pageLayer: ViewGroup) {

    /** Told when the pages of the stack show, hide or the top page changes. */
    interface PageLifecycleListener {
        fun onPageShow(page: BasePageView)
        fun onPageChanged(page: BasePageView, topPage: BasePageView)
        fun onPageHide(page: BasePageView)
    }

    /** Makes the page view for a path (the web page layer supplies it). */
    internal fun interface PageFactory {
        fun create(pagePath: String, openType: String): BasePageView?
    }

    private val pages = mutableListOf<BasePageView>()
    private val listeners = mutableListOf<PageLifecycleListener>()
    private var waitingEventKey: String? = null
    internal var pageFactory: PageFactory? = null

    internal fun currentPage(): BasePageView? = pages.lastOrNull()

    internal fun getCurrentPage(): BasePageView? = pages.lastOrNull()

    internal fun getPage(): BasePageView? = pages.lastOrNull()

    internal fun getPageView(): BasePageView? = pages.lastOrNull()

    @get:JvmName("pageViewValue")
    internal val pageView: BasePageView?
        get() = pages.lastOrNull()

    fun getPageCount(): Int = pages.size

    /** The open page whose page id (its web view's id) is pageId, if it is still open. */
    internal fun getPage(pageId: Int): BasePageView? = pages.firstOrNull { it.webViewId == pageId }

    /** The page on top of the stack (the one shown). */
    internal val topPage: BasePageView?
        get() = pages.lastOrNull()

    fun addPageLifecycleListener(listener: PageLifecycleListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removePageLifecycleListener(listener: PageLifecycleListener) {
        listeners.remove(listener)
    }

    /** Whether a route is waiting for the service's signal that its page is ready. */
    fun isWaitingForSignal(): Boolean = waitingEventKey != null

    /** The service reported the page laid out: the waiting route is done. */
    fun notifyLayoutReady(payload: String?) {
        val key = waitingEventKey ?: return
        waitingEventKey = null
        FLog.d(TAG, "layout ready $payload")
        host.completeEvent(key)
    }

    /**
     * The page path of url, or of the "url" of a route call's params (the applet-relative path
     * without leading "/"), or null when it is empty.
     */
    fun resolveUrl(url: String?): String? {
        val target = getStringValue(url, "url", url)
        if (target.isNullOrBlank()) return null
        return target.removePrefix("/")
    }

    /**
     * Runs the route event for url. True when a page was opened or closed and the route waits
     * for the layout signal.
     */
    fun navigate(eventName: String, url: String?, flag: Boolean, callback: ICallback?): Boolean {
        val path = resolveUrl(url)
        val done = when (eventName) {
            "navigateBack" -> navigateBack()
            "appLaunch", "reLaunch" -> {
                while (pages.isNotEmpty()) removeTop()
                path != null && open(path, eventName)
            }
            "redirectTo" -> {
                val previous = pages.lastOrNull()
                path != null && open(path, eventName).also { opened ->
                    if (opened && previous != null) {
                        pages.remove(previous)
                        pageLayer.removeView(previous)
                        previous.onPageDestroy()
                    }
                }
            }
            "switchTab" -> {
                while (pages.size > 1) removeTop()
                if (pages.isNotEmpty()) removeTop()
                path != null && open(path, eventName)
            }
            else -> path != null && open(path, eventName)
        }
        if (done) {
            callback?.onSuccess(JSONObject().put("errMsg", "$eventName:ok"))
            if (eventName != "navigateBack") waitingEventKey = path
        } else {
            callback?.onFail(JSONObject().put("errMsg", "$eventName:fail"))
        }
        return done
    }

    /** The same as navigate, with the callback first. */
    fun tryNavigate(callback: ICallback?, eventName: String, url: String?): Boolean =
        navigate(eventName, url, false, callback)

    private fun open(path: String, openType: String): Boolean {
        val page = pageFactory?.create(path, openType) ?: return false
        val previous = pages.lastOrNull()
        pages.add(page)
        pageLayer.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        previous?.let { p -> listeners.forEach { it.onPageHide(p) } }
        listeners.forEach { it.onPageShow(page) }
        previous?.let { p -> listeners.forEach { it.onPageChanged(p, page) } }
        return true
    }

    private fun removeTop() {
        val page = pages.removeAt(pages.size - 1)
        pageLayer.removeView(page)
        listeners.forEach { it.onPageHide(page) }
        page.onPageDestroy()
    }

    fun canNavigateBack(): Boolean = pages.size > 1

    /** Closes the top page; false when only one page is left. */
    fun navigateBack(): Boolean {
        if (pages.size <= 1) return false
        val closed = pages.last()
        removeTop()
        val top = pages.last()
        listeners.forEach { it.onPageShow(top) }
        listeners.forEach { it.onPageChanged(closed, top) }
        return true
    }

    /** Delivers an event the service published to the pages it names (viewIds; none: every page). */
    internal fun publishToPages(event: String, params: String, viewIds: IntArray?) {
        val targets = if (viewIds == null || viewIds.isEmpty()) pages.map { it.webViewId }.toIntArray() else viewIds
        pages.toList().forEach { it.publishEvent(event, params, targets) }
    }

    /** The page core of the page whose web view has this id. */
    internal fun findPageCore(webViewId: Int): PageCore? =
        pages.firstOrNull { it.webViewId == webViewId }?.pageCore

    /** The applet came back to the front (hot start); started tells whether pages exist. */
    fun onHotLaunch(started: Boolean) {
        FLog.d(TAG, "hot launch, started=$started, pages=${pages.size}")
        pages.lastOrNull()?.let { page -> listeners.forEach { it.onPageShow(page) } }
    }

    fun setVisible(visible: Boolean) {
        pageLayer.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    companion object {
        private const val TAG = "AppContainer"
    }
}
