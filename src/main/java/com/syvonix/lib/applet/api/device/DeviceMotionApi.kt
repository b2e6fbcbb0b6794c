/*
 * Streams device orientation from the rotation-vector sensor to the JavaScript service layer as
 * alpha, beta and gamma in degrees. invoke routes three calls: one toggles orientationEnabled, one
 * lazily gets the SensorManager and sensor and registers this object at the chosen delay, and one
 * unregisters it. The listening flag and sensorDelay are shared with onPause and onResume, so the
 * registration is dropped while paused and restored at the same rate on resume. A reading is
 * forwarded only when a registration exists and orientationEnabled is true, so enable and start
 * are independent and may come in either order.
 */
package com.syvonix.lib.applet.api.device

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.host.Host
import org.json.JSONObject

class DeviceMotionApi(private val host: Host) : BaseApi(host.activity), SensorEventListener {

    private var sensorManager: SensorManager? = null
    private var sensor: Sensor? = null

    /**
     * True between a successful start and stop; pause only unregisters and leaves this set, which
     * is how onResume knows to register again.
     */
    private var listening = false
    /**
     * Set only by enableDeviceMotion; while it is false, onSensorChanged drops every reading even
     * though the listener stays registered.
     */
    private var orientationEnabled = false

    companion object {
        const val ROTATION_VECTOR = Sensor.TYPE_ROTATION_VECTOR
    }

    private var sensorDelay = SensorManager.SENSOR_DELAY_NORMAL

    /**
     * Scratch buffers reused for every sensor event: a 3x3 rotation matrix and azimuth, pitch and
     * roll in radians, so no arrays are allocated per reading.
     */
    private val rotationMatrix = FloatArray(9)
    private val orientationAngles = FloatArray(3)

    private fun enableOrientation(event: String, param: JSONObject, callback: ICallback) {
        // A missing enable key reads as false, so an empty parameter object turns forwarding off.
        orientationEnabled = param.optBoolean("enable")
        callback.onSuccess(apiOk(event))
    }

    private fun startListening(event: String, param: JSONObject, callback: ICallback) {
        // A second start without a stop in between is rejected, so the listener is not registered
        // twice and its rate cannot change silently.
        if (listening) {
            callback.onFail(apiFail(event, "has enable, should stop pre operation"))
            return
        }
        if (sensorManager == null) {
            sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
        }
        if (sensor == null) {
            sensor = sensorManager?.getDefaultSensor(ROTATION_VECTOR)
        }
        // Any value other than game or ui, including a missing key, falls back to the normal
        // delay.
        val interval = when (param.optString("interval")) {
            "game" -> SensorManager.SENSOR_DELAY_GAME
            "ui" -> SensorManager.SENSOR_DELAY_UI
            else -> SensorManager.SENSOR_DELAY_NORMAL
        }
        // Stored so that onResume re-registers at the rate the caller asked for.
        sensorDelay = interval
        if (sensorManager?.registerListener(this, sensor, interval) != true) {
            callback.onFail(apiFail(event, "fail to start, sensor unavailable"))
            return
        }
        listening = true
        callback.onSuccess(apiOk(event))
    }

    private fun stopListening(event: String, param: JSONObject, callback: ICallback) {
        if (!listening) {
            callback.onFail(apiFail(event, "fail to disable, not enable?"))
            return
        }

        sensorManager?.unregisterListener(this)
        listening = false
        callback.onSuccess(apiOk(event))
    }

    override fun apis(): Array<String> =
        arrayOf("enableDeviceMotion", "startDeviceMotionListening", "stopDeviceMotionListening")

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        when (event) {
            "enableDeviceMotion" -> enableOrientation(event, param, callback)
            "startDeviceMotionListening" -> startListening(event, param, callback)
            "stopDeviceMotionListening" -> stopListening(event, param, callback)
        }
    }

    override fun onPause() {
        // Unregisters without clearing listening, so the session restarts in onResume.
        sensorManager?.unregisterListener(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (listening) {
            sensorManager?.registerListener(this, sensor, sensorDelay)
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (!orientationEnabled) {
            return
        }
        // The rotation vector becomes a matrix first because getOrientation reads that matrix to
        // produce azimuth, pitch and roll in radians.
        SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values)
        SensorManager.getOrientation(rotationMatrix, orientationAngles)

        // 1. values[0]: Azimuth, rotation around the Z axis.
        // 2. values[1]: the rotation around the X axis, Pitch
        // 3. values[2]: the rotation around the Y axis. Roll
        var alpha = Math.toDegrees(orientationAngles[0].toDouble())
        var beta = Math.toDegrees(orientationAngles[1].toDouble())
        var gamma = Math.toDegrees(orientationAngles[2].toDouble())

        // alpha 转为 0-360
        if (alpha < 0) {
            // Azimuth from getOrientation lies in -180..180, so negative values are shifted: -90
            // becomes 270.
            alpha += 360f
        }
        // beta 限制在 -180 到 180 之间
        if (beta >= 180) {
            beta -= 360f
        }
        else if (beta < -180) {
            beta += 360f
        }

        // gamma 限制在 -180 到 180 之间
        if (gamma >= 180) {
            gamma -= 360f
        }
        else if (gamma < -180) {
            gamma += 360f
        }

        // gamma 取相反数后上报
        gamma *= -1

        val param = JSONObject()
        param.put("alpha", alpha)
        param.put("beta", beta)
        param.put("gamma", gamma)
        val message = param.toString()
        // Sends a JSON string such as {"alpha":270.0,"beta":-10.0,"gamma":-30.0} as an
        // onDeviceMotionChange event.
        host.sendToServiceJSBridge("onDeviceMotionChange", message, 0)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // nothing
    }
}
