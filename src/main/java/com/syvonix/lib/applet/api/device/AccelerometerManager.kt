/*
 * Wraps the platform accelerometer. start picks a sampling rate and registers this object as the
 * listener, and pause and resume unregister and re-register it across the host lifecycle. Each
 * reading is passed to one AccelerometerListener, but only while reporting is on. Registration and
 * reporting are separate switches, so the sensor can run while its readings are dropped until
 * setReporting(true).
 */
package com.syvonix.lib.applet.api.device

import android.app.Activity
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

internal class AccelerometerManager(private val activity: Activity) : SensorEventListener {

    private var listener: AccelerometerListener? = null
    private val sensorManager: SensorManager? =
        activity.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
    private var reporting = false
    /**
     * Set to true by pause, and resume re-registers only when it is set, so resuming a manager
     * that was never started stays idle.
     */
    private var paused = false
    private var sensorDelay = SensorManager.SENSOR_DELAY_NORMAL

    private fun setSensorDelay(type: String) {
        // Unknown names, including an empty string, fall back to the normal rate.
        sensorDelay = when (type) {
            "normal" -> {
                SensorManager.SENSOR_DELAY_NORMAL
            }
            "game" -> {
                SensorManager.SENSOR_DELAY_GAME
            }
            "ui" -> {
                SensorManager.SENSOR_DELAY_UI
            }
            else -> {
                SensorManager.SENSOR_DELAY_NORMAL
            }
        }
    }

    private fun registerSensor() {
        // Unregistering first keeps repeated starts from stacking listeners.
        sensorManager?.unregisterListener(this)
        sensorManager?.registerListener(
            this,
            sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
            sensorDelay
        )
        paused = false
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }

    fun setReporting(report: Boolean) {
        reporting = report
    }

    fun resume() {
        if (paused) {
            registerSensor()
        }
    }

    fun release() {
        // pause also marks the manager as paused, so the flag is cleared to keep a later resume
        // from re-registering the sensor once the listener is gone.
        pause()
        paused = false
        listener = null
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (!reporting) {
            return
        }
        // A missing or short values array yields 0 for that axis instead of throwing.
        val x = event.values?.getOrNull(SensorManager.DATA_X) ?: 0f
        val y = event.values?.getOrNull(SensorManager.DATA_Y) ?: 0f
        val z = event.values?.getOrNull(SensorManager.DATA_Z) ?: 0f
        // Each axis is divided by ten, so a reading of 9.8 becomes 0.98.
        listener?.onAccelerometerChanged(x / 10, y / 10, z / 10)
    }

    fun isAvailable(): Boolean {
        val accSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        return accSensor != null
    }

    fun start(interval: String) {
        setSensorDelay(interval)
        registerSensor()
    }

    fun setListener(listener: AccelerometerListener) {
        this.listener = listener
    }

    fun pause() {
        sensorManager?.unregisterListener(this)
        paused = true
    }

    interface AccelerometerListener {
        fun onAccelerometerChanged(x: Float, y: Float, z: Float)
    }

}
