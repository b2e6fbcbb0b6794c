/*
 * Runs once a boolean flag arrives: when it is true, it builds app info from the decrypt request,
 * attaches the store's config and starts the applet through the IPC dispatcher; when false it does
 * nothing.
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
 * Collapsed lambda class: FinAppManager.dispatchToDecrypt$1
 */
internal final class DecryptedAppletLauncher(private val context: Context, private val request: DecryptFinAppletRequest, private val finStore: FinStore, private val callback: FinCallback<*>?, private val componentCallback: ComponentCallback?) : Function1<Boolean, Unit> {
  override fun invoke(needAutoClean: Boolean) {
    // A false flag ends here, so no applet is started and neither callback is invoked by this
    // code.
    if (!needAutoClean) {
      return
    }
    val appInfo = request.toFinAppInfo()
    appInfo.finStoreConfig = finStore.getStoreConfig()
    AppletIpcDispatcher.startApplet(context, appInfo, null, null, request.isSingleTask, request.isSingleProcess, callback, componentCallback)
  }
}
