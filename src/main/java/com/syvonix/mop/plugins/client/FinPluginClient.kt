/*
 * Holds one shared plugin manager, created on first access.
 */
package com.syvonix.mop.plugins.client

import com.syvonix.mop.plugins.sdk.api.IPluginManager

object FinPluginClient {

    val pluginManager: IPluginManager by lazy { com.syvonix.mop.plugins.manager.PluginManagerImpl() }

}
