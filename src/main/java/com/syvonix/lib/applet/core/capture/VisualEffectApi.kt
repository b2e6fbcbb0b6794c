/*
 * Offers the mini-program one API, setVisualEffectOnCapture, which keeps the host activity's
 * content out of screenshots and screen recordings by setting the window's secure flag, or allows
 * capture again by clearing it. invoke sends the event to setVisualEffect, which checks the
 * argument and the screenshot permission before toggle changes the window.
 */
package com.syvonix.lib.applet.core.capture

import android.app.Activity
import android.view.WindowManager
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.client.FinAppConfigPriority
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.host.Host
import org.json.JSONObject

class VisualEffectApi(private val host: Host) : BaseApi(host.activity) {

    override fun apis(): Array<String> {
        return arrayOf(
            API_SET_VIS,
        )
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        when (event) {
            API_SET_VIS -> {
                setVisualEffect(event, param, callback)
            }
        }
    }

    /**
     * Only "hidden" and "none" are accepted; a missing key gives an empty string from optString
     * and fails here.
     */
    private fun setVisualEffect(event: String, param: JSONObject, callback: ICallback) {
        val visualEffect = param.optString("visualEffect")
        if (visualEffect != "none" && visualEffect != "hidden") {
            callback.onFail(event.apiFail("invalid request data"))
            return
        }
        // Unless screenshot priority comes from the applet's file, the applet config must have
        // enableScreenShot set, otherwise the call fails before any flag changes.
        if (host.finAppConfig.screenShotPriority != FinAppConfigPriority.APPLET_FILE) {
            if (!host.appConfig.enableScreenShot) {
                callback.onFail(event.apiFail("invalid request"))
                return
            }
        }
        val activity = context as? Activity
        activity?.let {
            when (visualEffect) {
                "hidden" -> {
                    toggle(it, true)
                    callback.onSuccess(event.apiOk())
                }
                "none" -> {
                    toggle(it, false)
                    callback.onSuccess(event.apiOk())
                }
            }
        }
    }

    /**
     * Adding FLAG_SECURE makes the system block capture of this window; clearing it allows capture
     * again.
     */
    private fun toggle(activity: Activity, hide: Boolean) {
        if (hide) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    companion object {
        private const val API_SET_VIS = "setVisualEffectOnCapture"
    }
}
