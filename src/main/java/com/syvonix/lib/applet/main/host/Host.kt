/*
 * The applet host: everything one running applet hangs off. It owns the applet's views (host
 * view, container, loading page), its runtime context (FinContext), its configuration (the host
 * app's FinAppConfig and the applet's own AppConfig), the components that drive loading
 * (HostComponents with its state manager), the page container and the service (JS engine) view.
 * Calls into the main process go through the IPC channel HostBase binds; API events from the
 * applet are queued through the EventQueueManager so navigation happens one at a time.
 */
package com.syvonix.lib.applet.main.host

import com.syvonix.lib.applet.utils.ThreadUtils
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Process
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.client.FinStoreConfig
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.db.entity.DomainCrt
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.ipc.AppLaunchInfo
import com.syvonix.lib.applet.ipc.AppletIpcChannel
import com.syvonix.lib.applet.main.AppContainer
import com.syvonix.lib.applet.main.FinAppEnv
import com.syvonix.lib.applet.main.FinContext
import com.syvonix.lib.applet.main.event2.EventQueueManager
import com.syvonix.lib.applet.main.event2.FinAppletApiEvent
import com.syvonix.lib.applet.main.lifecycle.AppletLoadController
import com.syvonix.lib.applet.main.lifecycle.HostComponents
import com.syvonix.lib.applet.appmanager.AppSyncManager
import com.syvonix.lib.applet.model.Error
import com.syvonix.lib.applet.modules.appletloadinglayout.IFinAppletLoadingPage
import com.syvonix.lib.applet.modules.callback.FinSimpleCallback
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.service.AppServiceView
import com.syvonix.lib.applet.service.IJSEngine
import com.syvonix.lib.applet.utils.NetworkChangeReceiver
import org.json.JSONObject

