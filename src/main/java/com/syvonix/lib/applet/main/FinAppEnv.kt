/*
 * The applet side of the runtime's environment: the host app's configuration as the applet
 * activity received it, and the applet activities alive in this process by applet id (the latest
 * one first), with the context of each one's host.
 */
package com.syvonix.lib.applet.main

import android.app.Activity
import android.app.Application
import android.os.Build
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.modules.log.FLog
import java.io.File
import java.lang.ref.WeakReference

object FinAppEnv {
    private const val TAG = "FinAppEnv"

    private var config: FinAppConfig? = null

    /** Applet id to its live activities, most recently created last. */
    private val activities = LinkedHashMap<String, MutableList<WeakReference<Activity>>>()

    private var lastResumedAppId: String? = null

    @get:JvmName("finAppConfigValue")
    val finAppConfig: FinAppConfig
        get() = config ?: FinAppConfig().also { config = it }

    @JvmStatic
    fun getFinAppConfig(): FinAppConfig = finAppConfig

    /** Host-app classes for native views, keyed by component name; none are registered here. */
    var nativeViewClassNames: Map<String, String>? = null

    @JvmStatic
    fun isInit(): Boolean = config != null

    /** Takes the host app's configuration for the applets run in this process. */
    @JvmStatic
    fun setup(finAppConfig: FinAppConfig, isFirstLaunch: Boolean) {
        FLog.d(TAG, "setup isFirstLaunch=$isFirstLaunch")
        config = finAppConfig
    }

    /** Whether this process is an applet process (its name ends in ":FinApp<n>"). */
    @JvmStatic
    fun isAppletProcess(): Boolean {
        val name = if (Build.VERSION.SDK_INT >= 28) Application.getProcessName() else readProcessName()
        return name != null && name.contains(":FinApp")
    }

    private fun readProcessName(): String? = try {
        File("/proc/self/cmdline").bufferedReader().use { it.readLine() }
            ?.substringBefore('\u0000')?.trim()
    } catch (e: Exception) {
        null
    }

    @JvmStatic
    fun onActivityCreate(appId: String, activity: Activity) {
        synchronized(activities) {
            activities.getOrPut(appId) { mutableListOf() }.add(WeakReference(activity))
        }
        lastResumedAppId = appId
    }

    @JvmStatic
    fun onActivityResume(appId: String, activity: Activity) {
        lastResumedAppId = appId
    }

    @JvmStatic
    fun onActivityDestroy(appId: String, activity: Activity) {
        synchronized(activities) {
            val list = activities[appId] ?: return
            list.removeAll { it.get() == null || it.get() === activity }
            if (list.isEmpty()) activities.remove(appId)
        }
        if (lastResumedAppId == appId && !activities.containsKey(appId)) {
            lastResumedAppId = null
        }
    }

    /** The live activity of that applet, or of the applet shown last when appId is null. */
    @JvmStatic
    @JvmOverloads
    fun getAppletActivity(appId: String? = null): Activity? {
        val id = appId ?: lastResumedAppId ?: return null
        synchronized(activities) {
            return activities[id]?.mapNotNull { it.get() }?.lastOrNull { !it.isFinishing }
        }
    }

    /** The context of the host of that applet's activity (the applet shown last when null). */
    @JvmStatic
    @JvmOverloads
    fun getFinContext(appId: String? = null): FinContext? =
        (getAppletActivity(appId) as? FinAppHomeActivity)?.getAppHost()?.finContext

    val finContext: FinContext?
        @JvmName("finContextValue") get() = getFinContext()
}
