/*
 * Waits for framework info before a remote launch. With it, the store preloads the offline applet
 * from the given path, and the nested callback then runs the remote dispatch. If fetching the
 * framework fails, remote dispatch runs at once, so the launch always continues.
 */
package com.syvonix.lib.applet.client

import android.content.Context
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.modules.store.FinStore
import com.syvonix.lib.applet.rest.model.FrameworkInfo
import com.syvonix.lib.applet.sdk.api.request.RemoteFinAppletRequest
import com.syvonix.lib.applet.sdk.component.ComponentCallback

/**
 * Collapsed lambda class: FinAppManager.dispatchToRemoteWithPreload$1
 */
public class RemotePreloadFrameworkCallback(val manager: FinAppManager, private val finStore: FinStore, val context: Context, private val appId: String, private val offlineAppletPath: String?, val request: RemoteFinAppletRequest, val callback: FinCallback<*>, val componentCallback: ComponentCallback?) : FinCallback<FrameworkInfo> {
  override fun onProgress(code: Int, data: String?) {
  }

  override fun onSuccess(frameworkInfo: FrameworkInfo) {
    // offlineAppletPath must be non-null at this point, since the !! throws otherwise.
    finStore.preloadOfflineApplet(context, appId, frameworkInfo, offlineAppletPath!!, RemotePreloadAppletCallback(this))
  }

  override fun onError(code: Int, error: String?) {
    manager.dispatchToRemote(context, request, callback, componentCallback)
  }
}
