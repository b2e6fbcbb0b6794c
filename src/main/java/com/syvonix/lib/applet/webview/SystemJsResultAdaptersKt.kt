/*
 * Wraps platform android.webkit JsResult and JsPromptResult in this package's interfaces,
 * forwarding cancel and confirm unchanged, as the SDK adapters do.
 */
package com.syvonix.lib.applet.webview

fun android.webkit.JsResult.toJsResult() = object : JsResult {
    override fun cancel() {
        this@toJsResult.cancel()
    }

    override fun confirm() {
        this@toJsResult.confirm()
    }
}

fun android.webkit.JsPromptResult.toJsPromptResult() = object : WebPromptResult {
    override fun cancel() {
        this@toJsPromptResult.cancel()
    }

    override fun confirm() {
        this@toJsPromptResult.confirm()
    }

}
