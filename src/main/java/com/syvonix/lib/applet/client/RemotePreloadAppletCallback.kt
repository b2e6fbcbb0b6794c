/*
 * Ends an offline preload by falling back to the manager's remote dispatch with the parent's
 * context, request and callbacks. This happens whether the preload succeeded or failed; progress
 * reports are ignored.
 */
package com.syvonix.lib.applet.client

import com.syvonix.lib.applet.interfaces.FinCallback

/**
 * Collapsed lambda class: FinAppManager.dispatchToRemoteWithPreload$1$onSuccess$1
 */
public class RemotePreloadAppletCallback(private val parent: RemotePreloadFrameworkCallback) : FinCallback<String> {
  override fun onProgress(code: Int, data: String?) {
  }

  override fun onSuccess(t: String?) {
    parent.manager.dispatchToRemote(parent.context, parent.request, parent.callback, parent.componentCallback)
  }

  override fun onError(code: Int, error: String?) {
    parent.manager.dispatchToRemote(parent.context, parent.request, parent.callback, parent.componentCallback)
  }
}
