/*
 * Runs a mini-app's service layer inside a hidden WebView and feeds it the app's package scripts.
 * The service page is either a generated template or the app's own service.html. It passes through
 * ScriptInjector and is loaded with a file base URL, so relative script paths resolve. When the
 * page finishes, package scripts are added by asking the page to run window.injectHtml with script
 * tags; each request gets a UUID record, and the page answers through the "injectHtmlCallback"
 * bridge event. The subpackage manager keeps two states per script: marked as loaded when
 * scheduled, and completed when the page confirms. The two record maps hold callbacks until their
 * scripts complete.
 */
package com.syvonix.lib.applet.service

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.ValueCallback
import android.webkit.WebResourceResponse
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.debug.AppletDebugChecker
import com.syvonix.lib.applet.subpackage.SubpackageManager
import com.syvonix.lib.applet.devtools.remote.DebugManager
import com.syvonix.lib.applet.main.host.AppHost
import com.syvonix.lib.applet.modules.ext.toNonNullList
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.view.webview.FinWebView
import com.syvonix.lib.applet.rest.model.Package
import com.syvonix.lib.applet.cache.checker.AppletCacheChecker
import com.syvonix.lib.applet.utils.FileUtil
import com.syvonix.lib.applet.utils.FileUtils
import com.syvonix.lib.applet.utils.FinFileResourceUtil
import com.syvonix.lib.applet.utils.StorageUtil
import com.syvonix.lib.applet.webview.IWebView
import com.syvonix.lib.applet.webview.WebChromeClient
import com.syvonix.lib.applet.webview.WebViewClient
import java.io.File
import java.util.HashMap
import java.util.UUID
import org.json.JSONObject

/**
 * Serves as both the service's JS engine and the bridge target for page events, so injection
 * requests and their confirmations meet in this one object.
 */
internal class ServiceWebViewEngine(appService: AppServiceView) : AbsJSEngine(appService), EngineBridge {

    private val bridgeTag = "WebViewEngine"

    /**
     * Created on first use with the app's config and TBS setting, and kept GONE: it runs scripts
     * but is never shown. Any method that touches it, destroy included, creates it if it does not
     * exist yet.
     */
    private val serviceWebView: ServiceWebView by lazy {
        ServiceWebView(appService.context, getFinAppConfig(), getFinAppInfo().isDisableTbs).apply {
            visibility = View.GONE
        }
    }

    /**
     * A minimal empty page that loadServiceHtml writes to disk; everything the page runs comes
     * from ScriptInjector and from script tags injected later.
     */
    private val serviceHtmlContent: String by lazy {
        "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body></body></html>"
    }

    /**
     * Injections sent to the page that are still waiting for its injectHtmlCallback, keyed by the
     * UUID passed to window.injectHtml; an entry is removed once its callback fires.
     */
    private val injectHtmlRecords: HashMap<String, ServiceInjectPackageJSRecord> by lazy {
        hashMapOf<String, ServiceInjectPackageJSRecord>()
    }

    /**
     * Callers of loadPackageJs whose scripts were all scheduled by an earlier request but are not
     * yet confirmed; each waits here until every listed script is marked completed.
     */
    private val pendingInjectPackageJsRecords: HashMap<String, ServiceInjectPackageJSRecord> by lazy {
        hashMapOf<String, ServiceInjectPackageJSRecord>()
    }

