/*
 * Makes the device vibrate in response to `vibrateShort` and `vibrateLong`, after checking the
 * VIBRATE permission. Both paths use a vibrator service looked up lazily, which may be null. On
 * API 26 and later they use a one-shot `VibrationEffect`; on older versions they use the plain
 * duration call. Success is reported once the request is issued.
 */
package com.syvonix.lib.applet.api.device

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.unauthorized
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.permission.isPermissionGranted
import org.json.JSONObject

class VibrateApi(private val mActivity: Activity) : BaseApi(mActivity) {

    /**
     * `as?` plus the catch make this null when the service is missing or its lookup throws. Later
     * calls then skip vibration through `?.` and still report success.
     */
    private val vibrator: Vibrator? by lazy {
        try {
            activity.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        } catch (t: Throwable) {
            t.printStackTrace()
            null
        }
    }

    val activity: Activity
        get() = mActivity

    override fun apis(): Array<String> {
        return arrayOf("vibrateShort", "vibrateLong")
    }

    override fun invoke(event: String, param: JSONObject, iCallback: ICallback) {
        when (event) {
            "vibrateShort" -> {
                vibrateShort(param, iCallback)
            }
            "vibrateLong" -> {
                vibrateLong(param, iCallback)
            }

        }
    }

    /**
     * The lint suppression is backed by the runtime check at the top. Without the permission, the
     * call ends at `unauthorized` before any vibration.
     */
    @SuppressLint("MissingPermission")
    private fun vibrateShort(param: JSONObject, iCallback: ICallback) {
        val permissions = arrayOf(Manifest.permission.VIBRATE)
        if (!context.isPermissionGranted(Manifest.permission.VIBRATE)) {
            iCallback.unauthorized("vibrateShort", permissions)
            return
        }

        val type = param.optString("type")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            FLog.d("InnerApi", "vibrateShort $type")
            // Amplitudes fall on the 1–255 scale of `createOneShot`: light 85 is one third, medium
            // 170 two thirds, heavy 255 full. Any other `type`, including a missing one (which
            // `optString` reads as an empty string), falls to the default.
            val amplitude = when (type) {
                "light" -> {
                    85
                }
                "medium" -> {
                    170
                }
                "heavy" -> {
                    255
                }
                else -> {
                    // the default amplitude is -1,indicating that the service's default amplitude should be used.
                    -1
                }
            }
            vibrator?.run {
                vibrate(VibrationEffect.createOneShot(150, amplitude))
            }
        } else {
            // Before API 26 there is no amplitude control, so every `type` gives the same 150 ms
            // pulse.
            vibrator?.vibrate(150)
        }

        iCallback.onSuccess(null)
    }

    @SuppressLint("MissingPermission")
    private fun vibrateLong(param: JSONObject, iCallback: ICallback) {
        val permissions = arrayOf(Manifest.permission.VIBRATE)
        if (!context.isPermissionGranted(Manifest.permission.VIBRATE)) {
            iCallback.unauthorized("vibrateLong", permissions)
            return
        }

        // The long pulse lasts 400 ms at the default amplitude and ignores `param`.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator?.run {
                vibrate(VibrationEffect.createOneShot(400, VibrationEffect.DEFAULT_AMPLITUDE))
            }
        } else {
            vibrator?.vibrate(400)
        }

        iCallback.onSuccess(null)
    }
}
