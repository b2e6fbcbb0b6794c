/*
 * Caches one LivePlayerEmbeddedClient per nativeViewId, so repeated widget requests for the same
 * live-player reuse a single client instead of re-running its initialization.
 */
package com.syvonix.lib.applet.embedded.player

import com.syvonix.lib.applet.model.ShowNativeViewParams
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.page.PageCore
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidget

/**
 * PageView下同层渲染的live-player client工厂
 */
class LivePlayerClientFactory {

    /** key=nativeViewId value=LivePlayerEmbeddedClient */
    private val clientsMap: HashMap<String, LivePlayerEmbeddedClient> by lazy {
        HashMap<String, LivePlayerEmbeddedClient>()
    }


    fun getOrCreateClient(
        pageCore: PageCore, params: Map<String, String>, widget: IEmbeddedWidget
    ): LivePlayerEmbeddedClient? {
        // A parse failure returns null and caches nothing.
        val viewParams = try {
            gSon.fromJson(params["data"], ShowNativeViewParams::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } ?: return null

        val client = clientsMap[viewParams.nativeViewId]
        if (client != null) return client

        // The constructor runs initLivePlayer immediately. The client is stored under the id
        // parsed here, so a later request with the same nativeViewId returns this same instance.
        return LivePlayerEmbeddedClient(pageCore, params, widget).apply {
            clientsMap[viewParams.nativeViewId] = this
        }
    }

}
