/*
 * Watches the accelerometer while the activity is resumed and, on a shake, vibrates and opens
 * DebugPopWindow. It has to be added as an observer of the activity's lifecycle. onCreate fetches
 * the sensor manager and seeds the filter, onResume registers the listener, and onPause removes
 * it, so no sensor events arrive while the activity is paused. The listener runs a decaying filter
 * over changes in acceleration magnitude and allows at most one popup every three seconds.
 */
package cool.dingstock.appbase.debug

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener2
import android.hardware.SensorManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import kotlin.math.sqrt

import com.lxj.xpopup.XPopup as PopupFactory

class DebugManager(val activity: AppCompatActivity) : DefaultLifecycleObserver {
    private var vibrator: Vibrator? = null

    private val shakeListener by lazy {
        object : SensorEventListener2 {
            override fun onSensorChanged(event: SensorEvent) {
                // 摇一摇的传感器逻辑
                val values = event.values

                val x = values[0]
                val y = values[1]
                val z = values[2]
                lastAcceleration = currentAcceleration
                // Acceleration magnitude in m/s², which reads about 9.81 at rest whatever the
                // phone's orientation.
                currentAcceleration = sqrt(x * x + y * y + z * z)
                val delta: Float = currentAcceleration - lastAcceleration
                // Each reading keeps 80% of the previous filtered value and adds the new change.
                // For example, 10 followed by a delta of 12 gives 20, which passes the 18
                // threshold. A sustained shake builds up this way, while a small single jolt
                // fades.
                filteredDelta = filteredDelta * 0.8f + delta
                if (filteredDelta > shakeThreshold) {
                    val now: Long = System.currentTimeMillis()
                    // lastShakeTime starts at 0, so the first shake always passes. Further shakes
                    // within 3000 ms of the last popup are ignored.
                    if (now - lastShakeTime > shakeIntervalMs) {
                        lastShakeTime = now;
                        showPopup()
                    }
                }
            }

            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
            }

            override fun onFlushCompleted(sensor: Sensor?) {
            }
        }
    }

    private var shakeCount = 0
    private var sensorManager: SensorManager? = null
    private var currentAcceleration = 0f
    private var lastAcceleration = 0f
    private var filteredDelta = 0f
    private var lastShakeTime = 0L
    private val shakeThreshold = 18f
    private val shakeIntervalMs = 3000

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // 摇一摇组件初始化
        sensorManager = activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager

        //检测是否加速度大于重力值，有和重力加速度相同或更大的力偏移，就是在做剧烈运动
        currentAcceleration = SensorManager.GRAVITY_EARTH // 当前值
        lastAcceleration = SensorManager.GRAVITY_EARTH // 上一次值
        filteredDelta = 0f // 滤波后的加速度差值
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Stops sensor delivery while the activity is paused. onResume registers the listener
        // again.
        sensorManager?.unregisterListener(shakeListener)

    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // If onCreate has not run, sensorManager is null and nothing is registered.
        sensorManager?.let {
            it.registerListener(
                shakeListener,
                it.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL
            )
        }
    }

    private fun showPopup() {
        // 弹出调试弹窗
        // 1. 震动200毫秒
        vibrate()

        // The popup opens with no dimmed background and a 500 ms animation.
        PopupFactory.Builder(
            activity,
        ).hasShadowBg(false).animationDuration(500).asCustom(DebugPopWindow(activity)).show()
    }

    private fun vibrate() {
        // The vibrator service is fetched again on every shake instead of being cached.
        vibrator = activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (vibrator?.hasVibrator() == true) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // A single 200 ms pulse at the device's default strength.
                vibrator?.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                TODO("VERSION.SDK_INT < O")
            }
        }
    }
}
