/*
 * Caches played videos: the url of a video that was fetched before is answered with its local
 * copy (files under cacheDir/fin_video_cache, named by the url's MD5); any other url is answered
 * unchanged while a copy is fetched in the background for the next time.
 */
package com.syvonix.lib.applet.cache.video.proxy

import android.content.Context
import android.net.Uri
import com.syvonix.lib.applet.utils.MD5Utils
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

class CacheProxyManager private constructor(context: Context) {

    private val dir = File(context.cacheDir, "fin_video_cache")
    private val client by lazy { OkHttpClient() }
    private val fetching = ConcurrentHashMap.newKeySet<String>()

    fun getProxyUrl(url: String): String {
        val file = File(dir, MD5Utils.getMD5String(url))
        if (file.isFile && file.length() > 0) return Uri.fromFile(file).toString()
        if (fetching.add(url)) executor.execute {
            try {
                fetch(url, file)
            } finally {
                fetching.remove(url)
            }
        }
        return url
    }

    private fun fetch(url: String, file: File) {
        try {
            dir.mkdirs()
            val part = File(dir, file.name + ".part")
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) return
                part.outputStream().use { out -> body.byteStream().copyTo(out) }
            }
            part.renameTo(file)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        private val executor = Executors.newSingleThreadExecutor()

        @Volatile
        private var instance: CacheProxyManager? = null

        @JvmStatic
        fun getInstance(context: Context): CacheProxyManager =
            instance ?: synchronized(this) {
                instance ?: CacheProxyManager(context.applicationContext).also { instance = it }
            }
    }
}