abstract class Host(
    activity: FragmentActivity,
    finAppInfo: FinAppInfo,
    isFirstLaunch: Boolean,
    isRestart: Boolean,
    pages: List<String>?,
    error: Error?
) : HostBase(activity, finAppInfo, isFirstLaunch, isRestart, pages, error) {

    /** Told when the applet's own configuration (app.json) has been read. */
    interface HostCallback {
        fun onAppConfigLoaded(appConfig: AppConfig)
    }

    /** The first flag the host was created with (a component's first launch). */
    val isFirstLaunch: Boolean = isFirstLaunch

    /** The second flag the host was created with (a component's restart). */
    val isRestart: Boolean = isRestart

    /** Page paths given when the host was created (a component's pages), or null. */
    val pages: List<String>? = pages

    /** The app info the host was launched with; finAppInfo may be replaced later. */
    val launchAppInfo: FinAppInfo = finAppInfo

    override val finAppConfig: FinAppConfig
        get() = FinAppEnv.finAppConfig

    override val appConfig: AppConfig by lazy {
        AppConfig(this.finAppInfo.appId, this.finAppInfo.finStoreConfig.storeName, this.finAppInfo.frameworkVersion)
    }

    override val finContext: FinContext by lazy { FinContext(this) }

    /** The components that drive loading: state manager, applet store, service and API manager. */
    @get:JvmName("appletHostValue")
    val appletHost: HostComponents by lazy { HostComponents(this) }

    private val eventQueue = EventQueueManager()

    /** The page container, once the service has created it. */
    @get:JvmName("appContainerValue")
    var appContainer: AppContainer? = null

    /** The view the whole applet is drawn in. */
    val hostView: FrameLayout by lazy { HostContainer(activity, this).apply { id = R.id.hostContainer } }

    /** The root view of a host: views inside it find their host through it (findHostFromParent). */
    /** A page the host opened (its route history, see HistoryStackFactory): path and query. */
    data class HistoryEntry(val path: String, val query: String? = null)

    class HostContainer(context: android.content.Context, val host: Host) : FrameLayout(context)

    /** Holds the page container and the loading page (index 1). */
    @get:JvmName("rootContainerValue")
    val rootContainer: FrameLayout by lazy {
        FrameLayout(activity).also {
            hostView.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    /** A view floating over the applet (the float-window controls), if any. */
    var floatingView: View? = null

    private var watermarkView: View? = null

    @get:JvmName("loadingPageValue")
    var loadingPage: IFinAppletLoadingPage? = null
        private set

    private var onLoadingPageSet: ((IFinAppletLoadingPage) -> Unit)? = null

    /** True once the applet can be loaded (see setApplet). */
    var isAppletReady = false
        private set

    private var processKilled = false
    private var sessionId: String? = null
    private val appConfigCallbacks = mutableListOf<HostCallback>()
    private var appConfigLoaded = false

    @get:JvmName("networkChangeReceiverValue")
    private val networkChangeReceiver by lazy { NetworkChangeReceiver() }

    /**
     * Receives what other processes send to this applet's service bridge
     * ("ACTION_SEND_TO_SERVICE_JS_BRIDGE" with "event" and "params").
     */
    @get:JvmName("jsBridgeReceiverValue")
    private val jsBridgeReceiver: BroadcastReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.action == "ACTION_SEND_TO_SERVICE_JS_BRIDGE" &&
                    (intent.getStringExtra("appId") == null || intent.getStringExtra("appId") == appId)
                ) {
                    sendToServiceJSBridge(intent.getStringExtra("event"), intent.getStringExtra("params"))
                }
            }
        }
    }

    private val startupMonitor = StartupMonitor()

    // ---- context and configuration ----

    @JvmName("finContextOf")
    fun getFinContext(): FinContext = finContext

    fun appServices(): FinContext = finContext

    fun appletContext(): FinContext = finContext

    fun getManagerHolder(): FinContext = finContext

    fun getHostContext(): FinContext = finContext

    fun runtime(): FinContext = finContext

    fun getAppRuntime(): FinContext = finContext

    fun getAppletRuntime(): FinContext = finContext

    val appletRuntime: FinContext
        @JvmName("appletRuntimeValue") get() = finContext

    val appContext: FinContext
        @JvmName("appContextValue") get() = finContext

    val finStoreConfig: FinStoreConfig
        @JvmName("finStoreConfigValue") get() = finAppInfo.finStoreConfig

    fun getFinStoreConfig(): FinStoreConfig = finAppInfo.finStoreConfig

    fun getFinstoreConfig(): FinStoreConfig = finAppInfo.finStoreConfig

    fun getServerConfig(): FinStoreConfig = finAppInfo.finStoreConfig

    fun serverConfig(): FinStoreConfig = finAppInfo.finStoreConfig

    val config: FinStoreConfig
        @JvmName("configValue") get() = finAppInfo.finStoreConfig

    fun getCurrentAppInfo(): FinAppInfo = finAppInfo

    fun getAppletHost(): HostComponents = appletHost

    fun getHostComponents(): HostComponents = appletHost

    fun getLaunchController(): AppletLoadController = appletHost.loadController

    fun getAppContainer(): AppContainer? = appContainer

    /** The container as the loading states see it: told about hot launches and visibility. */
    val lifecycleListener: AppContainer?
        get() = appContainer

    /** Applets run in their own activity, not in a shared global host. */
    fun isGlobal(): Boolean = false

    /** Whether this applet is shown inside another app's view (a component). */
    fun isHosted(): Boolean = isComponent

    /** Identifies this launch of the applet to the main process. */
    fun getLaunchKey(): String = "${finAppInfo.appId}:${Process.myPid()}:${activity.taskId}"

    fun getOrientation(): Int = activity.resources.configuration.orientation

    fun startupMonitor(): StartupMonitor = startupMonitor

    fun appletMonitor(): StartupMonitor = startupMonitor

    // ---- views ----

    fun getRootContainer(): ViewGroup = rootContainer

    /** Where the page container and the loading page are laid out. */
    fun getContainerLayout(): ViewGroup = rootContainer

    fun contentLayout(): ViewGroup = rootContainer

    /** The layout the applet draws into (same as contentLayout()). */
    fun getContentLayout(): ViewGroup = rootContainer

    /** The applet screen's current orientation (Configuration.ORIENTATION_*). */
    fun getScreenOrientation(): Int = activity.resources.configuration.orientation

    fun rootLayout(): ViewGroup = rootContainer

    /** The loading page's view, once a loading page is set. */
    fun loadingView(): View? = loadingPage as? View

    fun getLoadingPage(): IFinAppletLoadingPage? = loadingPage

    fun setLoadingPage(page: IFinAppletLoadingPage) {
        loadingPage = page
        onLoadingPageSet?.invoke(page)
    }

    fun getWatermarkView(): View? = watermarkView

    fun setWatermarkView(view: View?) {
        watermarkView = view
    }

    fun isHostVisible(): Boolean = hostView.isShown

    /** Brings the loading page back, as when the applet is loaded again. */
    fun resetLoading() {
        loadingPage?.let { (it as? View)?.visibility = View.VISIBLE }
    }

    /** Shows the title and avatar of finAppInfo on the loading page. */
    fun refreshAppletInfo() {
        loadingPage?.refreshAppletInfo(finAppInfo.appTitle, finAppInfo.appAvatar)
    }

    /** Applies the night mode of the given ui mode to the applet's pages. */
    fun applyUiMode(uiMode: Int) {
        val night = (uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        sendToServiceJSBridge("onThemeChange", JSONObject().put("theme", if (night) "dark" else "light").toString())
    }

    // ---- pages ----

    @get:JvmName("currentPageValue")
    internal val currentPage: com.syvonix.lib.applet.page.BasePageView?
        get() = appContainer?.getCurrentPage()

    internal fun currentPage(): com.syvonix.lib.applet.page.BasePageView? = appContainer?.getCurrentPage()

    internal fun getCurrentPage(): com.syvonix.lib.applet.page.BasePageView? = appContainer?.getCurrentPage()

    internal fun getPage(): com.syvonix.lib.applet.page.BasePageView? = appContainer?.getCurrentPage()

    internal fun findCurrentPage(): com.syvonix.lib.applet.page.BasePageView? = appContainer?.getCurrentPage()

    @get:JvmName("keyboardManagerValue")
    private val keyboardManager by lazy { KeyboardManager(activity) }

    /** The applet screen's keyboards (see KeyboardManager). */
    fun getKeyboardManager(): KeyboardManager = keyboardManager

    internal val pageView: com.syvonix.lib.applet.page.BasePageView?
        get() = appContainer?.getCurrentPage()

    fun getPageManager(): AppContainer? = appContainer

    /**
     * An event the applet's service published for its pages (ServiceJSBridge.publish): viewIds is
     * a JSON array (or comma list) of page web view ids; empty means every page.
     */
    fun publishToPages(event: String?, params: String?, viewIds: String?) {
        if (event.isNullOrEmpty()) return
        val ids = viewIds.orEmpty().trim().removePrefix("[").removeSuffix("]")
            .split(',').mapNotNull { it.trim().trim('"').toIntOrNull() }.toIntArray()
        ThreadUtils.runOnUiThread { appContainer?.publishToPages(event, params ?: "{}", ids) }
    }

    val pageManager: AppContainer?
        @JvmName("pageManagerValue") get() = appContainer

    /** Runs block with the page core of the page whose web view has this id, if there is one. */
    internal fun runForWebViewId(webViewId: Int, block: (PageCore) -> Unit) {
        appContainer?.findPageCore(webViewId)?.let(block)
    }

    internal fun withWebPage(webViewId: Int, block: com.syvonix.lib.applet.page.BasePageView.() -> Unit) {
        appContainer?.getPage(webViewId)?.let(block)
    }

    fun canNavigateBack(): Boolean = appContainer?.canNavigateBack() ?: false

    fun navigateBack() {
        appContainer?.navigateBack()
    }

    /** The page handler of the current page (the more-menu and fullscreen handling), if any. */
    fun getPageHandler(): Any? = appContainer?.getCurrentPage()

    // ---- service (JS engine) ----

    /** The service view running the applet's logic layer, once created. */
    var appService: AppServiceView? = null

    fun serviceManager(): AppServiceView? = appService

    fun getJSEngine(): IJSEngine? = appService?.jsEngine

    val jsEngine: IJSEngine?
        @JvmName("jsEngineValue") get() = appService?.jsEngine

    override fun sendToServiceJSBridge(event: String?, params: String?, viewId: Int?, valueCallback: ValueCallback<String>?) {
        val service = appService
        if (service == null) {
            FLog.w(TAG, "sendToServiceJSBridge($event) before the service exists")
            valueCallback?.onReceiveValue(null)
            return
        }
        val script = "javascript:ServiceJSBridge.subscribeHandler(${JSONObject.quote(event ?: "")},${params ?: "{}"},${viewId ?: 0})"
        service.executeJavaScript(script, valueCallback)
    }

    /** Sends an API call (navigateTo, reLaunch...) to the service, which answers the callback. */
    fun sendToServiceApi(api: String, params: String, callback: ICallback) {
        sendToServiceJSBridge(api, params, 0, ValueCallback { result ->
            if (result == null) callback.onFail() else callback.onSuccess(JSONObject().put("errMsg", "$api:ok"))
        })
    }

    /** Calls a method of the host app on behalf of the page (for example setNavigationBarTitle). */
    fun invokeHostMethod(method: String, params: String, sync: Boolean, callback: ICallback) {
        sendToServiceApi(method, params, callback)
    }

    /** Sends a named event with its data (built by dataBuilder) to the service. */
    fun sendEvent(event: String, dataBuilder: () -> String?) {
        sendToServiceJSBridge(event, dataBuilder())
    }

    fun sendEvent(event: String, params: String?) {
        sendToServiceJSBridge(event, params)
    }

    override fun evaluateJavascript(callback: ValueCallback<String>?) {
        val service = appService
        if (service == null) {
            callback?.onReceiveValue(null)
        } else {
            service.executeJavaScript("javascript:void(0)", callback)
        }
    }

    override fun requestData(name: String, callback: FinSimpleCallback<String>) {
        val service = appService
        if (service == null) {
            callback.onError(-1, "service not ready")
            return
        }
        service.executeJavaScript(name, ValueCallback { value -> callback.onSuccess(value ?: "") })
    }

    override fun invokeWebViewMethod(webViewId: String?, method: String?, viewId: Int, callback: ValueCallback<String>?) {
        val pageCore = appContainer?.findPageCore(viewId)
        if (pageCore == null || method == null) {
            callback?.onReceiveValue(null)
            return
        }
        pageCore.evaluateJavascript(method, callback)
    }

    override fun sendEventToApp(eventId: String, data: String) {
        sendToServiceJSBridge(eventId, data)
    }

    override fun onAppResult(apiCallbackId: String, result: String?) {
        sendToServiceJSBridge("onAppResult", JSONObject().put("callbackId", apiCallbackId).put("result", result).toString())
    }

    // ---- API events ----

    /** Queues an API event; afterDispatch learns whether it was dropped. */
    fun dispatchApiEvent(event: FinAppletApiEvent, afterDispatch: ((Boolean) -> Unit)?) {
        eventQueue.dispatchEvent(event, afterDispatch)
    }

    fun addEvent(event: FinAppletApiEvent, afterDispatch: ((Boolean) -> Unit)?) {
        eventQueue.dispatchEvent(event, afterDispatch)
    }

    /** Ends the running API event with this key so the next one can run. */
    fun completeEvent(eventKey: String) {
        eventQueue.cancelEvent(eventKey)
    }

    // ---- main process (IPC) ----

    fun invokeMainProcessApi(name: String, api: AppletIpcChannel.() -> Any?) = invokeAidlServerApi(name, api)

    fun invokeMainProcess(name: String, api: (AppletIpcChannel) -> Any?) = invokeAidlServerApi(name) { api(this) }

    fun invokeIpc(name: String, api: AppletIpcChannel.() -> Any?) = invokeAidlServerApi(name, api)

    fun invokeIpcApi(name: String, api: AppletIpcChannel.() -> Any?) = invokeAidlServerApi(name, api)

    fun callMainProcess(name: String, api: AppletIpcChannel.() -> Any?) = invokeAidlServerApi(name, api)

    fun withIpcChannel(name: String, api: AppletIpcChannel.() -> Any?) = invokeAidlServerApi(name, api)

    override fun onAidlConnected() {
        FLog.d(TAG, "onAidlConnected $appId")
    }

    override fun onServerDied() {
        FLog.w(TAG, "main process died, applet $appId")
    }

    override fun detachProcess(finAppProcess: AppLaunchInfo) {
        setDetached(true)
    }

    /** Runs invoker only for calls meant for this applet's process. */
    override fun dispatchToProcess(finAppProcess: AppLaunchInfo, invoker: () -> Unit) {
        if (finAppProcess.appId == appId) {
            invoker()
        }
    }

    override fun moveTaskToFront() {
        val activityManager = activity.getSystemService(Context.ACTIVITY_SERVICE) as android.app.ActivityManager
        activityManager.moveTaskToFront(activity.taskId, 0)
    }

    fun getNetworkChangeReceiver(): NetworkChangeReceiver = networkChangeReceiver

    fun getJsBridgeReceiver(): BroadcastReceiver = jsBridgeReceiver

    fun setProcessKilled(killed: Boolean) {
        processKilled = killed
    }

    fun isProcessKilled(): Boolean = processKilled

    /** Ends the applet's process (the applet runs in its own process). */
    fun killProcess() {
        activity.finish()
        if (FinAppEnv.isAppletProcess()) {
            Process.killProcess(Process.myPid())
        }
    }

    /** Takes over the main process's new session: the applet starts again under it. */
    fun switchSession(sessionId: String?) {
        this.sessionId = sessionId
        restartApplet(sessionId, null, null)
    }

    fun updateDomainCrts(appId: String, domainCrts: List<DomainCrt>?) {
        if (appId == this.appId) {
            finContext.setDomainCrts(domainCrts)
        }
    }

    /** Tells the state manager that an observer changed the runtime's state. */
    fun notifyStateChanged() {
        FLog.d(TAG, "state changed: openTime=${finContext.appOpenTime} background=${finContext.isRunningBackgroundTasks}")
    }

    // ---- loading ----

    /**
     * Loads the applet described by finAppInfo (stores it as the current info first). The info
     * stage (the stored applet with its framework) starts it; the download stage of a whole
     * package starts it itself once the package is in (startApplet), so here it only keeps the
     * info; any other load stage goes back to the entry, which finds the applet stored.
     */
    fun launch(finAppInfo: FinAppInfo) {
        this.finAppInfo = finAppInfo
        val state = appletHost.stateManager.getCurrentState()
        if (state is com.syvonix.lib.applet.main.launch.AppletInfoStage) {
            startApplet(finAppInfo)
        } else if (state !is com.syvonix.lib.applet.main.download.NormalDownloadState || !finAppInfo.packages.isNullOrEmpty()) {
            appletHost.loadController.loadFromEntry()
        }
    }

    /**
     * Unpacks the applet's package where it changed (AppSyncManager answers on the UI thread) into
     * the source folder of the framework version the host runs, then starts it.
     */
    fun startApplet(finAppInfo: FinAppInfo) {
        this.finAppInfo = finAppInfo
        if (finAppInfo.frameworkVersion == null) finAppInfo.frameworkVersion = appConfig.frameworkVersion
        AppSyncManager().syncApplet(this, object : FinSimpleCallback<Any>() {
            override fun onSuccess(result: Any?) = appletHost.stateManager.startLaunch()

            override fun onError(code: Int, message: String?) =
                appletHost.stateManager.enterFailure(Error(code, "", message.orEmpty()), true)
        })
    }

    fun startApp(finAppInfo: FinAppInfo) = startApplet(finAppInfo)

    /** The applet has started: its service gets the show event. */
    fun onAppletStart() {
        appletHost.onFinAppletEvent("on_applet_start")
    }

    fun transitionToSuccessState() {
        appletHost.stateManager.enterSuccess("cold_start", appConfig.rootPath)
    }

    private val vConsoleManagerLazy = lazy { com.syvonix.lib.applet.page.view.vconsole.VConsoleManager(this) }

    /** The applet's debug console (vConsole), built on first use. */
    fun getVConsoleManager(): com.syvonix.lib.applet.page.view.vconsole.VConsoleManager = vConsoleManagerLazy.value

    /** A screen this applet's APIs started returned its result: the API modules get it. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        appletHost.onActivityResult(requestCode, resultCode, data, null)
    }

    /** Tries the failed load again with the same app info. */
    fun retry() {
        appletHost.loadController.retryNormalLoad()
    }

    fun relaunch() {
        appletHost.loadController.reloadNormalApplet()
    }

    fun onPageError(path: String?) {
        FLog.e(TAG, "page error: $path")
    }

    fun setApplet(canLoad: Boolean) {
        isAppletReady = canLoad
    }

    /** Registers callback for the applet's AppConfig; it runs at once if the config is loaded. */
    fun requestAppConfig(callback: HostCallback) {
        if (appConfigLoaded) {
            callback.onAppConfigLoaded(appConfig)
        } else {
            appConfigCallbacks.add(callback)
        }
    }

    /** The applet's AppConfig was read: the waiting callbacks run. */
    fun onAppConfigLoaded() {
        appConfigLoaded = true
        val callbacks = appConfigCallbacks.toList()
        appConfigCallbacks.clear()
        callbacks.forEach { it.onAppConfigLoaded(appConfig) }
    }

    /** Adds the host view to the screen and starts loading. */
    open fun show() {
        startBinding()
        hostView.visibility = View.VISIBLE
    }

    /** Replaces the app info (a new start in the same host). */
    fun applyInfo(info: FinAppInfo) {
        finAppInfo = info
    }

    /**
     * The app info in json with its start page replaced: pagePath and query become the start
     * parameters. Null when json is not an app info.
     */
    fun buildInfo(json: String?, pagePath: String?, query: String?): FinAppInfo? {
        return try {
            val info = gSon.fromJson(json, FinAppInfo::class.java) ?: return null
            info.startParams = FinAppInfo.StartParams(pagePath, query, info.startParams?.scene, info.startParams?.referrerInfo)
            info
        } catch (e: Exception) {
            FLog.e(TAG, "buildInfo", e)
            null
        }
    }

    fun buildFinAppInfo(json: String?, pagePath: String?, query: String?): FinAppInfo? = buildInfo(json, pagePath, query)

    /** Closes the applet: its components are released and the host view is emptied. */
    fun closeHost() {
        appletHost.onFinAppletEvent("on_applet_close")
        release()
    }

    /** Frees what the host holds: the service, the pages and the loading page. */
    open fun release() {
        appService?.let { (it.parent as? ViewGroup)?.removeView(it) }
        appService = null
        appContainer = null
        rootContainer.removeAllViews()
    }

    /** Releases the host for good (the activity is going away). */
    fun recycle() {
        release()
        hostView.removeAllViews()
    }

    /** Starts the applet again, at pagePath with query when given. */
    open fun restartApplet(path: String?, page: String?, query: String?) {
        FLog.d(TAG, "restartApplet $path $page $query")
    }

    override fun closeApplet(includeCurrent: Boolean) {
        closeHost()
    }

    override fun capturePicture(full: Boolean, callback: (Bitmap?) -> Unit) {
        val view: View = if (full) hostView else (appContainer?.getCurrentPage() ?: hostView)
        if (view.width <= 0 || view.height <= 0) {
            callback(null)
            return
        }
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(android.graphics.Canvas(bitmap))
        callback(bitmap)
    }

    override fun onDestroy() {
        super.onDestroy()
        release()
    }

    override fun onResume() {
        appletHost.onResume()
    }

    override fun onPause() {
        appletHost.onPause()
    }

    /** Host-app classes registered for native views (key: the component name). */
    fun nativeViewClassNames(): Map<String, String>? = getNativeViewClassMap()

    fun getNativeViewClassMap(): Map<String, String>? = FinAppEnv.nativeViewClassNames

    /** Native views the host app registered by type (same registry as getNativeViewClassMap()). */
    fun getCustomNativeViews(): Map<String, String>? = FinAppEnv.nativeViewClassNames

    fun getComponentClassNames(): Map<String, String>? = FinAppEnv.nativeViewClassNames

    companion object {
        private const val TAG = "Host"
    }
}
