/*
 * The working parts of one applet host: its load state machine, the controller that decides how
 * to load (cached or downloaded), the applet store, the service view running the logic layer and
 * the API manager. It forwards the activity's lifecycle to the API modules and the service, shows
 * the loading page's states and the load's errors, and reports applet events.
 */
package com.syvonix.lib.applet.main.lifecycle

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.api.ApiManager
import com.syvonix.lib.applet.appmanager.AppletDownloader
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.client.FinAppProcessClient
import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.event.AppletEventCallback
import com.syvonix.lib.applet.main.event.AppletEventReporter
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.main.state.FinAppletStateManager
import com.syvonix.lib.applet.model.Error
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.service.AppServiceView
import org.json.JSONObject

/**
 * Serves as the AppletHost of one Host, building its parts on first use: the load state machine,
 * the load controller, the applet downloader, the API manager and the service view. Activity
 * lifecycle calls go to the API manager, and once onCreate has run, resume and pause also send
 * foreground and background events to the service's JS bridge. The loading page's states, failure
 * layout and error dialogs are changed on the UI thread. Applet events go to the event reporter,
 * and start and close events also go to the client's lifecycle observer.
 */
class HostComponents(private val host: Host) : AppletHost {

    /**
     * The JVM getter is renamed because its default name would clash with the explicit
     * getStateManager() below.
     */
    @get:JvmName("stateManagerValue")
    val stateManager: FinAppletStateManager by lazy { FinAppletStateManager(host) }

    private val eventReporter by lazy { AppletEventReporter() }

    /**
     * Drops uuidEnabled and extra and stamps each event with the current time; the load controller
     * gets this callback, so its events reach the same reporter.
     */
    private val eventCallback = object : AppletEventCallback {
        override fun onEvent(event: String, uuidEnabled: Boolean, extra: Map<String, Any>?) {
            eventReporter.reportEvent(host.appId, event, System.currentTimeMillis())
        }
    }

    val loadController: AppletLoadController by lazy { AppletLoadController(host.activity, host, eventCallback) }

    /**
     * The renamed getter keeps the property from colliding with the getAppletStore() override.
     */
    @get:JvmName("appletStoreValue")
    private val appletStore: AppletDownloader by lazy {
        AppletDownloader(host.activity.application, host.finAppConfig, host.finAppInfo.finStoreConfig)
    }

    @get:JvmName("apiManagerValue")
    private val apiManager: ApiManager by lazy { ApiManager(host) }


    /**
     * The first read also stores the view in host.appService, so host.appService stays unset until
     * getServiceManager() or serviceManager is first read.
     */
    private val serviceView: AppServiceView by lazy { AppServiceView(host).also { host.appService = it } }

    private var initialized = false
    private var destroyed = false
    private var loaded = false
    private var visible = false
    private var navigationEnabled = true
    /**
     * A null page name is stored under "", so null and "" share one entry.
     */
    private val loadedPages = mutableMapOf<String, Boolean>()

    val isDestroyed: Boolean
        get() = destroyed

    // ---- lifecycle ----

    override fun onCreate() {
        // The flag is set before the load is posted, so resume and pause calls made while the load
        // is still queued already reach the service.
        initialized = true
        apiManager.onCreate()
        host.activity.runOnUiThread { loadController.loadFromEntry() }
    }

    override fun onStart() = apiManager.onStart()

    override fun onResume() {
        apiManager.onResume()
        // Before onCreate, a resume sends nothing to the service; the API manager is still told.
        if (initialized) host.sendToServiceJSBridge("onAppEnterForeground", "{}")
    }

    override fun onPause() {
        apiManager.onPause()
        if (initialized) host.sendToServiceJSBridge("onAppEnterBackground", "{}")
    }

    override fun onStop() = apiManager.onStop()

    override fun onDestroy() {
        destroyed = true
        // Stops the pending load timeout so it cannot fire on a destroyed host.
        stateManager.cancelTimeout()
        apiManager.onDestroy()
    }

