/*
 * A lazily created singleton holds one OkHttpClient, built from NetHelper on the first
 * getOkHttpClient call and reused afterwards; initialize works separately and starts DCPushManager
 * with the Application.
 */
package push

import android.app.Application
import android.content.Context
import cool.dingstock.appbase.push.DCPushManager
import cool.dingstock.appbase.net.retrofit.NetHelper
import okhttp3.OkHttpClient

/**
 * Start-up of push messages, and the HTTP client the push and lab code share.
 */
class PushManagerHolder private constructor() {

    private val client: OkHttpClient by lazy { NetHelper().getClient()!! }

    fun getOkHttpClient(): OkHttpClient = client

    companion object {
        private val INSTANCE by lazy { PushManagerHolder() }

        @JvmStatic
        fun getInstance(): PushManagerHolder? = INSTANCE

        /**
         * A context whose application context is not an Application leaves push uninitialized.
         */
        @JvmStatic
        fun initialize(context: Context) {
            (context.applicationContext as? Application)?.let { DCPushManager.getInstance().init(it) }
        }
    }
}
