/*
 * Handles the service-ready signal in this order: it emits on_service_ready, initializes appConfig
 * from initData only when host storage config is disabled, notifies the JS bridge, and then marks
 * the service ready. The page stack (AppContainer) is made here, once, under the loading page;
 * the route events the service sends open AppletPageViews in it.
 */
package com.syvonix.lib.applet.main.launch

import android.view.ViewGroup
import android.widget.FrameLayout
import com.syvonix.lib.applet.jsbridge.JsBridge
import com.syvonix.lib.applet.main.AppContainer
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.page.AppletPageView

internal class ServiceReadyStage(
    host: Host,
    private val jsEventListener: JsBridge,
    private val initData: String?
) : AppletStage(host) {

    override fun onCreate() {
        super.onCreate()
        handleServiceReady()
    }

    private fun handleServiceReady() {
        hostComponents.onFinAppletEvent("on_service_ready", isEnd = false)
        if (!appConfig.isInitialized) {
            appConfig.initConfig(activity, host, initData)
        }
        if (host.appContainer == null) {
            val pageLayer = FrameLayout(activity)
            host.getContainerLayout().addView(pageLayer, 0, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            val apis = hostComponents.getApiManager()
            val service = serviceManager
            host.appContainer = AppContainer(host, pageLayer).also {
                it.pageFactory = AppContainer.PageFactory { path, openType -> AppletPageView(activity, host, path, apis, service, openType) }
            }
        }
        jsEventListener.notifyServiceReady()
        serviceManager.markServiceReady()
    }

}
