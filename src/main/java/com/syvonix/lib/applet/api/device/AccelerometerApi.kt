/*
 * Exposes the start, stop and enable accelerometer bridge calls and forwards readings to the
 * service layer as onAccelerometerChange events. The AccelerometerManager is created lazily on
 * first use. The lifecycle callbacks check isInitialized, so pause, resume and destroy never
 * create a manager just to act on it. Starting checks availability, registers the sensor at the
 * requested rate and installs a listener that negates each axis before sending it as JSON.
 */
package com.syvonix.lib.applet.api.device

import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.modules.log.FLog
import org.json.JSONObject

internal class AccelerometerApi(private val host: Host) : BaseApi(host.activity) {

    /**
     * Kept as a Lazy object rather than a delegated property so that isInitialized can be queried.
     */
    private val accelerometerManager = lazy {
        AccelerometerManager(host.activity)
    }

    override fun apis(): Array<String> {
        return arrayOf(EVENT_ON_START_ACCELEROMETER, EVENT_ON_STOP_ACCELEROMETER, EVENT_ON_ENABLE_ACCEROMETER)
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        FLog.d("InnerApi", "event: $event")
        when (event) {
            EVENT_ON_START_ACCELEROMETER -> startAccelerometer(param, callback)
            EVENT_ON_STOP_ACCELEROMETER -> {
                // release unregisters the sensor and drops the listener, so a later start must
                // subscribe again, which startAccelerometer does.
                getAccelerometerManager().release()
                callback.onSuccess(null)
            }
            EVENT_ON_ENABLE_ACCEROMETER -> {
                // Only toggles delivery. A missing enable key reads as false and silences readings
                // without unregistering the sensor.
                getAccelerometerManager().setReporting(param.optBoolean("enable"))
                callback.onSuccess(null)
            }
            else -> {
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (accelerometerManager.isInitialized()) {
            getAccelerometerManager().release()
        }
    }

    override fun onPause() {
        super.onPause()
        if (accelerometerManager.isInitialized()) {
            getAccelerometerManager().pause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (accelerometerManager.isInitialized()) {
            getAccelerometerManager().resume()
        }
    }

    private fun startAccelerometer(param: JSONObject, callback: ICallback) {
        if (getAccelerometerManager().isAvailable()) {
            // optString gives an empty string when interval is absent, and setSensorDelay also
            // treats that as normal.
            val interval = param.optString("interval") ?: "normal"
            getAccelerometerManager().start(interval)
            subscribeAccelerometer()
            callback.onSuccess(null)
        } else {
            callback.onFail()
        }
    }

    private fun getAccelerometerManager(): AccelerometerManager {
        return accelerometerManager.value
    }

    private fun subscribeAccelerometer() {
        getAccelerometerManager().setListener(object : AccelerometerManager.AccelerometerListener {
            override fun onAccelerometerChanged(x: Float, y: Float, z: Float) {
                val result = JSONObject()
                // Signs are flipped, so a raw 9.8 on x arrives here as 0.98 and is sent as -0.98.
                result.put("x", -x)
                result.put("y", -y)
                result.put("z", -z)
                host.sendToServiceJSBridge(SUBSCRIBE_ON_ACCELEROMETER_CHANGE, result.toString(), 0, null)
            }
        })
    }

    companion object {
        private const val EVENT_ON_START_ACCELEROMETER = "startAccelerometer"
        private const val EVENT_ON_STOP_ACCELEROMETER = "stopAccelerometer"
        private const val EVENT_ON_ENABLE_ACCEROMETER = "enableAccelerometer"

        private const val SUBSCRIBE_ON_ACCELEROMETER_CHANGE = "onAccelerometerChange"
    }

}
