/*
 * Hosts an applet whose view sits inside a parent ViewGroup. It keeps the original config and info
 * JSON so that a restart can rebuild from them. Both a replacing start and a restart detach this
 * host's view and lifecycle fragment, then create a new ComponentHost through HostManager in the
 * same container and show it. onDestroy removes the host from HostManager's registry.
 */
package com.syvonix.lib.applet.main.host

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.lifecycle.LifecycleFragment
import com.syvonix.lib.applet.main.FinAppEnv
import com.syvonix.lib.applet.model.Error
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.ext.isFinishingOrDestroyed
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.sdk.component.ComponentCallback

class ComponentHost(
    activity: FragmentActivity,
    finAppInfo: FinAppInfo,
    isFirstLaunch: Boolean,
    isRestart: Boolean,
    pages: List<String>?,
    error: Error?,
    private val originalFinAppConfig: String,
    private val originalFinAppInfo: String,
    val componentCallback: ComponentCallback) :
    Host(activity, finAppInfo, isFirstLaunch, isRestart, pages, error) {

    /**
     * Either swaps in a new host built from the arguments (the current one has loaded pages) or
     * applies the new info and loads it again in place.
     */
    fun onNewStart(
        activity: FragmentActivity,
        finAppInfo: FinAppInfo,
        isFirstLaunch: Boolean,
        isRestart: Boolean,
        pages: List<String>?,
        error: Error?,
        originalFinAppConfig: String,
        originalFinAppInfo: String,
        callback: ComponentCallback
    ) {
        FLog.d("ComponentHost", "onNewStart")
        val needReAttachHostView: Boolean
        if (getAppletHost().getLoader().isPageLoaded) {
            needReAttachHostView = true
        } else {
            applyInfo(finAppInfo)
            // A host that is not ready but still visible keeps its view and is only refreshed,
            // after the new info has been applied.
            needReAttachHostView = !isHostVisible()
        }
        if (needReAttachHostView) {
            // hostView must have a ViewGroup parent here, or this cast throws.
            val finAppletContainer = hostView.parent as ViewGroup
            removeHostView(finAppletContainer)
            attachHostView(
                finAppletContainer,
                activity,
                finAppInfo,
                isFirstLaunch,
                isRestart,
                pages,
                error,
                originalFinAppConfig,
                originalFinAppInfo,
                callback
            )
            // Returning skips refreshing the page loader of the host that was just replaced.
            return
        }
        // Loads the applet again from its (new) info in this host.
        launch(finAppInfo)
    }

    /**
     * Rebuilds info from the stored JSON with the new page path and query, and parses the stored
     * config; if either step fails it returns before touching the view, so the current host stays
     * attached.
     */
    override fun restartApplet(appId: String?, pagePath: String?, query: String?) {
        FLog.d("ComponentHost", "restartApplet pagePath:$pagePath query:$query")

        val info = buildInfo(originalFinAppInfo, pagePath, query) ?: return
        val config = try {
            gSon.fromJson(originalFinAppConfig, FinAppConfig::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        val finAppletContainer = hostView.parent as ViewGroup
        removeHostView(finAppletContainer)

        // Environment setup runs after the old view is removed and before the new host is created.
        FinAppEnv.setup(config, isFirstLaunch)
        attachHostView(
            finAppletContainer,
            activity,
            info,
            isFirstLaunch,
            isRestart,
            pages,
            error,
            originalFinAppConfig,
            originalFinAppInfo,
            componentCallback
        )
    }

    /**
     * Recycling happens only when the activity is finishing or destroyed; the registry entry is
     * always removed after super.onDestroy.
     */
    override fun onDestroy() {
        if (activity.isFinishingOrDestroyed()) {
            recycle()
        }
        super.onDestroy()
        HostManager.removeHost(appId)
    }

    /**
     * HostManager registers the new host under its app id, replacing any existing entry, before
     * its view is added and shown.
     */
    private fun attachHostView(
        finAppletContainer: ViewGroup,
        activity: FragmentActivity,
        finAppInfo: FinAppInfo,
        isFirstLaunch: Boolean,
        isRestart: Boolean,
        pages: List<String>?,
        error: Error?,
        originalFinAppConfig: String,
        originalFinAppInfo: String,
        callback: ComponentCallback
    ) {
        val host = HostManager.createHost(
            activity,
            finAppInfo,
            isFirstLaunch,
            isRestart,
            pages,
            error,
            originalFinAppConfig,
            originalFinAppInfo,
            callback
        )
        finAppletContainer.addView(host.hostView)
        host.show()
    }

    /**
     * Removes the tagged lifecycle fragment at once, even after state is saved, then detaches
     * hostView from the given container or, when none is given, from its current parent.
     */
    fun removeHostView(finAppletContainer: ViewGroup? = null) {
        val fragmentManager = activity.supportFragmentManager;
        (fragmentManager.findFragmentByTag("lifecycle_host_fragment_tag") as? LifecycleFragment)?.let {
            fragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss()
        }
        val container = finAppletContainer ?: hostView.parent as ViewGroup
        container.removeView(hostView)
    }

    companion object
}
