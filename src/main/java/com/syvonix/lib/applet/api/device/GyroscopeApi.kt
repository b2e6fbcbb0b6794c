/*
 * Forwards raw gyroscope readings, which Android gives as angular speed in radians per second, to
 * the JavaScript service layer. invoke routes start, stop and enable calls. Start lazily gets the
 * SensorManager and gyroscope sensor, registers this object at the requested delay and sets
 * listening. Stop unregisters it and clears the flag. onPause uses listening and sensorDelay to
 * drop the registration, and onResume uses them to restore it at the same rate. Readings are sent
 * only while gyroscopeEnabled is true, which enableGyroscope sets independently of registration.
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

class GyroscopeApi(private val host: Host) : BaseApi(host.activity), SensorEventListener {

    private var sensorManager: SensorManager? = null
    private var sensor: Sensor? = null

    private var listening = false
    /**
     * Toggled by enableGyroscope; a missing enable key sets it to false.
     */
    private var gyroscopeEnabled = false

    companion object {
        const val GYROSCOPE_SENSOR = Sensor.TYPE_GYROSCOPE
    }

    private var sensorDelay = SensorManager.SENSOR_DELAY_NORMAL

    private fun enableGyroscope(event: String, param: JSONObject, callback: ICallback) {
        gyroscopeEnabled = param.optBoolean("enable")
        callback.onSuccess(apiOk(event))
    }

    private fun startGyroscope(event: String, param: JSONObject, callback: ICallback) {
        // Rejects a repeated start, so a second registration or a silent rate change cannot happen
        // without a stop in between.
        if (listening) {
            callback.onFail(apiFail(event, "has enable, should stop pre operation"))
            return
        }
        if (sensorManager == null) {
            sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
        }
        if (sensor == null) {
            sensor = sensorManager?.getDefaultSensor(GYROSCOPE_SENSOR)
        }
        // Maps game and ui to their SensorManager delays; anything else, including no interval,
        // uses the normal delay.
        val interval = when (param.optString("interval")) {
            "game" -> SensorManager.SENSOR_DELAY_GAME
            "ui" -> SensorManager.SENSOR_DELAY_UI
            else -> SensorManager.SENSOR_DELAY_NORMAL
        }
        sensorDelay = interval
        if (sensorManager?.registerListener(this, sensor, interval) != true) {
            callback.onFail(apiFail(event, "fail to start, sensor unavailable"))
            return
        }
        listening = true
        callback.onSuccess(apiOk(event))
    }

    private fun stopGyroscope(event: String, param: JSONObject, callback: ICallback) {
        // A stop without a prior start fails instead of reporting success.
        if (!listening) {
            callback.onFail(apiFail(event, "fail to disable, not enable?"))
            return
        }
        sensorManager?.unregisterListener(this)
        listening = false
        callback.onSuccess(apiOk(event))
    }

    override fun apis(): Array<String> = arrayOf("startGyroscope", "stopGyroscope", "enableGyroscope")

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        when (event) {
            "startGyroscope" -> startGyroscope(event, param, callback)
            "stopGyroscope" -> stopGyroscope(event, param, callback)
            "enableGyroscope" -> enableGyroscope(event, param, callback)
        }
    }

    override fun onPause() {
        // listening is left unchanged so that onResume can restore the registration.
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
        if (!gyroscopeEnabled) {
            return
        }
        val reading = JSONObject()
        // values holds angular speed around the x, y and z axes in that index order, and is sent
        // unchanged as onGyroscopeChange.
        reading.put("x", event.values[0])
        reading.put("y", event.values[1])
        reading.put("z", event.values[2])
        val message = reading.toString()
        host.sendToServiceJSBridge("onGyroscopeChange", message, 0)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // nothing
    }
}
