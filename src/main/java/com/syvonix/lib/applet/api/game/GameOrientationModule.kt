/*
 * Reports display rotation changes to a game mini-app and lets the game request an orientation.
 * Two watchers feed the same check: a configuration-change callback registered on an
 * ActivityHooker between onCreate and onDestroy, and an OrientationEventListener enabled between
 * onResume and onPause. Each compares the display rotation with the shared rotation field. When
 * they differ, it sends onDeviceOrientationChange through the GameManager and stores the new
 * value, so one turn is reported once, whichever watcher sees it first. None of this runs unless
 * isGameApp is true.
 */
package com.syvonix.lib.applet.api.game

import android.content.res.Configuration
import android.view.OrientationEventListener
import android.view.Surface
import com.syvonix.lib.applet.adaptive.ActivityHookerFragment as ActivityHooker
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.interfaces.invoke.ApiHandler
import com.syvonix.lib.applet.interfaces.invoke.JsonObjectApi
import com.syvonix.lib.applet.main.FinAppHomeActivity
import org.json.JSONObject

internal class GameOrientationModule(activity: FinAppHomeActivity): GameApiBase(activity) {

    /**
     * Last rotation seen. It starts at the rotation when the module is built, and both watchers
     * overwrite it, including with rotations that sendOrientation does not report.
     */
    private var rotation = activity.windowManager.defaultDisplay.rotation

    private val hookerLazy = lazy { ActivityHooker.getOrCreate(activity) }

    private val hookerCallbackLazy = lazy {
        object: ActivityHooker.ConfigChangeCallback {

            private var lastOrientation = activity.resources.configuration.orientation

            override fun onConfigurationChanged(newConfig: Configuration) {
                // Only a portrait/landscape switch gets past this check. A turn from 90 to 270
                // keeps the same configuration orientation, so it is left to the orientation
                // listener.
                if (newConfig.orientation != lastOrientation) {
                    val display = activity.windowManager.defaultDisplay
                    if (display.rotation != rotation) {
                        sendOrientation(display.rotation)
                        rotation = display.rotation
                    }
                    lastOrientation = newConfig.orientation
                }
            }

        }
    }

    private val orientationEventListenerLazy = lazy {
        object : OrientationEventListener(activity) {
            override fun onOrientationChanged(orientation: Int) {
                if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
                    return
                }
                val display = activity.windowManager.defaultDisplay
                if (display.rotation != rotation) {
                    sendOrientation(display.rotation)
                    rotation = display.rotation
                }
            }
        }
    }

    private val supportedActionsLazy = lazy {
        mapOf<String, ApiHandler>(
            "setDeviceOrientation" to object: JsonObjectApi() {
                override fun invokeAsyncParsed(event: String, data: JSONObject, callback: ICallback) {
                    try {
                        // optString gives an empty string when value is absent. Success is
                        // reported from the GameManager completion block, and an exception thrown
                        // by the call becomes a fail response.
                        gameManager.setDeviceOrientation(data.optString("value")) {
                            callback.onSuccess(apiOk(event))
                        }
                    } catch (t: Throwable) {
                        t.printStackTrace()
                        callback.onFail(apiFail(event, t))
                    }
                }
            }
        )
    }

    private val hooker: ActivityHooker
            by hookerLazy

    private val hookerCallback: ActivityHooker.ConfigChangeCallback
            by hookerCallbackLazy

    private val orientationEventListener: OrientationEventListener
            by orientationEventListenerLazy

    override fun getApis() = supportedActionsLazy.value

    override fun onCreate() {
        super.onCreate()
        if (isGameApp()) {
            // The hooker and the callback are built lazily, so they are only created for game
            // apps. onDestroy removes this same callback instance.
            hooker.addCallback(hookerCallback)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isGameApp()) {
            hooker.removeCallback(hookerCallback)
        }
    }

    override fun onPause() {
        super.onPause()
        if (isGameApp()) {
            // Stops sensor readings while paused. The rotation field is left untouched, so a turn
            // made during the pause is sent on the first reading after onResume.
            orientationEventListener.disable()
        }
    }

    override fun onResume() {
        super.onResume()
        if (isGameApp()) {
            orientationEventListener.enable()
        }
    }

    private fun sendOrientation(rotation: Int) {
        // ROTATION_90 gives landscape, for example. ROTATION_180 falls to else and returns without
        // dispatching, although the callers still store it in rotation.
        val value = when (rotation) {
            Surface.ROTATION_0 -> "portrait"
            Surface.ROTATION_90 -> "landscape"
            Surface.ROTATION_270 -> "landscapeReverse"
            else -> return
        }
        gameManager.dispatchEvent("onDeviceOrientationChange", JSONObject().put("value", value).toString())
    }

}
