/*
 * Wraps a possibly null X5 auth handler for the client. With no handler, cancel and proceed do
 * nothing and useHttpAuthUsernamePassword reports false.
 */
package com.syvonix.lib.applet.webview

class HttpAuthHandlerAdapter(private val handler: com.tencent.smtt.export.external.interfaces.HttpAuthHandler?) : HttpAuthHandler {

    override fun cancel() {
        handler?.cancel()
    }

    override fun proceed(username: String, password: String) {
        handler?.proceed(username, password)
    }

    override fun useHttpAuthUsernamePassword(): Boolean {
        return handler?.useHttpAuthUsernamePassword() ?: false
    }

}
