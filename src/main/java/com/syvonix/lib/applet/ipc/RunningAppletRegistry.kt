/*
 * The applets running now, as the main process knows them: the launch info each reported when it
 * was created, its app info and the host listener it registered, in the order they were shown.
 */
package com.syvonix.lib.applet.ipc

import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.modules.common.gSon

object RunningAppletRegistry {
    private val launchInfos = LinkedHashMap<String, AppLaunchInfo>()
    private val listeners = LinkedHashMap<String, HostAidlInterface>()

    @Synchronized
    fun onAppCreate(info: AppLaunchInfo) {
        launchInfos.remove(info.appId)
        launchInfos[info.appId] = info
    }

    @Synchronized
    fun onActive(appId: String) {
        launchInfos.remove(appId)?.let { launchInfos[appId] = it }
    }

    @Synchronized
    fun register(listener: HostAidlInterface) {
        listeners[listener.appId] = listener
    }

    @Synchronized
    fun unregister(listener: HostAidlInterface) {
        listeners.entries.removeAll { it.value === listener }
    }

    @Synchronized
    fun remove(appId: String) {
        launchInfos.remove(appId)
        listeners.remove(appId)
    }

    @Synchronized
    fun getAppLaunchInfo(appId: String): AppLaunchInfo? = launchInfos[appId]

    @Synchronized
    fun getListener(appId: String): HostAidlInterface? = listeners[appId]

    @Synchronized
    fun getAppInfo(appId: String): FinAppInfo? =
        listeners[appId]?.appInfo?.let { gSon.fromJson(it, FinAppInfo::class.java) }

    @Synchronized
    fun runningAppIds(): List<String> = (launchInfos.keys + listeners.keys).distinct()

    /** The applet shown last. */
    @Synchronized
    fun currentAppId(): String? = launchInfos.keys.lastOrNull() ?: listeners.keys.lastOrNull()
}
