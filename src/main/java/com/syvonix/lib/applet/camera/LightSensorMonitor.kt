/*
 * Takes a single ambient-light reading: startListening registers on the default light sensor, and
 * the first event tells the weakly held callback whether the value is at or below threshold. The
 * listener then clears the reference and unregisters itself, so each new reading needs another
 * startListening call.
 */
package com.syvonix.lib.applet.camera

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import java.lang.ref.WeakReference

/**
 * 描述:手机光线传感器工具类
 */
class LightSensorMonitor(
    context: Context,
    val threshold: Int
) {

    interface LightSensorCallback {
        /**
         *
         * @param dark 是否光线阈值低
         * @param light 光线阈值
         */
        fun onLightChanged(dark: Boolean, light: Float)
    }

    /**
     * Held weakly so a pending reading does not keep the callback alive.
     */
    private var callbackRef: WeakReference<LightSensorCallback>? = null

    private val sensorManager: SensorManager =
        context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val sensorListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent?) {
            if (event == null) {
                return
            }
            // For TYPE_LIGHT, values[0] is the illuminance in lux.
            val light = event.values[0]

            callbackRef?.let { ref ->
                ref.get()?.onLightChanged(light <= threshold, light)
                ref.clear()
            }

            sensorManager.unregisterListener(this)
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

        }

    }
    /**
     * Null on devices without a light sensor.
     */
    private val lightSensor: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT)

    /**
     * 10000 µs requests a sample every 10 ms, though only the first event is used.
     */
    fun startListening(callback: LightSensorCallback) {
        callbackRef = WeakReference(callback)
        // Sampling period in microseconds
        sensorManager.registerListener(
            sensorListener,
            lightSensor,
            10000
        )
    }

}
