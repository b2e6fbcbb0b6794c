/*
 * The engine-neutral answers and details the web view clients get (the system WebView and the X5
 * engine each wrap theirs in these): JS dialog results, HTTP auth and SSL error handlers, a
 * resource error and a renderer's exit.
 */
package com.syvonix.lib.applet.webview

import com.syvonix.lib.applet.webview.WebViewClient.RenderProcessGoneDetail2

/** The answer to an alert/confirm dialog of a page. */
interface JsResult {
    fun cancel()

    fun confirm()
}

/** The answer to a prompt dialog of a page. */
interface WebPromptResult {
    fun cancel()

    fun confirm()
}

interface HttpAuthHandler {
    fun proceed(username: String, password: String)

    fun cancel()

    fun useHttpAuthUsernamePassword(): Boolean
}

interface SslErrorHandler {
    fun proceed()

    fun cancel()
}

interface WebResourceError {
    fun getErrorCode(): Int

    fun getDescription(): CharSequence?
}

interface RenderProcessGoneDetail : RenderProcessGoneDetail2 {
    fun didCrash(): Boolean

    fun rendererPriorityAtExit(): Int
}

/** An X5 SSL error handler as this package's handler; a missing one does nothing. */
internal class SslErrorHandlerAdapter(
    private val handler: com.tencent.smtt.export.external.interfaces.SslErrorHandler?
) : SslErrorHandler {
    override fun proceed() {
        handler?.proceed()
    }

    override fun cancel() {
        handler?.cancel()
    }
}

/** An X5 resource error as this package's error; a missing one reads as code 0, no description. */
internal class WebResourceErrorAdapter(
    private val error: com.tencent.smtt.export.external.interfaces.WebResourceError?
) : WebResourceError {
    override fun getErrorCode(): Int = error?.errorCode ?: 0

    override fun getDescription(): CharSequence? = error?.description
}

/** An X5 renderer-exit detail as this package's detail; a missing one reads as no crash. */
internal class RenderProcessGoneDetailAdapter(
    private val detail: com.tencent.smtt.sdk.WebViewClient.RenderProcessGoneDetail?
) : RenderProcessGoneDetail {
    override fun didCrash(): Boolean = detail?.didCrash() ?: false

    override fun rendererPriorityAtExit(): Int = detail?.rendererPriorityAtExit() ?: 0
}
