/*
 * Turns the applet loading page's window attach, window detach and failure-layout changes into
 * start, success and error hooks for subclasses. On activity start it fetches the AppConfig from
 * the AppHost if none is stored yet, registers for page lifecycle events and passes the
 * initialized config to onAppConfigReady. The attach listener records the layout visibilities and
 * installs a global layout listener that watches the failure layout until the page detaches.
 */
package com.syvonix.lib.applet.adaptive

import android.view.View
import android.view.ViewTreeObserver
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.main.AppContainer
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.host.AppHost
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.modules.appletloadinglayout.IFinAppletLoadingPage
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.BasePageView
import com.syvonix.lib.applet.utils.ThreadUtils

open class AppletLoadingAdaptive(activity: FinAppHomeActivity) : ActivityAdaptive(activity),
    AppContainer.PageLifecycleListener {

    private val appHostLazy = lazy(AppHostFactory(activity))
    val appHost: AppHost by appHostLazy

    /**
     * Read through the AppHost on every access rather than cached, so it can be null until the
     * host supplies a page.
     */
    val loadingPage: IFinAppletLoadingPage?
        get() = appHost.getLoadingPage()

    private var loadingVisibility = View.VISIBLE
    private var failureVisibility = View.VISIBLE

    lateinit var appConfig: AppConfig

    override fun onActivityStarted() {
        // The config is requested from the host only on the first start; later starts only
        // register a new initialize callback on the stored config.
        if (!::appConfig.isInitialized) {
            appHost.requestAppConfig(object : Host.HostCallback {
                override fun onAppConfigLoaded(appConfig: AppConfig) {
                    // Posted to the main handler so the listener is added on the main thread,
                    // whatever thread delivers the config.
                    ThreadUtils.getMainHandler().post {
                        appHost.getAppContainer()?.addPageLifecycleListener(this@AppletLoadingAdaptive)
                    }

                    appConfig.addOnInitializeCallback(object : AppConfig.InitializeCallback {
                        override fun onInitialized(appConfig: AppConfig) {
                            // Stored before the hook runs, so onAppConfigReady and later starts
                            // both see the config as initialized.
                            this@AppletLoadingAdaptive.appConfig = appConfig
                            onAppConfigReady(appConfig)
                        }
                    })
                }
            })
        } else {
            appConfig.addOnInitializeCallback(object : AppConfig.InitializeCallback {
                override fun onInitialized(appConfig: AppConfig) {
                    this@AppletLoadingAdaptive.appConfig = appConfig
                    onAppConfigReady(appConfig)
                }
            })
        }

        // Without this registration none of the start, success or error hooks fire; it is removed
        // first so that a later start does not add it a second time.
        loadingPage?.removeOnAttachStateChangeListener(attachStateListener)
        loadingPage?.addOnAttachStateChangeListener(attachStateListener)
    }

    open fun onAppConfigReady(appConfig: AppConfig) {
    }

    override fun onPageShow(page: BasePageView) {
    }

    override fun onPageChanged(page: BasePageView, topPage: BasePageView) {
    }

    override fun onPageHide(page: BasePageView) {
    }

    private val globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Runs on every layout pass; the error hook fires only when the failure layout has
            // become VISIBLE while the recorded value differed, and the record follows every change
            // so later passes do not fire it again.
            loadingPage?.failureLayout?.visibility?.let {
                if (it != failureVisibility) {
                    if (it == View.VISIBLE) {
                        onAppletLoadingError()
                    }
                    failureVisibility = it
                }
            }
        }
    }

    private val attachStateListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            loadingPage?.let {
                // Attach-time visibilities become the baseline that the layout listener compares
                // against.
                loadingVisibility = it.loadingLayout.visibility
                failureVisibility = it.failureLayout.visibility
            }
            onAppletLoadingStart()
            v.viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)
        }

        override fun onViewDetachedFromWindow(v: View) {
            // Leaving the window counts as loading finished, and the layout listener is removed so
            // it stops checking the failure layout.
            onAppletLoadingSuccess()
            v.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
        }
    }

    open fun onAppletLoadingStart() {
        FLog.d("MainAdaptive", "onAppletLoadingStart")
    }

    /**
     * 在 onAppletLoadingStart 之后
     */
    open fun onAppletLoadingSuccess() {
        FLog.d("MainAdaptive", "onAppletLoadingSuccess")
    }

    /**
     * 在 onAppletLoadingStart 之后
     */
    open fun onAppletLoadingError() {
        FLog.d("MainAdaptive", "onAppletLoadingError")
    }

    open fun applyOrientation() {
    }
}