    /**
     * Overwrites the service HTML file with the template on every call, reads it back, injects the
     * framework scripts and loads the result. The base URL is the file's directory plus a
     * separator, so src paths in the page resolve against that directory.
     */
    override fun loadServiceHtml() {
        // 上下文
        val context = getActivity()

        // service html
        var serviceHTMLFile = StorageUtil.getServiceHtmlFile(context, getFinAppInfo().finStoreConfig.storeName, getFinAppInfo().frameworkVersion)
        // Creates the directory and an empty file first so the write below has a file to open.
        if (!serviceHTMLFile.exists()) {
            if (!serviceHTMLFile.parentFile?.exists()!!) {
                serviceHTMLFile.parentFile?.mkdirs()
            }
            serviceHTMLFile.createNewFile()
        }

        val serviceHTMLPath = serviceHTMLFile.absolutePath
        // 写入 service.html
        writeTextToFile(serviceHTMLPath)

        // 加载 serviceHTMLContent
        val serviceFileContent =  injectJsToHtml(serviceHTMLFile.readText())
        // base url
        val baseUrl = FileUtil.getFileUrl(serviceHTMLFile.parentFile) + File.separator

        // 加载 service html
        serviceWebView.loadDataWithBaseURL(baseUrl, serviceFileContent, "text/html", "UTF-8", null)
    }

