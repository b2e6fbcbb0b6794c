/*
 * Lists what a mini-program host must provide. It forwards Android lifecycle calls, reports applet
 * events, drives loading, title, visibility and error display, and exposes the loader, store,
 * service manager, API manager and event callback. The load controller calls only its loading,
 * navigation, visibility, loader and store members.
 */
package com.syvonix.lib.applet.main.lifecycle

import android.content.Intent
import com.syvonix.lib.applet.api.ApiManager
import com.syvonix.lib.applet.appmanager.AppletDownloader
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.jsbridge.JsBridge
import com.syvonix.lib.applet.main.event.AppletEventCallback
import com.syvonix.lib.applet.main.state.AppletLoadView
import com.syvonix.lib.applet.service.AppServiceView

interface AppletHost : JsBridge {
    // 生命周期
    fun onPause()
    fun onResume()
    fun onCreate()
    fun onDestroy()
    fun onNewIntent(intent: Intent)
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, callback: ICallback?)
    fun onStop()
    fun onStart()

    // 小程序生命周期
    fun onFinAppletEvent(name: String, param: String? = null, timestamp: Long = System.currentTimeMillis(), hasTabBar: Boolean = false, extra: Map<String, Any>? = null)

    fun release()
    fun setPageLoaded(pageName: String?, loaded: Boolean)


    /**
     * Runs block with the host as receiver; uninitializedBlock is optional for the case where the
     * host is not yet initialized.
     */
    fun runIfInitialized(block: AppletHost.() -> Unit, uninitializedBlock: (() -> Unit)? = null)
    fun isInitialized(): Boolean
    fun isDestroyed2(): Boolean
    fun getLoader(): AppletLoadView
    fun setTitle(hasBackButton: Boolean, title: String)
    fun setLoadingState(loading: Boolean, withTitle: Boolean)
    fun setVisible(visible: Boolean)
    fun setNavigationEnabled(enabled: Boolean)
    fun showError(title: String, detail: String?)
    /**
     * withBack is the same flag the load controller passes as false on a project-type error.
     */
    fun showLoadFailure(withBack: Boolean, errorCode: Int, title: String, detail: String)
    fun showErrorDialog(withBack: Boolean, errorCode: Int, title: String, detail: String)
    fun setApplet(applet: FinApplet)
    fun isLoaded(): Boolean
    fun canLoad(finAppInfo: FinAppInfo): Boolean
    fun getServiceManager(): AppServiceView
    fun getApiManager(): ApiManager
    fun getAppletStore(): AppletDownloader
    fun getEventCallback(): AppletEventCallback
}
