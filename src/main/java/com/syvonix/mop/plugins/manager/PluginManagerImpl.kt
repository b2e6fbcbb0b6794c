/*
 * Supplies the host with the plugin APIs this module provides.
 */
package com.syvonix.mop.plugins.manager

import com.syvonix.lib.applet.interfaces.IApi
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.mop.plugins.apis.location.LocationPlugin
import com.syvonix.mop.plugins.apis.media.AudioRecordPlugin
import com.syvonix.mop.plugins.apis.media.RecordManagerPlugin
import com.syvonix.mop.plugins.sdk.api.IPluginManager

class PluginManagerImpl : IPluginManager {

    /**
     * Builds a fresh list on every call, with each plugin bound to the given host, in the order
     * location, audio record, record manager.
     */
    override fun getPlugins(host: Host): List<IApi> {
        FLog.d(TAG, "getPlugins")
        val pluginList: MutableList<IApi> = mutableListOf()
        pluginList.add(LocationPlugin(host))
        pluginList.add(AudioRecordPlugin(host))
        pluginList.add(RecordManagerPlugin(host))
        return pluginList
    }

    companion object {
        private const val TAG = "PluginManagerImpl"
    }
}
