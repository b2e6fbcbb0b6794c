/*
 * Gives mini-programs control of the screen: reading and setting window brightness, keeping the
 * screen on, and notifying the JavaScript service layer when the user takes a screenshot.
 * Brightness and keep-on act on the host activity's window attributes or flags, so they change
 * only that window and not the system setting. Screenshot listening starts only after the applet
 * scope manager allows it and a runtime media-read permission request succeeds. It then drives the
 * shared ScreenShotListenManager, which is stopped on disable and again in onDestroy. invoke
 * routes each of the four API names to its handler.
 */
package com.syvonix.lib.applet.api.device

import android.content.res.Resources
import android.provider.Settings
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.disableAuthorized
import com.syvonix.lib.applet.api.unauthorized
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.modules.applet_scope.AppletScopeManager
import com.syvonix.lib.applet.modules.common.ScreenShotListenManager
import com.syvonix.lib.applet.modules.ext.isEmpty
import com.syvonix.lib.applet.modules.ext.withReadMediaPermission
import com.syvonix.lib.applet.modules.log.FLog
import org.json.JSONObject
import kotlin.math.max

class ScreenApi(private val host: Host) : BaseApi(host.activity) {

    companion object {
        private const val TAG: String = "ScreenModule"
    }

    private val activity: FragmentActivity = host.activity
    /**
     * Lazy, so the manager is fetched with the application context only on first use, which
     * includes the stop call in onDestroy.
     */
    private val screenShotListenManager by lazy {
        ScreenShotListenManager.getInstance(activity.applicationContext)
    }

    private fun getScreenBrightness(callback: ICallback) {
        val window = activity.window
        val params = window.attributes ?: return callback.onFail()
        var brightness = params.screenBrightness
        // -1 means the window does not override brightness, so the system setting is read and
        // scaled to 0..1: a setting of 128 with a maximum of 255 gives about 0.502.
        if (brightness == -1f) {
            // The divisor is never below 255: a device maximum of 4095 is used as it is, while a
            // smaller value gives way to 255.
            val maxBrightness = max(getMaxBrightness(), 255)
            brightness = Settings.System.getFloat(
                activity.contentResolver,
                Settings.System.SCREEN_BRIGHTNESS
            ) / maxBrightness
        }
        try {
            callback.onSuccess(JSONObject().put("value", brightness))
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
            callback.onFail()
        }
    }

    private fun setScreenBrightness(param: JSONObject, callback: ICallback) {
        if (param.isEmpty()) {
            callback.onFail()
            return
        }
        val window = activity.window
        if (window == null) {
            callback.onFail()
            return
        }

        // A missing or non-numeric value defaults to -1.0.
        val value = param.optDouble("value", -1.0)
        // Clamps the value into 0..1 but keeps exactly -1, which hands brightness back to the
        // system: -0.5 gives 0.0, 1.7 gives 1.0, and -1.0 stays -1.0.
        val brightness = when {
            value < 0 && value != -1.0 -> 0.0
            value > 1 -> 1.0
            else -> value
        }
        val params = window.attributes
        params?.screenBrightness = brightness.toFloat()
        // Assigning the attributes back is what applies the change; editing the returned object
        // alone does not update the window.
        window.attributes = params

        callback.onSuccess(null)
    }

    //获取Android设备的最大亮度值
    private fun getMaxBrightness(): Int {
        return try {
            val sysRes = Resources.getSystem()
            // Looks up the framework's maximum-brightness integer resource by name; getIdentifier
            // returns 0 when no such resource exists, and 255 is used in that case.
            val brightnessInt = sysRes.getIdentifier("config_screenBrightnessSettingMaximum", "integer", "android")
            if (brightnessInt != 0) {
                sysRes.getInteger(brightnessInt)
            } else {
                255
            }
        } catch (e: Exception) {
            e.printStackTrace()
            255
        }
    }

    private fun setKeepScreenOn(param: JSONObject, callback: ICallback) {
        if (param.isEmpty()) {
            callback.onFail()
            return
        }

        val window = activity.window ?: run {
            callback.onFail()
            return
        }
        // A missing keepScreenOn key reads as false and clears the flag.
        if (param.optBoolean("keepScreenOn")) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        callback.onSuccess(null)
    }

    private fun stopScreenShotListening(callback: ICallback?) {
        screenShotListenManager.stopListening()
        callback?.onSuccess(null)
    }

    private fun enableUserCaptureScreenListener(event: String, param: JSONObject, callback: ICallback) {
        if (param.optBoolean("enable")) {
            FLog.i(TAG, "start to listen screen shot")
            requestPermissionAndListen(event, callback)
        } else {
            FLog.i(TAG, "stop to listen screen shot")
            stopScreenShotListening(callback)
        }
    }

    private fun requestPermissionAndListen(event: String, callback: ICallback) {
        // From API 33, image access needs READ_MEDIA_IMAGES; older versions use
        // READ_EXTERNAL_STORAGE.
        val permission = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            "android.permission.READ_MEDIA_IMAGES"
        } else {
            "android.permission.READ_EXTERNAL_STORAGE"
        }
        val scopeManager = AppletScopeManager(activity, host.appId)
        // The scope manager decides first, and the runtime permission is requested only if it
        // allows. Each outcome is reported back through authResultCallback.
        scopeManager.preRequestAuth(arrayOf(permission)) { requestAllow ->
            if (requestAllow) {
                // The three lambdas handle the granted, denied and request-disabled outcomes; only
                // the granted path starts listening and reports success.
                activity.withReadMediaPermission(2, {
                    FLog.i(TAG, "listen screen shot, granted permission")
                    scopeManager.authResultCallback(permission, true)
                    startScreenShotListening()
                    callback.onSuccess(null)
                }, {
                    FLog.i(TAG, "listen screen shot, denied permission")
                    scopeManager.authResultCallback(permission, false)
                    unauthorized(callback, event, it)
                }, {
                    FLog.i(TAG, "listen screen shot, disable request permission")
                    scopeManager.authResultCallback(permission, false)
                    disableAuthorized(callback, event)
                })
            } else {
                scopeManager.authResultCallback(permission, false)
                callback.onFail()
            }
        }
    }

    private fun startScreenShotListening() {
        // Stops any current listening before adding a listener and starting, so a repeated enable
        // restarts listening instead of starting it a second time.
        stopScreenShotListening(null)
        screenShotListenManager.addListener(object : ScreenShotListenManager.ScreenShotListener {
            override fun onScreenShot(path: String) {
                FLog.i(TAG, "onShot")
                // The screenshot path is not forwarded; the event carries an empty JSON object.
                host.sendToServiceJSBridge("onUserCaptureScreen", "{}", 0)
            }
        })
        screenShotListenManager.startListening()
    }

    override fun apis() = arrayOf(
        "setScreenBrightness",
        "getScreenBrightness",
        "setKeepScreenOn",
        "enableUserCaptureScreenListener"
    )

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        when (event) {
            "setScreenBrightness" -> setScreenBrightness(param, callback)
            "getScreenBrightness" -> getScreenBrightness(callback)
            "setKeepScreenOn" -> setKeepScreenOn(param, callback)
            "enableUserCaptureScreenListener" -> enableUserCaptureScreenListener(event, param, callback)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends screenshot listening when the API is destroyed, so the shared manager stops calling
        // into this host.
        stopScreenShotListening(null)
    }
}
