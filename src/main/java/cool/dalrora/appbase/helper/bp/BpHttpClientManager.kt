/*
 * Builds one shared OkHttpClient on first use and hands the same instance to every caller.
 */
package cool.dalrora.appbase.helper.bp

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import cool.dingstock.appbase.helper.bp.RedirectInterceptor

object BpHttpClientManager {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still build only one
     * client.
     */
    @get:JvmName("httpClientLazy")
    private val httpClient by lazy {
        OkHttpClient.Builder()
            //禁止自动重定向
            .followRedirects(false)
            .addInterceptor(RedirectInterceptor())
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build()
    }

    fun getHttpClient(): OkHttpClient {
        return httpClient
    }
}
