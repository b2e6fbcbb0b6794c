/*
 * Base class of page UI callbacks for an IWebView, modelled on android.webkit.WebChromeClient but
 * taking IWebView and this package's JsResult and WebPromptResult. Subclasses override the open
 * methods. By default, events are ignored, dialogs are reported as not handled, geolocation is
 * denied, the storage quota stays the same and legacy file requests get null. onRequestFocus, the
 * three-argument onShowCustomView and onPermissionRequestCanceled are not open, so subclasses
 * cannot override them.
 */
package com.syvonix.lib.applet.webview

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebStorage

open class WebChromeClient {
  fun onRequestFocus(view: IWebView): Unit { }

  open fun onCloseWindow(window: IWebView): Unit { }

  @Deprecated(
      message = ""
  )
  open fun onJsTimeout(): Boolean {
    // Returns true by default, unlike most Boolean callbacks here, which return false.
    return true
  }

  open fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
    return false
  }

  open fun getDefaultVideoPoster(): Bitmap? {
    return null
  }

  open fun getVideoLoadingProgressView(): View? {
    return null
  }

  open fun getVisitedHistory(callback: ValueCallback<Array<String>>): Unit { }

  open fun onProgressChanged(view: IWebView, newProgress: Int): Unit { }

  open fun onReceivedTitle(view: IWebView, title: String?): Unit { }

  open fun onReceivedIcon(view: IWebView, icon: Bitmap?): Unit { }

  open fun onReceivedTouchIconUrl(
    view: IWebView,
    url: String?,
    precomposed: Boolean
  ): Unit { }

  @Deprecated(
      message = ""
  )
  fun onShowCustomView(
    view: View,
    requestedOrientation: Int,
    callback: android.webkit.WebChromeClient.CustomViewCallback
  ): Unit { }

  open fun onShowCustomView(view: View, callback: android.webkit.WebChromeClient.CustomViewCallback): Unit { }

  open fun onHideCustomView(): Unit { }

  open fun onCreateWindow(
    view: IWebView,
    isDialog: Boolean,
    isUserGesture: Boolean,
    resultMsg: android.os.Message
  ): Boolean {
    // Returns false, reporting that no new window was created and leaving resultMsg unused.
    return false
  }

  open fun onJsAlert(
    view: IWebView,
    url: String?,
    message: String?,
    result: JsResult
  ): Boolean {
    // Returns false, reporting the alert as not handled by this client; result is not touched.
    return false
  }

  open fun onJsConfirm(
    view: IWebView,
    url: String?,
    message: String?,
    result: JsResult
  ): Boolean {
    return false
  }

  open fun onJsPrompt(
    view: IWebView,
    url: String?,
    message: String?,
    defaultValue: String?,
    result: WebPromptResult
  ): Boolean {
    // Returns false without completing result, so the prompt is left to whatever handles unhandled
    // prompts.
    return false
  }

  open fun onJsBeforeUnload(
    view: IWebView,
    url: String?,
    message: String?,
    result: JsResult
  ): Boolean {
    return false
  }

  @Deprecated(
      message = ""
  )
  open fun onExceededDatabaseQuota(
    url: String?,
    databaseIdentifier: String?,
    currentQuota: Long,
    estimatedSize: Long,
    totalUsedQuota: Long,
    quotaUpdater: WebStorage.QuotaUpdater
  ): Unit {
    // Passing currentQuota back keeps the quota unchanged, so no extra storage is granted.
    quotaUpdater.updateQuota(currentQuota)
  }

  open fun onGeolocationPermissionsShowPrompt(
    origin: String?,
    callback: GeolocationPermissions.Callback
  ): Unit {
    // Denies geolocation for the origin, and the false retain flag means the denial is not
    // remembered.
    callback.invoke(origin, false, false)
  }

  open fun onGeolocationPermissionsHidePrompt(): Unit { }

  open fun onPermissionRequest(request: PermissionRequest): Unit { }

  fun onPermissionRequestCanceled(request: PermissionRequest): Unit { }

  open fun onShowFileChooser(
    webView: IWebView,
    filePathCallback: ValueCallback<Array<Uri>>,
    fileChooserParams: android.webkit.WebChromeClient.FileChooserParams
  ): Boolean {
    // Returns false and never calls filePathCallback, so the file chooser is reported as not
    // handled.
    return false
  }

  open fun openFileChooser(
    uploadFileMessage: ValueCallback<Uri>,
    acceptType: String,
    capture: String
  ): Unit {
    // Delivers null at once, so the legacy file request ends with no file chosen.
    uploadFileMessage.onReceiveValue(null)
  }

}
