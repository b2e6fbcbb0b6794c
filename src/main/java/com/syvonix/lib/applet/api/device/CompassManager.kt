/*
 * Turns accelerometer and magnetic field readings into a compass heading in degrees, from 0 to
 * 360, and hands it to one CompassListener with the latest accuracy label. Both sensors feed the
 * same onSensorChanged. Each event updates its own stored vector, and the heading is then
 * recomputed from the latest pair. Pause and resume unregister and re-register around the host
 * lifecycle, and reporting gates delivery independently of registration.
 */
package com.syvonix.lib.applet.api.device

import android.app.Activity
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

internal class CompassManager(private val activity: Activity) : SensorEventListener {

    private var listener: CompassListener? = null
    /**
     * Empty until the platform reports an accuracy change, so early headings carry an empty label.
     */
    private var accuracyDesc = ""
    private var reporting = false
    private var paused = false
    /**
     * Last accelerometer and magnetic vectors. Each event replaces only its own vector, so the
     * other keeps its earlier value.
     */
    private var gravity = FloatArray(3)
    private var geomagnetic = FloatArray(3)
    private val sensorManager =
        activity.getSystemService(Context.SENSOR_SERVICE) as? SensorManager

    fun setReporting(reporting: Boolean) {
        this.reporting = reporting
    }

    fun pause() {
        sensorManager?.unregisterListener(this)
        paused = true
    }

    fun resume() {
        if (paused) {
            register()
        }
    }

    fun register() {
        // Unregistering first keeps repeated register calls from adding duplicate listeners for
        // either sensor.
        sensorManager?.unregisterListener(this)
        sensorManager?.registerListener(
            this,
            sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
            SensorManager.SENSOR_DELAY_NORMAL
        )
        sensorManager?.registerListener(
            this,
            sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
            SensorManager.SENSOR_DELAY_NORMAL
        )
        paused = false
    }

    fun release() {
        // pause also marks the manager as paused, so the flag is cleared to keep a later resume
        // from re-registering the sensors once the listener is gone.
        pause()
        paused = false
        listener = null
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        // Holds the most recent accuracy from either sensor, since both share this listener.
        accuracyDesc = when (accuracy) {
            SensorManager.SENSOR_STATUS_UNRELIABLE -> "unreliable"
            SensorManager.SENSOR_STATUS_NO_CONTACT -> "no-contact"
            SensorManager.SENSOR_STATUS_ACCURACY_HIGH -> "high"
            SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM -> "medium"
            SensorManager.SENSOR_STATUS_ACCURACY_LOW -> "low"
            else -> "unknow"
        }
    }

    /**
     * 传感器的数据改变时回调
     * @param sensorEvent 传感器
     */
    override fun onSensorChanged(sensorEvent: SensorEvent) {
        // 加速度传感器：TYPE_ACCELEROMETER
        // 磁场传感器：TYPE_MAGNETIC_FIELD

        if (!reporting) {
            return
        }

        if (sensorEvent.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            // Copied because the platform may reuse the event's values array.
            gravity = sensorEvent.values.clone()
        } else if (sensorEvent.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
            geomagnetic = sensorEvent.values.clone()
        }

        val r = FloatArray(9)
        val values = FloatArray(3)
        // getRotationMatrix fills r from both vectors, and getOrientation then puts the azimuth
        // into values[0] in radians, from -π to π.
        if (!SensorManager.getRotationMatrix(r, null, gravity, geomagnetic)) {
            return
        }
        SensorManager.getOrientation(r, values)

        // values[0]返回的数据为地磁场的方向、单位为弧度，此公式将其转换成角度
        val angle = Math.toDegrees(normalizeAngle(values[0].toDouble()))
        listener?.onCompassChanged(angle, accuracyDesc)
    }

    fun isAvailable(): Boolean {
        val accSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        val megSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        // Both sensors are required, since the heading needs gravity and the magnetic field
        // together.
        return accSensor != null && megSensor != null
    }

    fun setListener(listener: CompassListener) {
        this.listener = listener
    }

    /**
     * Maps the azimuth range of -π to π onto 0 to 2π. For example, -π/2 becomes 3π/2, which
     * toDegrees turns into 270.
     */
    private fun normalizeAngle(d: Double): Double {
        var angle = d
        if (angle < 0) {
            angle += Math.PI * 2
        }
        return angle
    }

    interface CompassListener {
        fun onCompassChanged(direction: Double, accuracy: String)
    }

}