    override fun onNewIntent(intent: Intent) = apiManager.onNewIntent(intent)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, callback: ICallback?) =
        apiManager.onActivityResult(requestCode, resultCode, data, callback)

    /** Reports an applet event (start, service loaded, page shown...). */
    override fun onFinAppletEvent(name: String, param: String?, timestamp: Long, hasTabBar: Boolean, extra: Map<String, Any>?) {
        FLog.d(TAG, "event $name param=$param")
        eventReporter.reportEvent(host.appId, name, timestamp)
        // The observer may be null; only "on_applet_start" and "on_applet_close" reach it, and
        // every other name is only reported.
        val observer = FinAppClient.appletApiManager.appletLifecycleObserver
        when (name) {
            "on_applet_start" -> observer?.onOpen(host.appId)
            "on_applet_close" -> observer?.onClose(host.appId)
        }
    }

    /**
     * With isEnd the param is "end", otherwise null; hasTabBar is always false and extra is null.
     */
    fun onFinAppletEvent(name: String, isEnd: Boolean) =
        onFinAppletEvent(name, if (isEnd) "end" else null, System.currentTimeMillis(), false, null)

    /**
     * Marks the host destroyed and cancels the timeout like onDestroy, but does not tell the API
     * manager.
     */
    override fun release() {
        destroyed = true
        stateManager.cancelTimeout()
    }

    override fun setPageLoaded(pageName: String?, loaded: Boolean) {
        loadedPages[pageName ?: ""] = loaded
    }

    override fun runIfInitialized(block: AppletHost.() -> Unit, uninitializedBlock: (() -> Unit)?) {
        // The block runs with this host as receiver; when uninitialized and no fallback is given,
        // nothing runs.
        if (initialized) block() else uninitializedBlock?.invoke()
    }

    override fun isInitialized(): Boolean = initialized

    override fun isDestroyed2(): Boolean = destroyed

    override fun getLoader(): FinAppletStateManager = stateManager

    fun getStateManager(): FinAppletStateManager = stateManager

    /**
     * The same object as stateManager; its getter is renamed so it does not clash with
     * getLoader().
     */
    val loader: FinAppletStateManager
        @JvmName("loaderValue") get() = stateManager

    // ---- loading page ----

    override fun setTitle(hasBackButton: Boolean, title: String) {
        host.finAppInfo.appTitle = title
        host.refreshAppletInfo()
    }

    override fun setLoadingState(loading: Boolean, withTitle: Boolean) {
        // Without a loading page nothing happens; that check runs on the calling thread, while the
        // view change runs on the UI thread.
        val page = host.getLoadingPage() ?: return
        host.activity.runOnUiThread {
            page.loadingLayout.visibility = if (loading) View.VISIBLE else View.GONE
            if (withTitle) host.refreshAppletInfo()
        }
    }

    fun setLoading(loading: Boolean) = setLoadingState(loading, false)

    fun setLoaded(loaded: Boolean, isUpdate: Boolean) {
        this.loaded = loaded
        FLog.d(TAG, "applet loaded=$loaded update=$isUpdate")
    }

    override fun setVisible(visible: Boolean) {
        this.visible = visible
        // INVISIBLE keeps the host view's space in the layout, unlike GONE.
        host.activity.runOnUiThread { host.hostView.visibility = if (visible) View.VISIBLE else View.INVISIBLE }
    }

    override fun setNavigationEnabled(enabled: Boolean) {
        navigationEnabled = enabled
    }

    /** Shows the loading page's failure layout with title and detail. */
    override fun showError(title: String, detail: String?) {
        val page = host.getLoadingPage() ?: return
        host.activity.runOnUiThread {
            // The loading layout is hidden first so the two layouts are not shown together.
            page.loadingLayout.visibility = View.GONE
            page.onLoadingFailure(title, detail ?: "")
            page.failureLayout.visibility = View.VISIBLE
        }
    }

    override fun showLoadFailure(withBack: Boolean, errorCode: Int, title: String, detail: String) {
        // The failure goes through the state machine rather than straight to the page; true marks
        // it as a load failure.
        stateManager.enterFailure(Error(errorCode, title, detail), true)
    }

    /**
     * The error, warning and alert variants all show the same dialog.
     */
    override fun showErrorDialog(withBack: Boolean, errorCode: Int, title: String, detail: String) =
        showDialog(withBack, errorCode, title, detail)

    fun showWarningDialog(withBack: Boolean, errorCode: Int, title: String, detail: String) =
        showDialog(withBack, errorCode, title, detail)

    fun showAlert(withBack: Boolean, errorCode: Int, title: String, detail: String) =
        showDialog(withBack, errorCode, title, detail)

    /** A dialog with the error; with withBack its button closes the applet. */
    fun showDialog(withBack: Boolean, errorCode: Int, title: String, detail: String) {
        val activity = host.activity
        activity.runOnUiThread {
            // The check runs inside the posted block, because the activity may start finishing
            // between posting and running.
            if (activity.isFinishing) return@runOnUiThread
            // The dialog can't be cancelled, so it closes only through its button; the message is
            // the detail followed by the code, e.g. "Timeout(1001)".
            AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage("$detail($errorCode)")
                .setCancelable(false)
                .setPositiveButton(R.string.fin_applet_confirm) { _, _ ->
                    if (withBack) host.closeApplet(false)
                }
                .show()
        }
    }

    /** Before a launch: the loading page shows again; navigation and title follow the flags. */
    fun prepareLaunch(navigationEnabled: Boolean, withTitle: Boolean) {
        // Only the flag is stored here; the loading layout is shown again and, with withTitle, the
        // applet info is refreshed.
        this.navigationEnabled = navigationEnabled
        setLoadingState(true, withTitle)
    }

    fun showCustomLoadingContent(callback: FinAppProcessClient.AppletLoadingCallback, finAppInfo: FinAppInfo) {
        callback.showCustomContent(finAppInfo, host.activity, FinAppProcessClient.AppletCustomContentHandler())
    }

    override fun setApplet(applet: FinApplet) {
        updateApplet(applet)
    }

    /** The newer record of the applet: its title and avatar show on the loading page. */
    fun updateApplet(applet: FinApplet) {
        // Only non-null fields overwrite: a record with a name but a null icon changes the title
        // and keeps the old avatar, and the info is refreshed either way.
        applet.name?.let { host.finAppInfo.appTitle = it }
        applet.icon?.let { host.finAppInfo.appAvatar = it }
        host.refreshAppletInfo()
    }

    override fun isLoaded(): Boolean = loaded

    /** An applet can be loaded into this host when it is the same applet. */
    override fun canLoad(finAppInfo: FinAppInfo): Boolean = finAppInfo.appId == host.appId

    fun onLaunchResult(result: String, fromCache: Boolean) {
        FLog.d(TAG, "launch $result (cache=$fromCache)")
        // Only the exact string "success" notifies the manager, and nothing happens when no
        // manager is present.
        if (result == "success") {
            FinAppClient.appletApiManager.getManager()?.onAppletLoadSuccess(host.appId)
        }
    }

    fun onNetworkChanged(isConnected: Boolean, networkType: String) {
        // The payload looks like {"isConnected":true,"networkType":"wifi"}.
        host.sendToServiceJSBridge(
            "onNetworkStatusChange",
            JSONObject().put("isConnected", isConnected).put("networkType", networkType).toString()
        )
    }

    fun sendToJsBridge(event: String, params: String, viewId: Int) {
        host.sendToServiceJSBridge(event, params, viewId)
    }

    /** The start parameters of the launch, as the launch report carries them. */
    fun launchParams(): String = host.finAppInfo.startParams?.toString() ?: ""

    /** Launch reports go to the store's APM server; without one there is nothing to report to. */
    fun isLaunchReportEnabled(): Boolean = !host.finStoreConfig.apmServer.isNullOrEmpty()

    override fun getServiceManager(): AppServiceView = serviceView

    override fun getApiManager(): ApiManager = apiManager

    override fun getAppletStore(): AppletDownloader = appletStore

    /** The locally stored applets (by id and type). */
    fun appletRepository(): AppletDownloader = appletStore

    override fun getEventCallback(): AppletEventCallback = eventCallback

    val serviceManager: AppServiceView
        @JvmName("serviceManagerValue") get() = serviceView

    // ---- JsBridge: the service's calls ----

    override fun dispatch(event: String, params: String, callback: ICallback) {
        // Blank params such as "" or "  " become an empty JSON object; any other text must be
        // valid JSON, or the JSONObject constructor throws JSONException.
        apiManager.invoke(event, if (params.isBlank()) JSONObject() else JSONObject(params), callback)
    }

    override fun onWindowInitialized() {
        // The service's window is up, so the host is told its app config has loaded.
        host.onAppConfigLoaded()
    }

    override fun notifyServiceReady() {
        // Once the service is ready, the state machine starts loading the page, as a page that is
        // not independent.
        stateManager.startPageLoad(false)
    }

    companion object {
        private const val TAG = "HostComponents"
    }
}
