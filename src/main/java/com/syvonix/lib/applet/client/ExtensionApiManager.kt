package com.syvonix.lib.applet.client

import com.syvonix.lib.applet.interfaces.IApi

/** The APIs the host app adds to every applet (registered once, used by each applet host). */
class ExtensionApiManager {
    private val apis = mutableListOf<IApi>()

    @Synchronized
    fun registerApi(api: IApi) {
        apis.removeAll { it.javaClass == api.javaClass }
        apis.add(api)
    }

    @Synchronized
    fun unregisterApi(api: IApi) {
        apis.remove(api)
    }

    @Synchronized
    fun getApis(): List<IApi> = apis.toList()
}
