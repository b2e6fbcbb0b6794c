/*
 * Runs HTTP requests through a client the caller supplies or a shared one built once, and passes
 * the outcome to optional callbacks. request enqueues the call without blocking, wraps any
 * response in FinHttpResponse, and returns the live call so the caller can cancel it later. The
 * shared client reads debug mode and the current applet activity only on first use. Its logging,
 * cookie handling and domain certificate check therefore reflect that moment.
 */
package com.syvonix.lib.applet.net

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import com.syvonix.lib.applet.main.FinAppEnv
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.ext.setCookieJar
import com.syvonix.lib.applet.modules.ext.sslSocketCompat
import com.syvonix.lib.applet.network.DomainCertVerifier
import java.io.IOException
import java.util.Vector
import java.util.concurrent.TimeUnit

class FinHttpManager private constructor() {

    private val requests = Vector<Call>()

    /**
     * Cancels the call before dropping it from the tracked list, so a removed call does not keep
     * running.
     */
    fun removeRequest(call: Call) {
        call.cancel()
        requests.remove(call)
    }

    fun request(
        client: OkHttpClient? = null,
        okHttpRequest: Request,
        finHttpFailureCallback: FinHttpFailureCallback?,
        finHttpResponseCallback: FinHttpResponseCallback?
    ): Call {
        // A null client falls back to the shared default.
        val call = (client ?: CLIENT_DEFAULT).newCall(okHttpRequest)
        // enqueue returns at once, and one of the two callbacks runs later on the client's worker
        // thread. A null callback discards that outcome.
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                finHttpFailureCallback?.onFailure(e)
            }

            override fun onResponse(call: Call, response: Response) {
                if (finHttpResponseCallback == null) response.close()
                else finHttpResponseCallback.onResponse(FinHttpResponse(response))
            }
        })
        return call
    }

    fun createRequest() = FinHttpRequest(this)

    val okhttpClient: OkHttpClient get() = CLIENT_DEFAULT

    companion object {

        private const val TIME_OUT = 100L

        @JvmStatic
        val instance: FinHttpManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { FinHttpManager() }

        @JvmStatic
        private val CLIENT_DEFAULT: OkHttpClient by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            OkHttpClient.Builder()
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(TIME_OUT, TimeUnit.SECONDS).apply {
                    val isDebugMode =
                        try {
                            FinAppEnv.finContext?.finAppConfig?.isDebugMode ?: false
                        } catch (e: Exception) {
                            false
                        }

                    if (isDebugMode) {
                        val logger = HttpLoggingInterceptor()
                            .setLevel(HttpLoggingInterceptor.Level.BODY)
                        addInterceptor(logger)
                    }
                    sslSocketCompat()
                    val activity = FinAppEnv.getAppletActivity()
                    // Cookie storage and the domain certificate check are added only if a
                    // FinAppHomeActivity is current when the client is first built. Otherwise the
                    // shared client never gets them.
                    if (activity is FinAppHomeActivity) {
                        setCookieJar(activity, activity.getHost().appId)
                        hostnameVerifier(DomainCertVerifier(activity.getHost()))
                    }
                }.build()
        }
    }
}
