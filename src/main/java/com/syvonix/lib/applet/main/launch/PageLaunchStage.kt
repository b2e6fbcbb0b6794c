/*
 * Opens the applet's page when launch reaches this stage, either as a cold launch or by resuming
 * or relaunching a running applet. onCreate calls startPage, which hides the default loading and
 * failure views unless a custom loading callback asks to keep its own content. It then branches on
 * isHotStart. A cold start sends appLaunch and reports the page as loaded with the built
 * parameters. A hot start uses finAppInfo.reLaunchMode to choose between relaunching, which sends
 * reLaunch and then onServiceReadyDone, and enqueuing a hot_start event. finContext.startParams
 * keeps a deep copy of the last applied start params, and ONLY_PARAMS_DIFF compares against that
 * copy.
 */
package com.syvonix.lib.applet.main.launch

import android.view.View
import com.syvonix.lib.applet.client.FinAppProcessClient
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.modules.ext.isJsonEmpty
import com.syvonix.lib.applet.sdk.api.request.IFinAppletRequest
import com.google.gson.JsonObject
import org.json.JSONObject
import java.util.Objects

internal class PageLaunchStage(
    host: Host,
    private val isHotStart: Boolean
) : AppletStage(host) {

    override fun onCreate() {
        super.onCreate()
        startPage()
    }

    private fun startPage() {
        // The "!= true" test also hides the views when there is no callback or it returns null.
        if (FinAppProcessClient.appletLoadingCallback?.shouldShowCustomContent(finAppInfo) != true) {
            hideLoadingLayout()
            hideFailureLayout()
        }
        if (isHotStart) {
            resumeOrRelaunch()
        } else {
            startColdLaunch()
            // Only cold starts tell the IPC channel that this appId became active.
            host.withIpcChannel("onActive") {
                onActive(finAppInfo.appId)
            }
        }
    }

    private fun startColdLaunch() {
        var startParams: JsonObject? = null
        // With no start params the root path is launched and setPageLoaded gets null. The stored
        // copy is also cleared, so a later ONLY_PARAMS_DIFF check treats any non-empty params as
        // changed.
        if (finAppInfo.startParams == null) {
            finContext.startParams = null
            sendEventWithUrl("appLaunch", appConfig.rootPath)
        } else {
            finContext.startParams = finAppInfo.startParams?.deepCopy()
            startParams = buildLaunchParams(false)
        }
        hostComponents.setPageLoaded(startParams?.toString(), false)
    }

    /**
     * action stores a copy of the new params and builds the launch JSON, which also sends the
     * reLaunch event. onServiceReadyDone is forwarded only when that JSON has at least one
     * property.
     */
    private fun resumeOrRelaunch() {
        val action: () -> Unit = {
            finContext.startParams = finAppInfo.startParams?.deepCopy()
            val json = buildLaunchParams(true)
            if (json.entrySet().size > 0) {
                hostComponents.sendToJsBridge(
                    "onServiceReadyDone",
                    json.toString(),
                    0
                )
            }
        }
        // With no page view on a non-game applet there is nothing to resume, so it relaunches
        // whatever the mode.
        if (lifecycleListener?.pageView == null && !finAppInfo.isGame) {
            action()
            return
        }
        if (needsRelaunch()) {
            action()
        } else {
            reportHotStart(null)
        }
    }

    private fun needsRelaunch(): Boolean {
        // valueOf throws IllegalArgumentException if reLaunchMode is not exactly one of the enum
        // constant names.
        return when (IFinAppletRequest.ReLaunchMode.valueOf(finAppInfo.reLaunchMode)) {
            IFinAppletRequest.ReLaunchMode.ALWAYS -> true
            IFinAppletRequest.ReLaunchMode.NEVER -> false
            // Example: a pageURL of "pages/a" with no launchParams and an empty referrerInfo gives
            // true.
            IFinAppletRequest.ReLaunchMode.PARAMS_EXIST -> {
                val startParams = finAppInfo.startParams ?: return false
                return !startParams.pageURL.isNullOrBlank() ||
                    !startParams.launchParams.isNullOrBlank() ||
                    !startParams.referrerInfo.isJsonEmpty()
            }
            IFinAppletRequest.ReLaunchMode.ONLY_PARAMS_DIFF -> {
                val startParams = finAppInfo.startParams ?: return false
                // 路由参数和查询参数都为空, 不进行relaunch
                if (startParams.pageURL.isNullOrBlank() &&
                    startParams.launchParams.isNullOrBlank() &&
                    startParams.referrerInfo.isJsonEmpty()
                ) {
                    return false
                }
                // finContext.startParams still holds the previous launch's params here, because
                // action overwrites it only after this check has decided.
                val orgParams = finContext.startParams
                return orgParams == null
                    || startParams.pageURL != orgParams.pageURL
                    || startParams.launchParams != orgParams.launchParams
                    || !Objects.equals(startParams.referrerInfo, orgParams.referrerInfo)
            }
        }
    }

    /**
     * Example: pageURL "/pages/index" and launchParams "a=1&b=2" give the file "pages/index.html",
     * the property path "pages/index", the event url "pages/index.html?a=1&b=2" and query {a:"1",
     * b:"2"}.
     */
    private fun buildLaunchParams(reLaunch: Boolean): JsonObject {
        val startParams = finAppInfo.startParams
        var pageURL = startParams?.pageURL
        val params = JsonObject()
        // A blank pageURL falls back to the root path with no "path" property, and
        // showBackToHomePage is left unchanged.
        if (pageURL.isNullOrBlank()) {
            pageURL = appConfig.rootPath
        } else {
            if (pageURL.startsWith("/")) {
                pageURL = pageURL.substring(1)
            }
            if (!pageURL.endsWith(".html")) {
                pageURL += ".html"
            }
            params.addProperty(
                "path",
                pageURL.removeSuffix(".html")
            )
            appConfig.run {
                // The back-to-home button is shown only when the requested page is not the root
                // path.
                showBackToHomePage = !isRootPath(pageURL)
            }
        }
        val query = startParams?.launchParams
        // A null query adds no "?"; any other query, even an empty one, is joined after "?".
        val launchUrl = "$pageURL${if (query == null) "" else "?$query"}"
        if (reLaunch) {
            sendEventWithUrl("reLaunch", launchUrl)
        } else {
            sendEventWithUrl("appLaunch", launchUrl)
        }
        if (!query.isNullOrBlank()) {
            val pairs = query.split("&".toRegex()).toTypedArray()
            val queryObj = JsonObject()
            for (pair in pairs) {
                // Pieces with no "=", or with "=" as their first character, are skipped. For the
                // rest, only the text before the first "=" and up to the next one is kept.
                if (pair.indexOf("=") > 0) {
                    val kv = pair.split("=".toRegex())
                    queryObj.addProperty(kv[0], kv[1])
                }
            }
            params.add("query", queryObj)
        }

        // referrerInfo is added as the same JsonObject, not a copy.
        startParams?.referrerInfo?.let {
            params.add("referrerInfo", it)
        }

        return params
    }

    /**
     * Used when a hot start does not relaunch. If the page core holds an error, that error is
     * enqueued in place of the hot_start event. A null startPage becomes an empty string.
     */
    private fun reportHotStart(startPage: String?) {
        lifecycleListener?.setVisible(false)
        val pageCore = lifecycleListener?.pageView?.pageCore
        val error = pageCore?.error
        if (error == null) {
            eventQueue.enqueueEvent("hot_start", startPage ?: "")
        } else {
            eventQueue.enqueueError(pageCore, error)
        }
    }

    /**
     * 发送事件
     * @param event 事件类型
     * @param url url
     */
    private fun sendEventWithUrl(event: String, url: String) {
        host.sendEvent(
            event,
            JSONObject()
                .put("url", url)
                .toString()
        )
    }

    private fun hideFailureLayout() {
        loadingPage?.failureLayout?.visibility = View.GONE
    }

    private fun hideLoadingLayout() {
        loadingPage?.loadingLayout?.visibility = View.GONE
    }
}
