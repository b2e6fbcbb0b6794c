/*
 * Exposes the start, stop and enable compass bridge calls and forwards each heading to the service
 * layer as onCompassChange, with direction and accuracy fields. The CompassManager is created
 * lazily on the first bridge call, and the lifecycle callbacks act only if it already exists.
 * startCompass checks both sensors, registers them at the normal rate and installs a listener that
 * builds the JSON.
 */
package com.syvonix.lib.applet.api.device

import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.modules.log.FLog
import org.json.JSONObject

internal class CompassApi(private val host: Host) : BaseApi(host.activity) {

    /**
     * Kept as a Lazy object so that isInitialized can be checked in the lifecycle hooks.
     */
    private val compassManager = lazy {
        CompassManager(host.activity)
    }

    override fun apis(): Array<String> {
        return arrayOf(EVENT_ON_START_COMPASS, EVENT_ON_STOP_COMPASS, EVENT_ON_ENABLE_COMPASS)
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        FLog.d("InnerApi", "event: $event")
        when (event) {
            EVENT_ON_START_COMPASS -> startCompass(callback)
            // Unregisters both sensors and drops the listener, so a later startCompass must
            // register and subscribe again.
            EVENT_ON_STOP_COMPASS -> {
                getCompassManager().release()
                callback.onSuccess(null)
            }
            EVENT_ON_ENABLE_COMPASS -> {
                // A missing enable key reads as false, which mutes delivery while the sensors stay
                // registered.
                getCompassManager().setReporting(param.optBoolean("enable"))
                callback.onSuccess(null)
            }
            else -> {
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (compassManager.isInitialized()) {
            getCompassManager().release()
        }
    }

    override fun onPause() {
        super.onPause()
        if (compassManager.isInitialized()) {
            getCompassManager().pause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (compassManager.isInitialized()) {
            getCompassManager().resume()
        }
    }

    private fun startCompass(callback: ICallback) {
        if (getCompassManager().isAvailable()) {
            getCompassManager().register()
            subscribeCompass()
            callback.onSuccess(null)
        } else {
            callback.onFail()
        }
    }

    /**
     * Same Lazy instance as compassManager, so both see the same initialization state.
     */
    private val compassLazy = compassManager

    private fun getCompassManager(): CompassManager {
        return compassLazy.value
    }

    private fun subscribeCompass() {
        getCompassManager().setListener(object : CompassManager.CompassListener {
            override fun onCompassChanged(direction: Double, accuracy: String) {
                val res = JSONObject()
                // Degrees from 0 to 360 as computed in the manager, so a raw azimuth of -π/2 is
                // sent as 270.
                res.put("direction", direction)
                res.put("accuracy", accuracy)
                host.sendToServiceJSBridge(SUBSCRIBE_ON_COMPASS_CHANGE, res.toString(), 0)
            }
        })
    }

    companion object {

        private const val EVENT_ON_START_COMPASS = "startCompass"
        private const val EVENT_ON_STOP_COMPASS = "stopCompass"
        private const val EVENT_ON_ENABLE_COMPASS = "enableCompass"

        private const val SUBSCRIBE_ON_COMPASS_CHANGE = "onCompassChange"
    }

}
