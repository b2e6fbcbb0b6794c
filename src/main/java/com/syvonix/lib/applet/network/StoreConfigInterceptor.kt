/*
 * Reads a JSON store configuration carried in the fin-applet-store-config-json header, attaches
 * common headers built from it, or defaults when it is absent or unparseable, and, when the
 * configuration names a server, retargets the URL to that server before proceeding down the chain.
 */
package com.syvonix.lib.applet.network

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

import com.syvonix.lib.applet.client.FinStoreConfig
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response
import com.syvonix.lib.applet.modules.common.GSon
import com.syvonix.lib.applet.modules.ext.addCommonHeaders
import com.syvonix.lib.applet.utils.LocaleHelper

class StoreConfigInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBuilder = request.newBuilder()
        val configJsonHeader = request.header("fin-applet-store-config-json")
        // Any parse exception is printed and treated as no configuration.
        val finAppStoreConfig = try {
            GSon.fromJson(configJsonHeader, FinStoreConfig::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        requestBuilder.removeHeader("fin-applet-store-config-json")
        var newRequestBuilder = if (finAppStoreConfig == null) {
            requestBuilder.addCommonHeaders()
        } else {
            val path = request.url.encodedPath
            // Requests to the APM report path go to apmServer; everything else goes to apiServer.
            val baseUrlServer =
                if (path.contains("runtime/data-report/apm/private")) finAppStoreConfig.apmServer else finAppStoreConfig.apiServer

            if (baseUrlServer.isNullOrEmpty()) {
                requestBuilder.addCommonHeaders(
                    finAppStoreConfig.sdkKey,
                    finAppStoreConfig.fingerprint,
                    finAppStoreConfig.cryptType
                )
            } else {
                val url = request.url.toString()
                val mopPosV1 = url.substringBefore("/api/v1/mop/", url.substringBefore("/api/v2/mop/"))
                val newUrl = (url.replace(mopPosV1, baseUrlServer)).toHttpUrlOrNull()

                requestBuilder.addCommonHeaders(
                    finAppStoreConfig.sdkKey,
                    finAppStoreConfig.fingerprint,
                    finAppStoreConfig.cryptType
                )
                // If e yields null the request keeps its original URL while still carrying the
                // config's headers.
                if (newUrl != null) {
                    requestBuilder.url(newUrl)
                }
                requestBuilder
            }
        }

        // Runs after both branches, so every request passes through this call with the current
        // LocaleHelper.getLang() value.
        newRequestBuilder = newRequestBuilder.header("lang", LocaleHelper.getLang())

        return chain.proceed(newRequestBuilder.build())
    }
}
