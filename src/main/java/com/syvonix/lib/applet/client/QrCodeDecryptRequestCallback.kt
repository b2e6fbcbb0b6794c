/*
 * Receives the result of resolving a QR code into a decrypt request. On success it builds a
 * DecryptFinAppletRequest from the returned info and the original code. It copies the QR request's
 * display and launch options onto it and hands it to the manager's decrypt dispatch. Errors go
 * straight to the caller's callback, if there is one.
 */
package com.syvonix.lib.applet.client

import android.content.Context
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.modules.callback.FinSimpleCallback
import com.syvonix.lib.applet.sdk.api.request.DecryptFinAppletRequest
import com.syvonix.lib.applet.sdk.api.request.QrCodeFinAppletRequest
import com.syvonix.lib.applet.sdk.component.ComponentCallback
import com.syvonix.lib.applet.sdk.model.StartAppletDecryptRequest

public class QrCodeDecryptRequestCallback(private val manager: FinAppManager, private val context: Context, private val qrCode: String, private val qrCodeRequest: QrCodeFinAppletRequest, private val callback: FinCallback<*>?, private val componentCallback: ComponentCallback?) : FinSimpleCallback<StartAppletDecryptRequest>() {
  override fun onSuccess(t: StartAppletDecryptRequest) {
    // Every option is copied from the QR request rather than from the returned info, so the
    // caller's process, task, scheme and UI choices carry over into the decrypt launch.
    val request = DecryptFinAppletRequest(t.info, qrCode).apply {
      this.processMode = qrCodeRequest.processMode
      this.taskMode = qrCodeRequest.taskMode
      this.schemes = qrCodeRequest.schemes
      this.hideMiniProgramCloseButton = qrCodeRequest.hideMiniProgramCloseButton
      this.hideMiniProgramMoreButton = qrCodeRequest.hideMiniProgramMoreButton
      this.from = qrCodeRequest.from
      this.appTitle = qrCodeRequest.appTitle
      this.appAvatar = qrCodeRequest.appAvatar
      this.reLaunchMode = qrCodeRequest.reLaunchMode
      this.disableTbs = qrCodeRequest.disableTbs
      this._componentAllowLoadApplet = qrCodeRequest._componentAllowLoadApplet
    }
    manager.dispatchToDecrypt(context, request, callback, componentCallback)
  }

  override fun onError(code: Int, error: String?) {
    callback?.onError(code, error)
  }
}
