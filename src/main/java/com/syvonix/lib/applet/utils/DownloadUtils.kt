/*
 * Fetching a web resource into a local file, for APIs that need an image or file the applet names
 * by URL (previewImage, covers).
 */
package com.syvonix.lib.applet.utils

import android.webkit.URLUtil
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.util.concurrent.TimeUnit

object DownloadUtils {

    private val client by lazy {
        OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).build()
    }

    @JvmStatic
    fun isNetworkUrl(url: String?): Boolean = URLUtil.isNetworkUrl(url)

    /** Whether url must be downloaded (http(s)) rather than read locally. */
    @JvmStatic
    fun isDownloadUrl(url: String?): Boolean = URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)

    /** The url as requested: surrounding blanks removed, spaces escaped. */
    @JvmStatic
    fun parseUrl(url: String): String = url.trim().replace(" ", "%20")

    /** Downloads url into destPath (on the calling thread; not the main thread). Null on failure. */
    @JvmStatic
    fun download(url: String, destPath: String): File? = try {
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            val body = response.body
            if (!response.isSuccessful || body == null) {
                null
            } else {
                val file = File(destPath)
                file.parentFile?.mkdirs()
                body.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                file
            }
        }
    } catch (e: Exception) {
        null
    }
}
