/*
 * Builds a config handler by reflection from a class name and caches it in this object.
 */
package com.syvonix.lib.applet.api.download

import com.syvonix.lib.applet.sdk.api.IAppletNetWorkConfigHandler

object NetworkConfigHandlerLoader {

    private var handler: IAppletNetWorkConfigHandler? = null

    fun loadHandler(networkHandlerClass: String?): IAppletNetWorkConfigHandler? {
        // Once a handler is cached, later names are ignored; an empty name or a failed load leaves
        // it null, so the next call tries again.
        if (handler == null) {
            handler = try {
                if (networkHandlerClass.isNullOrEmpty()) null else Class.forName(networkHandlerClass)
                    .newInstance() as IAppletNetWorkConfigHandler
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        return handler
    }

}
