/*
 * Per-app settings for the OkHttp clients of an applet's network APIs (request, downloadFile,
 * uploadFile): in debug mode the traffic headers are logged. Also names downloaded files.
 */
package com.syvonix.lib.applet.utils

import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.modules.ext.addHttpLoggingInterceptor
import com.syvonix.lib.applet.sdk.api.NetWorkAPI
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import java.net.URLDecoder

object ClientConfigurer {

    @JvmStatic
    fun configure(builder: OkHttpClient.Builder, config: FinAppConfig?, api: NetWorkAPI): OkHttpClient.Builder {
        if (config?.isDebugMode == true) {
            builder.addHttpLoggingInterceptor(true, HttpLoggingInterceptor.Level.HEADERS)
        }
        return builder
    }

    /**
     * The file name the server gives (Content-Disposition filename*= or filename=), else the last
     * segment of the URL's path; null when neither has one.
     */
    @JvmStatic
    fun getDownloadName(response: Response): String? {
        val disposition = response.header("Content-Disposition")
        if (!disposition.isNullOrBlank()) {
            Regex("filename\\*=(?:UTF-8'')?([^;]+)", RegexOption.IGNORE_CASE).find(disposition)?.let {
                return runCatching { URLDecoder.decode(it.groupValues[1].trim('"', ' ').replace("+", "%2B"), "UTF-8") }.getOrNull()
            }
            Regex("filename=\"?([^\";]+)\"?", RegexOption.IGNORE_CASE).find(disposition)?.let {
                return it.groupValues[1].trim()
            }
        }
        return response.request.url.pathSegments.lastOrNull { it.isNotBlank() }
    }
}
