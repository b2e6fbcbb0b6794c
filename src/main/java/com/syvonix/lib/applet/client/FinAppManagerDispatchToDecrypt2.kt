/*
 * Runs when a boolean flag arrives: on true it converts the decrypt request into app info, sets
 * the store config and launches the applet with the task and process modes taken from the request.
 */
package com.syvonix.lib.applet.client

import android.content.Context
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.ipc.AppletIpcDispatcher
import com.syvonix.lib.applet.modules.store.FinStore
import com.syvonix.lib.applet.sdk.api.request.DecryptFinAppletRequest
import com.syvonix.lib.applet.sdk.component.ComponentCallback
import kotlin.jvm.functions.Function1

/**
 * Collapsed lambda class: FinAppManager.dispatchToDecrypt$2
 */
internal final class FinAppManagerDispatchToDecrypt2(private val context: Context, private val request: DecryptFinAppletRequest, private val finStore: FinStore, private val callback: FinCallback<*>?, private val componentCallback: ComponentCallback?) : Function1<Boolean, Unit> {
  override fun invoke(needAutoClean: Boolean) {
    if (!needAutoClean) {
      return
    }
    val appInfo = request.toFinAppInfo()
    // The config is attached before launch so the app info passed to startApplet already holds
    // this store's config.
    appInfo.finStoreConfig = finStore.getStoreConfig()
    AppletIpcDispatcher.startApplet(
        context,
        appInfo,
        null,
        null,
        request.isSingleTask,
        request.isSingleProcess,
        callback,
        componentCallback)
  }
}
