/*
 * Launches a local applet once it is ready. It first registers the caller's callback under the app
 * id, then starts the applet over IPC with the API whitelist, and finally records the applet as
 * last used in the manager's store.
 */
package com.syvonix.lib.applet.client

import android.content.Context
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.ipc.AppletIpcDispatcher
import kotlin.jvm.functions.Function0

/**
 * Collapsed lambda class: FinAppManager.dispatchToLocal$2
 */
internal final class LocalAppletLauncher(private val manager: FinAppManager, private val callback: FinCallback<*>, private val appId: String, private val context: Context, private val appInfo: FinAppInfo, private val appApiWhiteList: List<*>, private val isSingleTask: Boolean, private val isSingleProcess: Boolean) : Function0<Unit> {
  override fun invoke() {
    manager.appletCallbacks[appId] = callback
    AppletIpcDispatcher.startApplet(context, appInfo, appApiWhiteList, null, isSingleTask, isSingleProcess, callback, null)
    manager.appletStore.updateLastUsed(appInfo.toFinApplet())
  }
}
