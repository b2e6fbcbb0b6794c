/*
 * Process-wide registry of ComponentHosts keyed by applet id. createHost always builds a new host
 * and stores it, overwriting any earlier host for that id; removeHost and getHost return null when
 * nothing is stored.
 */
package com.syvonix.lib.applet.main.host

import androidx.fragment.app.FragmentActivity
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.model.Error
import com.syvonix.lib.applet.sdk.component.ComponentCallback
import java.util.WeakHashMap

object HostManager {

    /**
     * A WeakHashMap holds its String keys weakly, so an entry can vanish once nothing else
     * references that key string; it is created on first use.
     */
    private val hostMap by lazy { WeakHashMap<String, ComponentHost>() }

    fun createHost(
        activity: FragmentActivity,
        finAppInfo: FinAppInfo,
        isFirstLaunch: Boolean,
        isRestart: Boolean,
        pages: List<String>?,
        error: Error?,
        originalFinAppConfig: String,
        originalFinAppInfo: String,
        callback: ComponentCallback
    ): ComponentHost {
        return ComponentHost(
            activity,
            finAppInfo,
            isFirstLaunch,
            isRestart,
            pages,
            error,
            originalFinAppConfig,
            originalFinAppInfo,
            callback
        ).also { hostMap[finAppInfo.appId] = it }
    }

    fun removeHost(appId: String): ComponentHost? {
        return hostMap.remove(appId)
    }

    fun getHost(appId: String): ComponentHost? {
        return hostMap[appId]
    }

}
