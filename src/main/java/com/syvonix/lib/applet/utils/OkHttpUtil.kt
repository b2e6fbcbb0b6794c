/*
 * The OkHttp client of one running applet's own requests (request, downloadFile, uploadFile,
 * applet management calls): it keeps the applet's cookies (per applet id, persisted) and, when
 * the applet's organisation registered certificates for its domains, checks servers against them.
 */
package com.syvonix.lib.applet.utils

import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.modules.ext.setCookieJar
import com.syvonix.lib.applet.network.DomainCertVerifier
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit

class OkHttpUtil(private val host: Host) {

    val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .setCookieJar(host.activity.applicationContext, host.appId)
            .apply {
                if (host.finContext.domainCrtChecker != null) hostnameVerifier(DomainCertVerifier(host))
            }
            .build()
    }

    fun getClient(): OkHttpClient = okHttpClient

    fun newCall(request: Request): Call = okHttpClient.newCall(request)
}
