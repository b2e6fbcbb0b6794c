/*
 * Presents an X5 client certificate request as the platform ClientCertRequest. Host, port, key
 * types and principals are read from X5 on each call. The client's answer, which is proceed with a
 * key and chain, ignore, or cancel, goes straight back to the X5 request.
 */
package com.syvonix.lib.applet.webview

import android.webkit.ClientCertRequest

import java.security.Principal
import java.security.PrivateKey
import java.security.cert.X509Certificate

class ClientCertRequestAdapter(private val request: com.tencent.smtt.export.external.interfaces.ClientCertRequest) : ClientCertRequest() {

    override fun getHost(): String {
        return request.host
    }

    override fun getKeyTypes(): Array<String>? {
        return request.keyTypes
    }

    override fun getPort(): Int {
        return request.port
    }

    override fun getPrincipals(): Array<Principal>? {
        return request.principals
    }

    /**
     * The key and chain are passed through as given, nulls included.
     */
    override fun proceed(privateKey: PrivateKey?, chain: Array<out X509Certificate>?) {
        request.proceed(privateKey, chain)
    }

    override fun ignore() {
        request.ignore()
    }

    override fun cancel() {
        request.cancel()
    }

}
