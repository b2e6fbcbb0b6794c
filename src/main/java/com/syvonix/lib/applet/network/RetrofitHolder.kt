/*
 * Lazily builds and caches two Retrofit instances, rooted at the store's /api/v1/mop/ and
 * /api/v2/mop/ paths, over identically configured OkHttp clients. Both take settings from the
 * current process's app config and its first store config, and stay cached until reset clears them
 * so the next getter call rebuilds.
 */
package com.syvonix.lib.applet.network

import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.client.FinAppConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.syvonix.lib.applet.main.FinAppEnv
import com.syvonix.lib.applet.modules.ext.addHttpLoggingInterceptor
import com.syvonix.lib.applet.modules.ext.sslSocketCompat
import com.syvonix.lib.applet.modules.ext.withDefault
import java.util.concurrent.TimeUnit

internal object RetrofitHolder {

    /**
     * Volatile makes an instance published under lock visible to other threads' unlocked first
     * read in the getters.
     */
    @Volatile
    private var retrofitV1: Retrofit? = null

    @Volatile
    private var retrofitV2: Retrofit? = null

    private val lock = Any()

    fun getRetrofitV1(): Retrofit {
        // Double-checked locking: the unlocked read is the fast path, and the second check under
        // lock stops two threads from building at once.
        return retrofitV1 ?: synchronized(lock) {
            retrofitV1 ?: buildRetrofit(false).also { retrofitV1 = it }
        }
    }

    fun getRetrofitV2(): Retrofit {
        return retrofitV2 ?: synchronized(lock) {
            retrofitV2 ?: buildRetrofit(true).also { retrofitV2 = it }
        }
    }

    /**
     * The applet process reads its config from FinAppEnv; any other process reads
     * FinAppClient.finAppConfig.
     */
    private fun getAppConfig(): FinAppConfig? {
        return if (FinAppEnv.isAppletProcess()) {
            FinAppEnv.getFinAppConfig()
        } else {
            FinAppClient.finAppConfig
        }
    }

    /**
     * Clearing under the same lock means a build already in progress finishes first; the next
     * getter call rebuilds with the current config.
     */
    fun reset() {
        synchronized(lock) {
            retrofitV1 = null
            retrofitV2 = null
        }
    }

    private fun buildRetrofit(isV2: Boolean): Retrofit {
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(StoreConfigInterceptor())
            .addInterceptor(GzipRequestInterceptor())
            .addHttpLoggingInterceptor(getAppConfig()?.isDebugMode == true)
            .sslSocketCompat()
            .build()

        val storeConfig = getAppConfig()?.finStoreConfigs?.firstOrNull()

        val retrofit = Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(
                if (isV2) {
                    "${storeConfig?.apiServer.withDefault("https://")}/api/v2/mop/"
                } else {
                    "${storeConfig?.apiServer.withDefault("https://")}/api/v1/mop/"
                }
            )
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        return retrofit
    }
}
