/*
 * What the service engines share: the service view and host they run for, the way a service
 * script's API call reaches the host's API manager (answers go back through the engine's bridge
 * as ServiceJSBridge.invokeCallbackHandler), and the steps of loading the service and the applet's
 * packages, which each engine does its own way.
 */
package com.syvonix.lib.applet.service

import android.app.Activity
import android.webkit.ValueCallback
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.api.bridge.BridgeCallback
import com.syvonix.lib.applet.jsbridge.BaseJsBridge
import com.syvonix.lib.applet.jsbridge.IJSBridge
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.main.event2.finAppletApiEventTypes
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.main.host.NavigateRequestLambda
import com.syvonix.lib.applet.model.Event
import com.syvonix.lib.applet.rest.model.Package
import com.syvonix.lib.applet.subpackage.SubpackageManager

abstract class AbsJSEngine(protected val appService: AppServiceView) : IJSEngine {

    fun getHost(): Host = appService.host

    fun getActivity(): Activity = appService.host.activity

    fun getAppConfig(): AppConfig = appService.host.appConfig

    fun getFinAppConfig(): FinAppConfig = appService.host.finAppConfig

    fun getFinAppInfo(): FinAppInfo = appService.host.finAppInfo

    fun getSubpackageManager(): SubpackageManager = appService.host.finContext.packageManager

    /** Answers of the API calls go back to the service scripts through this bridge. */
    protected val callbackBridge = object : BaseJsBridge() {
        override fun getBridgeTag(): String = this@AbsJSEngine.getBridgeTag()

        override fun reset(event: String?, params: String?) {
            executeJavaScript("javascript:ServiceJSBridge.invokeCallbackHandler($event,$params)", null)
        }
    }

    abstract fun getBridgeTag(): String

    /** The view the service's engine view is added to (hidden). */
    fun getContainer(): android.view.ViewGroup = appService

    /**
     * The bridge the service script calls native code through (ServiceJSBridge): synchronous and
     * asynchronous API calls go to the applet's API registry, published events to its pages.
     */
    val serviceBridge: IJSBridge = object : IJSBridge {
        override fun getBridgeTag(): String = this@AbsJSEngine.getBridgeTag()

        override fun invokeSync(event: String?, params: String?): String? =
            getHost().appletHost.getApiManager().handleSync(Event(event, params, ""))

        override fun invokeAsync(event: String?, params: String?, callbackId: String) =
            onBridgeCallback(event, params, callbackId)

        override fun publish(event: String?, params: String?, viewIds: String?) {
            if (event == SERVICE_READY_EVENT) onServiceReady(params) else getHost().publishToPages(event, params, viewIds)
        }

        override fun sendCallback(event: String?, params: String?) = callbackBridge.reset(event, params)

        override fun reset(event: String?, params: String?) = callbackBridge.reset(event, params)
    }

    /** Loads the packages the start page needs, then injects their scripts into the service. */
    open fun loadPackages() {
        getSubpackageManager().initPackages(object : FinCallback<List<Package>> {
            override fun onSuccess(result: List<Package>?) {
                injectPackageJs(result.orEmpty())
            }

            override fun onError(code: Int, message: String?) {
                FLog.e(getBridgeTag(), "loadPackages failed $code $message")
            }

            override fun onProgress(status: Int, message: String?) {}
        })
    }

    override fun initialize() {
        initWebView()
    }

    override fun start() {
        loadServiceHtml()
    }

    open fun initWebView() {}

    open fun loadServiceHtml() {}

    open fun loadMiniAppServiceHtml() {}

    open fun injectPackageJs(result: List<Package>) {}

    open fun loadPackageJs(packages: List<Package>, valueCallback: ValueCallback<String>) {
        valueCallback.onReceiveValue(null)
    }

    override fun loadPackages(packages: List<Package>, valueCallback: ValueCallback<String>) =
        loadPackageJs(packages, valueCallback)

    /** A file of the applet's source as text. */
    abstract fun readMiniAppFile(path: String): String

    override fun readFile(path: String): String? = try {
        readMiniAppFile(path)
    } catch (e: Exception) {
        null
    }

    /**
     * The service's scripts ran and sent the applet's config (app.json): the window is set up from
     * it, then the service counts as ready and the first page is launched.
     */
    private fun onServiceReady(appConfigJson: String?) {
        val components = getHost().appletHost
        components.stateManager.startService(components, appConfigJson)
        components.stateManager.onServiceReady(components, appConfigJson)
    }

    /**
     * A call of the service scripts: a route call (appLaunch, navigateTo...) is queued as a route
     * event that the page container runs; any other the host's API manager answers.
     */
    open fun onBridgeCallback(eventName: String?, paramsString: String?, callbackId: String) {
        val event = Event(eventName, paramsString, callbackId)
        if (eventName != null && eventName in finAppletApiEventTypes) {
            NavigateRequestLambda(getHost(), eventName, paramsString ?: "{}", false, BridgeCallback(event, callbackBridge)).invoke()
        } else {
            getHost().appletHost.getApiManager().handleAsync(event, callbackBridge)
        }
    }

    override fun destroy() {}

    companion object {
        /** Published by the service once its scripts ran, with the applet's config. */
        const val SERVICE_READY_EVENT = "custom_event_serviceReady"
    }
}
