/*
 * The applet's "finfile://" urls as web views request them: a temp file of the applet (frames of
 * the camera or recorder the scripts read) answered with its bytes, possibly a slice of them.
 */
package com.syvonix.lib.applet.utils

import android.content.Context
import android.net.Uri
import android.webkit.WebResourceResponse
import com.syvonix.lib.applet.appletdir.AppletTempDirProvider
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.main.host.Host
import java.io.ByteArrayInputStream
import java.io.File
import java.io.RandomAccessFile

object FinFileResourceUtil {

    /** A temp file of the applet named name (in its temp directory). */
    @JvmStatic
    fun getTempFinFile(context: Context, appConfig: AppConfig, name: String): File =
        File(AppletTempDirProvider.createByAppConfig(context, appConfig).getDirForWrite(), name)

    /** The "finfile://tmp_<name>" url of a temp file, with params as its query. */
    @JvmStatic
    fun createTempUrl(file: File, vararg params: Pair<String, String>): String {
        val query = params.joinToString("&") { "${Uri.encode(it.first)}=${Uri.encode(it.second)}" }
        return "finfile://tmp_${file.name}" + if (query.isEmpty()) "" else "?$query"
    }

    /**
     * The response to a web-view request of a finfile url: the file's bytes, or the slice given
     * by "offset"/"skip" and "frameSize"/"length". Null when url is not a finfile url or no such file.
     */
    @JvmStatic
    fun getFinFileResource(host: Host, url: String?): WebResourceResponse? {
        if (url == null || !url.startsWith("finfile://")) return null
        val uri = Uri.parse(url)
        val path = host.appConfig.getLocalFileAbsolutePath(host.activity, url.substringBefore('?'))
        val file = File(path)
        if (!file.isFile) return null
        val offset = (uri.getQueryParameter("offset") ?: uri.getQueryParameter("skip"))?.toLongOrNull() ?: 0L
        val length = (uri.getQueryParameter("frameSize") ?: uri.getQueryParameter("length"))?.toIntOrNull()
        val bytes = RandomAccessFile(file, "r").use { raf ->
            val remaining = (raf.length() - offset).coerceAtLeast(0L)
            val size = (length?.toLong()?.coerceIn(0L, remaining) ?: remaining).toInt()
            ByteArray(size).also {
                raf.seek(offset)
                raf.readFully(it)
            }
        }
        return WebResourceResponse("application/octet-stream", null, ByteArrayInputStream(bytes)).apply {
            responseHeaders = mapOf("Access-Control-Allow-Origin" to "*")
        }
    }
}
