/*
 * The store API client, under the names the runtime's callers use: the plain API (replies as
 * they are) and the encrypted one (replies wrapped in EncryptInfo), both built by RetrofitHolder.
 */
package com.syvonix.lib.applet.network.http

import com.syvonix.lib.applet.network.RetrofitHolder

internal object ApiClientFactory {
    @JvmStatic
    fun getApi(): StoreApi = RetrofitHolder.getRetrofitV1().create(StoreApi::class.java)

    @JvmStatic
    fun getEncryptedApi(): StoreApi = RetrofitHolder.getRetrofitV2().create(StoreApi::class.java)

    @JvmStatic
    fun getEncryptApi(): StoreApi = getEncryptedApi()

    @JvmStatic
    fun getApiService(): StoreApi = getApi()

    @JvmStatic
    fun client(): StoreApi = getApi()

    @JvmStatic
    fun create(): StoreApi = getApi()

    @JvmStatic
    fun get(): StoreApi = getApi()

    @JvmStatic
    fun getRestClient(): StoreApi = getApi()
}
