/*
 * Keeps a synchronized map from URL string to progress listener and reports download progress to
 * those listeners. createClient builds an OkHttp client whose network interceptor replaces each
 * response body with a ProgressResponseBody. That body is tagged with the request URL and the
 * shared internalListener. Its callbacks reach dispatchProgress, which looks up the listener for
 * the URL, turns byte counts into a percent, and drops the listener once the percent reaches 100.
 * A listener is found only if addListener stored it under the exact string that
 * request.url().toString() produces.
 */
package cool.dalrora.imagepre.glide.progress

import android.text.TextUtils
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import ssl.SslConfig
import java.io.IOException
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * 按图片 URL 管理并分发下载进度监听
 */
object ProgressManager {
    private val listeners: MutableMap<String, OnProgressListener> =
        Collections.synchronizedMap(HashMap())

    fun getListener(url: String?): OnProgressListener? {
        if (TextUtils.isEmpty(url)) return null
        return if (listeners.size != 0) {
            // The size check skips the lookup when nothing is registered; url is known to be
            // non-empty here, so the non-null assertion holds.
            listeners[url!!]
        } else null
    }

    fun removeListener(url: String?) {
        if (TextUtils.isEmpty(url)) return
        listeners.remove(url!!)
    }

    private val internalListener = ProgressResponseBody.InternalProgressListener { url, bytesRead, totalBytes ->
        dispatchProgress(url, bytesRead, totalBytes)
    }

    private fun dispatchProgress(url: String, bytesRead: Long, totalBytes: Long) {
        val listener = getListener(url) ?: return
        // Float division, e.g. 512 of 2048 bytes gives 25; with totalBytes 0, a positive bytesRead
        // gives Infinity, which converts to Int.MAX_VALUE and counts as done, while 0/0 gives NaN,
        // which converts to 0.
        val percent = (bytesRead * 1.0f / totalBytes * 100.0f).toInt()
        val done = percent >= 100
        listener.onProgress(url, done, percent, bytesRead, totalBytes)
        // 下载完成后移除监听
        if (done) {
            removeListener(url)
        }
    }

    @Throws(IOException::class)
    private fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val originalResponse = chain.proceed(request)
        val body = originalResponse.body
        // Status and headers of the original response are kept; only the body is swapped.
        return originalResponse.newBuilder()
            .body(ProgressResponseBody(request.url.toString(), internalListener, body))
            .build()
    }

    @JvmStatic
    fun init() {
    }

    @JvmStatic
    fun addListener(url: String?, l: OnProgressListener?) {
        if (TextUtils.isEmpty(url) || l == null) return
        listeners[url!!] = l
        // The new listener at once gets a not-done callback of 1 percent with zero bytes, before
        // any data arrives.
        l.onProgress(url, false, 1, 0, 0)
    }

    private fun createClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.addNetworkInterceptor { chain -> intercept(chain) }
        // The socket factory, trust manager and hostname verifier all come from SslConfig.
        builder.sslSocketFactory(SslConfig.getSSLSocketFactory(), SslConfig.geX509tTrustManager())
        builder.hostnameVerifier(SslConfig.getHostnameVerifier())
        builder.connectTimeout(30, TimeUnit.SECONDS)
        builder.writeTimeout(30, TimeUnit.SECONDS)
        builder.readTimeout(30, TimeUnit.SECONDS)
        return builder.build()
    }
}