    /**
     * Prepares the WebView before any page is loaded: it connects remote debugging for
     * "remoteDebug" apps, wipes history, form data and cache, installs the JS bridge and both
     * clients, then attaches the view. loadServiceHtml or loadMiniAppServiceHtml is expected
     * afterwards, because the onPageFinished handler set here is what starts package loading.
     */
    override fun initWebView() {
        // For remote debugging, DebugManager is connected with the debug channel id and URL before
        // the view is configured.
        if (getFinAppInfo().appType == "remoteDebug") {
            val debugInfo = getFinAppInfo().debugInfo
            DebugManager.connect(getActivity(), getHost(), debugInfo.channelId, debugInfo.url)
        }

        serviceWebView.clearHistory()
        serviceWebView.clearFormData()
        serviceWebView.clearCache(true)

        val isRemoteDebug = getHost().finAppInfo.appType == "remoteDebug"
        // The title "webview:<viewId>" identifies this WebView while debugging; onReceivedTitle
        // below writes it back whenever a loaded page changes it.
        if (isRemoteDebug) {
            serviceWebView.executeJavaScript("document.title = '${getWebViewTitle()}'", null)
        }

        serviceWebView.setJSBridge(getHost(), serviceBridge)
        serviceWebView.webChromeClient = object : WebChromeClient() {

            // Only ERROR-level console output is logged; every level still goes on to the default
            // handling.
            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                val level = consoleMessage.messageLevel()
                if (level == ConsoleMessage.MessageLevel.ERROR) {
                    FLog.d(
                        bridgeTag,
                        "onConsoleMessage ${consoleMessage.lineNumber()}, $level, ${consoleMessage.message()}, ${consoleMessage.sourceId()}"
                    )
                }
                return super.onConsoleMessage(consoleMessage)
            }

            override fun onProgressChanged(view: IWebView, newProgress: Int) {
                FLog.d(bridgeTag, "onProgressChanged $newProgress")
            }

            override fun onReceivedTitle(view: IWebView, title: String?) {
                if (isRemoteDebug) {
                    val webViewTitle = getWebViewTitle()
                    if (title != webViewTitle) {
                        view.executeJavaScript("document.title = '$webViewTitle'", null)
                    }
                }
            }
        }
        serviceWebView.webViewClient = object : WebViewClient() {
            // Package scripts are loaded only when the subpackage manager already holds packages;
            // game apps never start loading from here.
            override fun onPageFinished(view: IWebView, url: String?) {
                if (isInjectReady() && !getFinAppInfo().isGame) {
                    loadPackages()
                }
            }

            // Resolution order: the FinFile resource helper first, then stream-loaded framework
            // files, then cached mini-app resources, and otherwise the default WebView handling.
            override fun shouldInterceptRequest(
                    webView: IWebView,
                    url: String?
            ): WebResourceResponse? {
                FLog.d(bridgeTag, "shouldInterceptRequest $url")
                val res = FinFileResourceUtil.getFinFileResource(getHost(), url)
                if (res != null) return res

                if (url != null) {
                    val frameworkDir = getAppConfig().getFrameworkDir(getActivity()).absolutePath
                    val miniAppDir = getAppConfig().getMiniAppSourcePath(getActivity())
                    val streamCacheEnable = FileUtils.isStreamLoadEnabled(getFinAppInfo(), getActivity())
                    // Framework files other than service.html come from the stream-load framework
                    // file only when that file exists and is non-empty; otherwise the request
                    // falls through to normal loading.
                    if (url.contains(frameworkDir) && !url.endsWith("service.html") && streamCacheEnable) {
                        val frameworkFile = getAppConfig().getStreamLoadFrameworkFile(getActivity())
                        return if (frameworkFile.exists() && frameworkFile.length() > 0) {
                            FileUtils.getStreamLoadResponse(getActivity(), url, getAppConfig())
                        } else {
                            super.shouldInterceptRequest(webView, url)
                        }
                    }
                    // With the applet cache enabled, mini-app files are read through FileUtils
                    // instead of being loaded straight from disk.
                    if (url.contains(miniAppDir) && AppletCacheChecker.isEnabled(getAppConfig().appId)) {
                        return FileUtils.getMiniAppResourceResponse(getHost(), url, getAppConfig())
                    }
                    super.shouldInterceptRequest(webView, url)
                }
                return super.shouldInterceptRequest(webView, url)
            }
        }
        // Added at MATCH_PARENT size but still GONE, so it takes no space on screen.
        getContainer().addView(serviceWebView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Loads the app's own service.html from its source directory instead of the generated
     * template. The file must exist, since readText throws otherwise; injection and the base URL
     * work as in loadServiceHtml.
     */
    override fun loadMiniAppServiceHtml() {
        //加载 本地 serviceHTMLContent
        val serviceHTMLFile = File(
                getAppConfig().getMiniAppSourcePath(getActivity()),
                "service.html"
        )

        // 加载 serviceHTMLContent
        val serviceFileContent =  injectJsToHtml(serviceHTMLFile.readText())

        // base url
        val baseUrl = FileUtil.getFileUrl(serviceHTMLFile.parentFile) + File.separator

        //加载 service html
        serviceWebView.loadDataWithBaseURL(baseUrl, serviceFileContent, "text/html", "UTF-8", null)
    }

    private fun writeTextToFile(path: String) {
        File(path).writeText(serviceHtmlContent)
    }

    /**
     * Sends the first batch of package scripts: the entry script, followed by each package's
     * script list. Any script already marked loaded is skipped. Scripts are marked before
     * injection, so a second call never schedules them again. The callback passed on is a no-op,
     * but completion is still recorded when the page answers.
     */
    override fun injectPackageJs(result: List<Package>) {
        // 小程序包地址
        val miniAppDir = getSubpackageManager().getMiniAppDir()

        // 加载小程序包相对路径
        val miniAppDirRelativePath = FileUtil.getFileUrl(miniAppDir)

        // 加载 js 列表
        val jsList = mutableListOf<String>()

        // js 代码字符串
        var jsListTextContent = ""

        // 是否开启分包懒加载
        // 是否开启按需加载
        val isLazyLoading = getFinAppInfo().isLazyLoading

        // In lazy mode common.app.js leads and each package's "lazyCodes" list is used; otherwise
        // pageframe.js leads and "links" is used.
        if (isLazyLoading) {
            if (!getSubpackageManager().isPackageJSLoaded("common.app.js")) {
                // 加载 common.app.js 文件
                getSubpackageManager().markPackageJSLoaded("common.app.js")
                jsList.add("common.app.js")

                jsListTextContent += buildString {
                    append("<script charset=\"utf-8\" src=\"$miniAppDirRelativePath/common.app.js\" type=\"text/javascript\"></script>")
                    append("\n")
                }
            }
        } else {
            if (!getSubpackageManager().isPackageJSLoaded("pageframe.js")) {
                // 加载 pageframe 文件
                getSubpackageManager().markPackageJSLoaded("pageframe.js")
                jsList.add("pageframe.js")

                jsListTextContent += buildString {
                    append("<script charset=\"utf-8\" src=\"$miniAppDirRelativePath/pageframe.js\" type=\"text/javascript\"></script>")
                    append("\n")
                }
            }
        }

        // With the applet cache on, package info comes from the encoded package file, decoded with
        // the bridge key; otherwise it comes from the plain info file. "appservice.app.js" is
        // replaced with that package's own app-service file name. A package whose info cannot be
        // read or parsed adds nothing and does not stop the others.
        val packagesJss = result.map {
            try {
                val pkgInfoJSON = if (AppletCacheChecker.isEnabled(getAppConfig().appId)) {
                    val key = SubpackageManager.BRIDGE_PACKAGE_KEY
                    val value = AppletCacheChecker.decode(
                        AppletCacheChecker.readBytes(
                            miniAppDir.absolutePath + File.separator + it.name + StorageUtil.PACKAGE_SUFFIX
                        ),
                        key
                    )
                    JSONObject(String(value))
                } else {
                    JSONObject(File(miniAppDir.toString() + "/" + SubpackageManager.getPackageInfoFileName(it)).readText())
                }
                val key = if (isLazyLoading) "lazyCodes" else "links"
                val value = pkgInfoJSON.optJSONArray(key)?.toNonNullList<String>()?.map { packageJS ->
                    if (packageJS == "appservice.app.js") SubpackageManager.getAppServiceFileName(it) else packageJS
                }
                FLog.d(bridgeTag, "loadPackageJs $key : $value")
                value ?: emptyList<String>()
            } catch (e: Exception) {
                e.printStackTrace()
                emptyList<String>()
            }
        }.flatten()
        // Example: pageframe.js is already loaded and the packages list [a.js, b.js], where a.js
        // was marked earlier. Only b.js is marked, added to jsList and given a script tag.
        for (packageJS in packagesJss) {
            if (!getSubpackageManager().isPackageJSLoaded(packageJS)) {
                // 加载 pkgInfo.links[index]
                getSubpackageManager().markPackageJSLoaded(packageJS)
                jsList.add(packageJS)

                jsListTextContent += buildString {
                    append("<script charset=\"utf-8\" src=\"$miniAppDirRelativePath/$packageJS\" type=\"text/javascript\"></script>")
                    append("\n")
                }
            }
        }

        FLog.d(bridgeTag, "injectPackageJss content: $jsListTextContent")

        // Nothing is sent and no record is created when every script was already scheduled.
        if (jsListTextContent.isNotBlank()) {
            val jsonParams = JSONObject()
                    .put("content", jsListTextContent)
                    .toString()
            val injectCallback = ValueCallback<String> { }
            val callbackId = createInjectHtmlRecord(jsList, injectCallback)
            val injectHTMLJS =
                    "javascript:window.injectHtml(document.head, $jsonParams, \"$callbackId\")"
            injectPackagesJs(jsList, injectHTMLJS, callback = injectCallback)
        }
    }

    /**
     * Loads the given packages' scripts on demand and calls valueCallback once they are in the
     * page. It returns null at once when the packages list no scripts or when all of them are
     * already completed. Otherwise only the scripts not yet scheduled are injected. The callback
     * then gets the callbackId from checkInjectHtmlRecords, or null from the fallback in
     * injectPackagesJs or, when earlier scheduled scripts are still in flight, from the pending map.
     */
    override fun loadPackageJs(packages: List<Package>, valueCallback: ValueCallback<String>) {
        val record = getSubpackageManager()
        val miniAppDir = record.getMiniAppDir()
        val miniAppDirRelativePath = FileUtil.getFileUrl(miniAppDir)
        val isLazyLoading = getFinAppInfo().isLazyLoading
        // 生成包名信息
        val packagesJss = packages.map {
            try {
                // With the cache on, the bridge key is the decode key for the encoded package
                // file; without it, this is the plain info file's name.
                val packageName = if (AppletCacheChecker.isEnabled(getAppConfig().appId)) {
                    SubpackageManager.BRIDGE_PACKAGE_KEY
                } else {
                    SubpackageManager.getPackageInfoFileName(it)
                }
                val pkgInfoText = if (AppletCacheChecker.isEnabled(getAppConfig().appId)) {
                    val value = AppletCacheChecker.decode(
                        AppletCacheChecker.readBytes(
                            miniAppDir.absolutePath + File.separator + it.name + StorageUtil.PACKAGE_SUFFIX
                        ),
                        packageName
                    )
                    String(value)
                } else {
                    File(miniAppDir.toString() + "/" + packageName).readText()
                }
                val pkgInfoJSON = JSONObject(pkgInfoText)
                val key = if (isLazyLoading) "lazyCodes" else "links"
                val value = pkgInfoJSON.optJSONArray(key)?.toNonNullList<String>()?.map { packageJS ->
                    if (packageJS == "appservice.app.js") SubpackageManager.getAppServiceFileName(it) else packageJS
                }
                FLog.d(bridgeTag, "loadPackageJs $key : $value")
                value ?: emptyList<String>()
            } catch (e: Exception) {
                e.printStackTrace()
                emptyList<String>()
            }
        }.flatten()
        FLog.d(bridgeTag, "loadPackageJs allPackageJss: $packagesJss")
        if (packagesJss.isEmpty()) {
            FLog.d(bridgeTag, "loadPackageJs allPackageJss is empty")
            valueCallback.onReceiveValue(null)
            return
        }

        // filter remove loaded packages
        val packageJsList = packagesJss.filter {
            !record.isPackageJSLoaded(it)
        }
        FLog.d(bridgeTag, "loadPackageJs packageJss: $packageJsList")
        // Example: the packages list [a.js, b.js], and an earlier call marked both. If both are
        // completed, the caller gets null now; if b.js is still being injected, the caller is
        // parked in the pending map. When some scripts are new, only those are marked and
        // injected, so two overlapping calls never inject the same file twice.
        if (packageJsList.isEmpty()) {
            FLog.d(bridgeTag, "loadPackageJs packageJss is empty")
            if (record.areCompletedPackageJSsLoaded(packagesJss)) {
                FLog.d(bridgeTag, "loadPackageJs all packages js is load completed")
                valueCallback.onReceiveValue(null)
            } else {
                // 已标记但尚未注入完成，等待注入回调后再通知
                createPendingInjectPackageJsRecord(packagesJss, valueCallback)
            }
            return
        } else {
            // mark packages loaded to avoid repeat load
            record.markPackageJSLoaded(packageJsList)
        }

        // 按需加载的 js
        val content = packageJsList.joinToString(separator = "\n") {
            "<script charset=\"utf-8\" src=\"$miniAppDirRelativePath/$it\" type=\"text/javascript\"></script>"
        }
        FLog.d(bridgeTag, "loadPackageJs content: $content")
        val jsonParams = JSONObject()
            .put("content", content)
            .toString()
        // The record ties the callbackId embedded in the call to these scripts. The caller's
        // callback goes on it directly, unless scripts scheduled earlier are still in flight; then
        // the caller waits in the pending map for all of its scripts.
        val earlierJsList = packagesJss - packageJsList
        val injectCallback = if (earlierJsList.isEmpty() || record.areCompletedPackageJSsLoaded(earlierJsList)) {
            valueCallback
        } else {
            createPendingInjectPackageJsRecord(packagesJss, valueCallback)
            ValueCallback<String> { }
        }
        val callbackId = createInjectHtmlRecord(packageJsList, injectCallback)
        val injectHTMLJS = "javascript:window.injectHtml(document.head, $jsonParams, \"$callbackId\")"
        injectPackagesJs(packageJsList, injectHTMLJS, injectCallback)
    }

    /**
     * Runs the injectHtml call and looks for a quoted callbackId in the script result. A result of
     * "abc", quotes included, yields abc and leaves completion to the bridge callback. If the
     * result is null or the quoted text is blank, the scripts are marked completed after 200 ms,
     * pending callers are rechecked and callback receives null. A result with no quote keeps the
     * whole string, which counts as non-blank.
     */
    private fun injectPackagesJs(packageJsList: List<String>, injectHtmlJs: String,
        callback: ValueCallback<String>) {
        FLog.d(bridgeTag, "injectPackagesJs $injectHtmlJs")
        serviceWebView.executeJavaScript(injectHtmlJs, object : ValueCallback<String> {
            override fun onReceiveValue(value: String?) {
                FLog.d(bridgeTag, "injectPackagesJs $injectHtmlJs, $value")

                var callbackId: String? = null
                if (value != null) {
                    callbackId = value.substringAfter("\"").substringBefore("\"")
                }
                if (callbackId == null || callbackId.isBlank()) {
                    // 未拿到 callbackId 时，延迟后直接标记注入完成并回调
                    serviceWebView.postDelayed({
                        getSubpackageManager().markPackageJSLoadCompleted(packageJsList)
                        checkPendingInjectPackageJsRecords()
                        callback.onReceiveValue(null)
                    }, 200)
                }
            }
        })
    }

    /**
     * The fresh UUID is used only as a map key; the page never sees it.
     */
    private fun createPendingInjectPackageJsRecord(packageJsList: List<String>,
        callback: ValueCallback<String>) {
        val callbackId = UUID.randomUUID().toString()
        val record = ServiceInjectPackageJSRecord(callbackId, packageJsList, callback)
        pendingInjectPackageJsRecords[callbackId] = record
        FLog.d(bridgeTag, "createPendingInjectPackageJsRecord: $record")
    }

    /**
     * Returns the UUID that is embedded in the window.injectHtml call and comes back in the page's
     * callback params.
     */
    private fun createInjectHtmlRecord(packageJsList: List<String>,
        callback: ValueCallback<String>): String {
        val callbackId = UUID.randomUUID().toString()
        val record = ServiceInjectPackageJSRecord(callbackId, packageJsList, callback)
        injectHtmlRecords[callbackId] = record
        FLog.d(bridgeTag, "createInjectHtmlRecord: $record")
        return callbackId
    }

    /**
     * Finishing one injection can complete scripts that other callers are waiting on, so the
     * pending map is rechecked after every page callback.
     */
    private fun onInjectHtmlCallback(paramsString: String?) {
        FLog.d(bridgeTag, "onInjectHtmlCallback $paramsString")
        checkInjectHtmlRecords(paramsString)
        // 查看是否有等待注入的 package 需要注入
        checkPendingInjectPackageJsRecords()
    }

    /**
     * Expects JSON params with a "callbackId"; blank or unparsable params, or an id with no
     * record, are ignored. For a matching record, its scripts are marked completed before its
     * callback receives the id, and then the record is dropped. A repeated callback for the same
     * id therefore does nothing.
     */
    private fun checkInjectHtmlRecords(paramsString: String?) {
        FLog.d(bridgeTag, "checkInjectHtmlRecords paramsString: $paramsString")
        if (paramsString == null || paramsString.isBlank()) return

        val paramsObj = try {
            JSONObject(paramsString)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        val callbackId = paramsObj?.optString("callbackId")
        if (callbackId == null || callbackId.isBlank()) return

        FLog.d(bridgeTag, "checkInjectHtmlRecords injectHtmlCallbacks: $injectHtmlRecords")
        val serviceInjectPackageJsRecord = injectHtmlRecords[callbackId]
        FLog.d(
            bridgeTag,
            "checkInjectHtmlRecords serviceInjectPackageJsRecord: $serviceInjectPackageJsRecord"
        )
        if (serviceInjectPackageJsRecord == null) return
        getSubpackageManager().markPackageJSLoadCompleted(serviceInjectPackageJsRecord.packageJSs)
        serviceInjectPackageJsRecord.valueCallback.onReceiveValue(callbackId)
        injectHtmlRecords.remove(callbackId)
    }

    /**
     * Fires every pending caller whose scripts are now all completed and removes it through the
     * iterator, which allows removal while iterating; callers still waiting stay in the map.
     */
    private fun checkPendingInjectPackageJsRecords() {
        FLog.d(bridgeTag, "checkPendingInjectPackageJsRecords start: $pendingInjectPackageJsRecords")
        if (pendingInjectPackageJsRecords.isNotEmpty()) {
            val it = pendingInjectPackageJsRecords.iterator()
            while (it.hasNext()) {
                val entity = it.next()
                val serviceInjectPackageJsRecord = entity.value
                if (getSubpackageManager().areCompletedPackageJSsLoaded(serviceInjectPackageJsRecord.packageJSs)) {
                    serviceInjectPackageJsRecord.valueCallback.onReceiveValue(null)
                    it.remove()
                }
            }
        }
        FLog.d(bridgeTag, "checkPendingInjectPackageJsRecords end: $pendingInjectPackageJsRecords")
    }

    /**
     * Only "injectHtmlCallback" is handled here; all other events go to the base engine.
     */
    override fun onBridgeCallback(eventName: String?, paramsString: String?, callbackId: String) {
        when (eventName) {
            "injectHtmlCallback" -> onInjectHtmlCallback(paramsString)
            else -> super.onBridgeCallback(eventName, paramsString, callbackId)
        }
    }

    override fun getBridgeTag() = bridgeTag

    override fun executeJavaScript(script: String, callback: ValueCallback<String>?) {
        serviceWebView.executeJavaScript(script, callback)
    }

    /**
     * Paths are relative to the mini-app source directory. With the applet cache on, the bytes
     * come from FileUtils and are decoded as UTF-8 by Kotlin's String constructor.
     */
    override fun readMiniAppFile(path: String): String {
        val minAppDir = getAppConfig().getMiniAppSourcePath(getActivity())
        return if (AppletCacheChecker.isEnabled(getAppConfig().appId)) {
            val value = FileUtils.readMiniAppFile(getHost(), path, minAppDir)
            String(value)
        } else {
            FileUtil.readContent(File(minAppDir, path))
        }
    }

    /**
     * Ready means the subpackage manager holds downloaded packages; onPageFinished uses this to
     * decide whether to call loadPackages.
     */
    private fun isInjectReady(): Boolean {
        // 已经下载好包了
        return getSubpackageManager().hasPackages()
    }

    override fun destroy() {
        serviceWebView.destroy()
    }

    /**
     * The same value that initWebView writes to document.title for remote debugging.
     */
    fun getWebViewTitle(): String {
        return "webview:" + serviceWebView.getViewId()
    }

    fun setTransparentBackground() {
        serviceWebView.setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * Adds framework scripts and startup data through ScriptInjector: the debug flag, start
     * params, splash background, user info and config. If anything throws, the error is logged and
     * the original content is returned unchanged.
     */
    private fun injectJsToHtml(content: String): String {
        try {
            val finAppInfo = getHost().finAppInfo
            val debugEnabled = AppletDebugChecker.isAppletDebugEnabled(getActivity(), getHost().finAppConfig, finAppInfo)

            val appletServerInfo = buildUserInfo(getHost())

            return injectIntoHtml(
                    context = getActivity(),
                    html = content,
                    useNativeLive = getFinAppConfig().uiConfig.isUseNativeLiveComponent,
                    tongcengSupport = null,
                    pageCountLimit = getFinAppConfig().pageCountLimit,
                    enableDebug = debugEnabled,
                    params = finAppInfo.startParams,
                    appConfig = getAppConfig(),
                    menuButtonRect = null,
                    extUserInfo = appletServerInfo
            )
        } catch (ex: Exception) {
            FLog.e(bridgeTag, "injectJSToHTML error", ex)
        }
        return content
    }

    companion object {
    }

    /**
     * Lint's ViewConstructor check is suppressed because this view lacks the standard XML
     * constructors; the engine creates it only in code.
     */
    @SuppressLint("ViewConstructor")
    class ServiceWebView(context: Context, finAppConfig: FinAppConfig, disableTbs: Boolean?)
        : FinWebView(context, finAppConfig, false, disableTbs) {
        override fun tag(): String {
            return "ServiceWebView"
        }
    }
}
