/*
 * Lazily creates one OkHttpClient per NetHelper instance, with fixed timeouts and no retry after a
 * connection failure.
 */
package cool.dingstock.appbase.net.retrofit

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

class NetHelper {
    private var client: OkHttpClient? = null

    private fun createClientBuilder(): OkHttpClient.Builder {

        // Writes and reads wait up to 30 seconds and connecting up to 15. A failed connection is
        // reported to the caller rather than retried.
        return OkHttpClient().newBuilder()
            .writeTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(15, TimeUnit.SECONDS)
            .retryOnConnectionFailure(false)
    }

    fun getClient(): OkHttpClient? {
        if (client == null) {
            client = createClientBuilder().build()
        }
        return client
    }

    companion object {
    }
}
