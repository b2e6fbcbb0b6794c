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
import com.syvonix.lib.applet.main.lifecycle.HostComponents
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
    internal val activity = host.activity

    internal val activity2: Activity
        get() = activity

    internal val hostComponents: HostComponents
        get() = host.appletHost

    internal val eventQueue: LaunchEventQueue
        get() = LaunchEventQueue(host.appletHost.stateManager)

    internal val finAppInfo: FinAppInfo
        get() = host.finAppInfo

    internal val finAppConfig: FinAppConfig
        get() = host.finAppConfig

    internal val appConfig: AppConfig
        get() = host.appConfig

    internal val finContext: FinContext
        get() = host.finContext

    internal val finStoreConfig: FinStoreConfig
        get() = host.finAppInfo.finStoreConfig

    internal val serviceManager: AppServiceView
        get() = host.appletHost.getServiceManager()

    internal val loadingPage: IFinAppletLoadingPage?
        get() = host.getLoadingPage()

    internal val lifecycleListener: AppContainer?
        get() = host.appContainer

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
        get() = FinAppletState.getStateName(this)

    open fun onCreate() {
        FLog.d(TAG, "$name onCreate")
    }

    /** Entered by the state manager: runs the state's work (onCreate unless a state overrides this). */
    open fun onCreate2() {
        onCreate()
    }

    open fun onDestroy() {
        FLog.d(TAG, "$name onDestroy")
    }

    /** Left (or its host destroyed): runs onDestroy unless a state overrides this. */
    open fun onDestroy2() {
        onDestroy()
    }

    fun getActivity(): Activity {
        return activity
    }

    fun getAppConfig(): AppConfig {
        return host.appConfig
    }

    fun getServiceManager(): AppServiceView {
        return getHostComponents().getServiceManager()
    }

    fun getFinAppConfig(): FinAppConfig {
        return host.finAppConfig
    }

    fun getAppletEngine(): AppletDownloader {
        return getHostComponents().getAppletStore()
    }

    /** The applet package downloader (property forms for the states). */
    internal val appletEngine: AppletDownloader
        get() = getAppletEngine()

    internal val appletDownloader: AppletDownloader
        get() = getAppletEngine()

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
        return host.appletHost.stateManager
    }

    fun getFinContext(): FinContext {
        return host.finContext
    }

    fun getFinStoreConfig(): FinStoreConfig {
        return host.finAppInfo.finStoreConfig
    }

    fun getLoadingPage(): IFinAppletLoadingPage? {
        return host.getLoadingPage()
    }

    fun getLifecycleListener(): AppContainer? {
        return host.lifecycleListener
    }

    companion object {
        private const val TAG = "AbsFinAppletState"
    }
}
