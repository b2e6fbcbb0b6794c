/*
 * Runs one mini-program worker script in its own WebView and relays messages between that script
 * and the app service. Construction builds an HTML page that loads the framework worker.js and
 * then the given source script, and loads it with a base URL at the mini-program source directory.
 * Messages from the worker arrive through the "Worker" JS bridge as postWorkerMessage, are stamped
 * with workerId and are forwarded to the app service as onWorkerMessage. Messages into the worker
 * go through postMessage, which queues them in pendingTasks until onPageFinished sets pageReady
 * and drains the queue in order.
 */
package com.syvonix.lib.applet.api.worker

import android.content.Context
import android.webkit.WebResourceResponse
import com.syvonix.lib.applet.cache.checker.AppletCacheChecker
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.jsbridge.BaseJsBridge
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.page.view.webview.FinWebView
import com.syvonix.lib.applet.utils.FileUtils
import com.syvonix.lib.applet.utils.FileUtils3
import com.syvonix.lib.applet.webview.IWebView
import com.syvonix.lib.applet.webview.WebViewClient
import org.json.JSONObject
import java.io.File

internal class WorkerPage(
    private val host: Host,
    private val workerId: Long,
    source: String,
    val listener: WorkerReadyListener
) {

    private val activity = host.activity

    /**
     * Though lazy, it is first touched by setupWebView during init, so the WebView is in practice
     * created at construction time.
     */
    private val webView by lazy {
        WorkerWebView(activity, host.finAppConfig, host.finAppInfo.isDisableTbs)
    }

    /**
     * Holds deliveries made before the page finished loading; they run first-in first-out in
     * onPageFinished.
     */
    private val pendingTasks: MutableList<Runnable> by lazy {
        mutableListOf<Runnable>()
    }

    /**
     * Set only in onPageFinished and never reset, so once true every postMessage delivers
     * immediately.
     */
    private var pageReady = false

    private val bridge = object : BaseJsBridge() {
        override fun invokeSync(service: String?, webviewIds: String?): String? {
            // The JSON payload arrives in the webviewIds argument; only a non-null payload for
            // postWorkerMessage is forwarded, and the synchronous call always returns null to
            // JavaScript.
            if (webviewIds != null && service == "postWorkerMessage") {
                val json = JSONObject(webviewIds)
                json.put("workerId", workerId)
                host.sendEvent("onWorkerMessage", json.toString())
            }

            return null
        }

        override fun getBridgeTag(): String {
            return "Worker"
        }
    }

    init {
        // Scripts load in document order, framework worker.js first and then the script named by
        // source, both resolved relative to the base URL passed to loadDataWithBaseURL.
        val html = """
            <!DOCTYPE html>
            <html>
            <head>
              <meta name="content-type" content="text/html; charset=utf-8">
              <meta http-equiv="Content-Type" content="text/html; charset=utf-8" />
              <meta id="viewport" name="viewport" content="width=device-width,user-scalable=no,initial-scale=1,maximum-scale=1,minimum-scale=1,viewport-fit=cover">
              <script charset="utf-8" src="../../../framework/script/worker.js" type="text/javascript"></script>
              <script charset="utf-8" src="$source" type="text/javascript"></script>
            </head>
            <body>
                Worker
            </body>
            </html>
        """

        // Must run before loading, so that the client and bridge are attached before
        // onPageFinished or any resource request can occur.
        setupWebView()
        // The base is the file URL of the source directory plus a trailing separator, so relative
        // src paths in the HTML resolve inside that directory.
        val basePath = FileUtils3.toFileUrl(host.appConfig.getMiniAppSourcePath(activity)) + File.separator
        webView.loadDataWithBaseURL(basePath, html, "text/html", "UTF-8", null)
    }

    private fun setupWebView() {
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(webView: IWebView, url: String?) {
                super.onPageFinished(webView, url)
                listener.onReady()
                // onReady runs before pageReady flips, so a postMessage made from inside onReady
                // is queued and then still delivered by the loop below.
                pageReady = true
                while (pendingTasks.isNotEmpty()) {
                    // removeAt(0) preserves arrival order, and the loop re-checks emptiness, so
                    // tasks added during draining also run.
                    pendingTasks.removeAt(0).run()
                }
            }

            override fun shouldInterceptRequest(view: IWebView, url: String?): WebResourceResponse? {
                val miniAppSourcePath = host.appConfig.getMiniAppSourcePath(activity)
                url?.let {
                    val frameworkDir = host.appConfig.getFrameworkDir(activity)
                    val frameworkDirPath = frameworkDir.absolutePath
                    val isAvailableZip = FileUtils.isStreamLoadEnabled(host.finAppInfo, activity)
                    // Framework requests other than service.html are served from the stream-load
                    // framework file when stream loading is enabled and that file exists and is
                    // non-empty; otherwise they get default handling.
                    if (it.contains(frameworkDirPath) && !it.endsWith("service.html") && isAvailableZip) {
                        val streamLoadFrameworkFile = host.appConfig.getStreamLoadFrameworkFile(activity)
                        return if (streamLoadFrameworkFile.exists() && streamLoadFrameworkFile.length() > 0 ) {
                            FileUtils.loadStreamFramework(activity, it, host.appConfig)
                        } else {
                            super.shouldInterceptRequest(view, url)
                        }
                    } else if (it.contains(miniAppSourcePath) && AppletCacheChecker.isEnabled(host.appConfig.appId)) {
                        return FileUtils.loadSourceFile(host, it, host.appConfig)
                    }

                    super.shouldInterceptRequest(view, url)
                }
                // A null or unmatched URL ends here with default handling.
                return super.shouldInterceptRequest(view, url)
            }
        }
        webView.setJSBridge(host, bridge)
    }

    fun postMessage(json: JSONObject) {
        // Removes workerId before delivery, reversing the stamping the bridge applies to outgoing
        // messages.
        val action = { message: JSONObject ->
            message.remove("workerId")
            executeWorkerEvent("onWorkerMessage", message)
        }
        if (pageReady) {
            action(json)
        } else {
            // Messages sent before the page has loaded are delivered in onPageFinished
            pendingTasks.add(Runnable {
                action(json)
            })
        }
    }

    private fun executeWorkerEvent(eventName: String, params: JSONObject) {
        // params is embedded through its toString as a JavaScript object literal, while eventName
        // is inserted inside single quotes.
        webView.executeJavaScript("javascript:window.WorkerBridge.subscribeHandler('$eventName', $params)", null)
    }

    /**
     * Passes false as FinWebView's third argument and reports "WorkerWebView" from tag().
     */
    class WorkerWebView(
        context: Context,
        finAppConfig: FinAppConfig,
        disableTbs: Boolean?
    ): FinWebView(context, finAppConfig, false, disableTbs) {
        override fun tag(): String {
            return "WorkerWebView"
        }
    }

    internal interface WorkerReadyListener {
        fun onReady()
    }
}
