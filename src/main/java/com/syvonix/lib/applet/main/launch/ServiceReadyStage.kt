/*
 * Handles the service-ready signal in this order: it emits on_service_ready, initializes appConfig
 * from initData only when host storage config is disabled, notifies the JS bridge, and then marks
 * the service ready.
 */
package com.syvonix.lib.applet.main.launch

import com.syvonix.lib.applet.jsbridge.JsBridge
import com.syvonix.lib.applet.main.host.Host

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
        jsEventListener.notifyServiceReady()
        serviceManager.markServiceReady()
    }

}
