package com.syvonix.mop.plugins.sdk.api

import com.syvonix.lib.applet.interfaces.IApi
import com.syvonix.lib.applet.main.host.Host

/** Supplies the plugin API modules (location, recording...) for one applet host. */
interface IPluginManager {
    fun getPlugins(host: Host): List<IApi>
}
