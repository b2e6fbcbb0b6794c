package cool.dingstock.appbase.net.retrofit.manager

import android.content.Context
import cool.dingstock.appbase.net.retrofit.NetHelper
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Holds the one Retrofit every API is created from. Its base URL is a setting: the system
 * property [KEY_SERVER_URL] if set, else the value stored under the same key in the
 * [PREFS_NAME] SharedPreferences (read by [init]), else [DEFAULT_SERVER_URL], the loopback
 * address the server stand-in listens on.
 */
object RxRetrofitServiceManager {

    const val KEY_SERVER_URL = "dc.server.url"
    const val PREFS_NAME = "dc_server"
    const val DEFAULT_SERVER_URL = "http://127.0.0.1:18080/"

    private var storedUrl: String? = null
    private var retrofit: Retrofit? = null

    fun init(context: Context) {
        storedUrl = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .getString(KEY_SERVER_URL, null)
    }

    fun baseUrl(): String {
        val url = System.getProperty(KEY_SERVER_URL) ?: storedUrl ?: DEFAULT_SERVER_URL
        return if (url.endsWith("/")) url else "$url/"
    }

    @Synchronized
    fun getRetrofit(): Retrofit {
        val url = baseUrl()
        retrofit?.let { if (it.baseUrl().toString() == url) return it }
        return Retrofit.Builder()
            .baseUrl(url)
            .client(NetHelper().getClient()!!)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
            .also { retrofit = it }
    }
}
