/*
 * The JD platform: starts the Kepler SDK once with the Application and opens JD links through its
 * web-view service. The results of both are only logged.
 */
package com.dalrora.ecommerce.platform

import android.app.Application
import android.content.Context
import android.util.Log
import com.kepler.jd.Listener.AsyncInitListener
import com.kepler.jd.login.KeplerApiManager
import com.kepler.jd.sdk.bean.KeplerAttachParameter

class JdECommerce : IECommerce {

    companion object {
        const val TAG = "JdECommerce"
    }

    override fun openApp(context: Context, url: String) {
        KeplerApiManager.getWebViewService()
            .openAppWebViewPage(context, url, KeplerAttachParameter()) { status, _ ->
                Log.d(TAG, "open status: $status")
            }
    }

    override fun init(application: Application) {
        KeplerApiManager.asyncInitSdk(
            application,
            "YOUR_KEPLER_APP_KEY",
            "YOUR_KEPLER_APP_SECRET",
            object : AsyncInitListener {
                override fun onFailure() {
                    Log.d(TAG, "onFailure: JD init failed")
                }

                override fun onSuccess() {
                    Log.d(TAG, "onSuccess: JD init done")
                }
            })
    }
}
