/*
 * Completes a remote launch when a boolean flag arrives. If it is true, the prebuilt app info gets
 * the store's config and the applet starts over IPC with the request's task and process modes. If
 * it is false, nothing happens.
 */
package com.syvonix.lib.applet.client

import android.content.Context
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.ipc.AppletIpcDispatcher
import com.syvonix.lib.applet.modules.store.FinStore
import com.syvonix.lib.applet.sdk.api.request.RemoteFinAppletRequest
import com.syvonix.lib.applet.sdk.component.ComponentCallback
import kotlin.jvm.functions.Function1

/**
 * Collapsed lambda class: FinAppManager.dispatchToRemote$1
 */
internal final class RemoteAppletLauncher(private val context: Context, private val finAppInfo: FinAppInfo, private val finStore: FinStore, private val request: RemoteFinAppletRequest, private val callback: FinCallback<*>, private val componentCallback: ComponentCallback) : Function1<Boolean, Unit> {
  override fun invoke(needAutoClean: Boolean) {
    if (!needAutoClean) {
      return
    }
    // This modifies the passed-in finAppInfo in place before dispatch.
    finAppInfo.finStoreConfig = finStore.getStoreConfig()
    AppletIpcDispatcher.startApplet(context, finAppInfo, null, null, request.isSingleTask, request.isSingleProcess, callback, componentCallback)
  }
}
