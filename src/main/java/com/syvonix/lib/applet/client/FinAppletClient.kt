/*
 * Providers the host app plugs into the applet runtime's components (currently the map provider).
 */
package com.syvonix.lib.applet.client

import com.syvonix.lib.applet.sdk.map.CustomMapEventHandler

object FinAppletClient {

    @Volatile
    private var customMapEventHandler: CustomMapEventHandler? = null

    @JvmStatic
    fun setCustomMapEventHandler(handler: CustomMapEventHandler?) {
        customMapEventHandler = handler
    }

    @JvmStatic
    fun getCustomMapEventHandler(): CustomMapEventHandler? = customMapEventHandler
}
