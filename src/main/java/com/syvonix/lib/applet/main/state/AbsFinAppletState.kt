/*
 * Gives applet lifecycle states one base with shortcuts into the `Host` they belong to. These
 * cover configuration, the loading page, services, the downloader and the `AppletHost` loader.
 * `launchApplet` starts the host, then posts the start callbacks to the UI thread. `loadApplet`
 * prunes stored archives. Subclasses extend `onCreate`/`onDestroy`, which only log here.
 */
package com.syvonix.lib.applet.main.state

import android.app.Activity
import com.syvonix.lib.applet.appmanager.AppletDownloader
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.client.FinStoreConfig
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.main.AppContainer
import com.syvonix.lib.applet.main.FinContext
import com.syvonix.lib.applet.main.host.AppHost
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.main.lifecycle.AppletHost
import com.syvonix.lib.applet.modules.appletloadinglayout.IFinAppletLoadingPage
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.view.CapsuleView
import com.syvonix.lib.applet.service.AppServiceView
import com.google.gson.Gson

abstract class AbsFinAppletState(val host: Host) : FinAppletState {

    /**
     * Captured once at construction. `getActivity` returns this reference even if `host.activity`
     * changes later.
     */
    private val activity = host.activity

    internal val gson by lazy { Gson() }

    /**
     * Null for any host that is not an `AppHost`. Callers must handle the missing capsule.
     */
    internal val capsuleView: CapsuleView? by lazy { if (host is AppHost) host.capsuleView else null }

    init {
        FLog.d(TAG, "$name init")
    }

    fun loadApplet(appletVersion: FinApplet?) {
        // Passes the applet version, possibly null, to `cleanOldArchives` on the host's
        // downloader.
        getAppletEngine().cleanOldArchives(appletVersion)
    }

    fun launchApplet(finAppInfo: FinAppInfo, action: () -> Unit) {
        // Launching happens on the caller's thread. The start callbacks go to the UI thread. When
        // the caller is not on the UI thread, `action` may run before them.
        host.launch(finAppInfo)
        activity.runOnUiThread {
            host.onAppletStart()
            if (host is AppHost) {
                host.updateTaskDescription()
            }
        }
        action.invoke()
    }

    @Suppress("SpellCheckingInspection")
    final override val name: String
        get() = FinAppletState.MAPPER.resolve(this)

    open fun onCreate() {
        FLog.d(TAG, "$name onCreate")
    }

    open fun onDestroy() {
        FLog.d(TAG, "$name onDestroy")
    }

    fun getActivity(): Activity {
        return activity
    }

    fun getAppConfig(): AppConfig {
        return host.appConfig
    }

    fun getServiceManager(): AppServiceView {
        return getHostComponents().serviceManager
    }

    fun getFinAppConfig(): FinAppConfig {
        return host.finAppConfig
    }

    fun getAppletEngine(): AppletDownloader {
        return getHostComponents().appletStore
    }

    fun getFinAppInfo(): FinAppInfo {
        return host.finAppInfo
    }

    fun getHostComponents(): AppletHost {
        return host.appletHost
    }

    /**
     * Returns the host components' loader.
     */
    fun getEventQueue(): FinAppletStateManager {
        return getHostComponents().loader
    }

    fun getFinContext(): FinContext {
        return host.finContext
    }

    fun getFinStoreConfig(): FinStoreConfig {
        return host.finStoreConfig
    }

    fun getLoadingPage(): IFinAppletLoadingPage? {
        return host.loadingPage
    }

    fun getLifecycleListener(): AppContainer? {
        return host.lifecycleListener
    }

    companion object {
        private const val TAG = "AbsFinAppletState"
    }
}
