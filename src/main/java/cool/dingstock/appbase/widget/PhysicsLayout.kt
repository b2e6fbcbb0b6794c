/*
 * Inflates a layout holding a physics view, jboxView, and feeds it scaled accelerometer readings
 * so its content reacts to device tilt. Setup in init tags the circle view and every direct child
 * of jboxView. The listener is registered only while the layout is attached to a window and
 * removed on detach, so readings flow only between those two callbacks.
 */
package cool.dingstock.appbase.widget

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.core.view.children

import cool.dingstock.appbase.R
import cool.dingstock.appbase.databinding.LayoutViewPhysicsBinding

import kotlin.jvm.JvmOverloads

class PhysicsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this as the root attaches the layout to this FrameLayout, and the binding
     * then looks up its views by id.
     */
    private val inflatedView = inflate(context, R.layout.layout_view_physics, this)
    private val binding = LayoutViewPhysicsBinding.bind(inflatedView)

    private var sensorManager: SensorManager? = null
    private var sensor: Sensor? = null
    private val childViews = arrayListOf<View>()

    // 将加速度传感器的数值放大后交给物理视图
    private val sensorListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent?) {
            event?.run {
                // Readings are scaled by 2.2 and x is negated; e.g. values 1.0 and 3.0 reach
                // jboxView as -2.2 and 6.6.
                val x = 2.2f * values[0]
                val y = 2.2f * values[1]
                binding.jboxView.onSensorChanged(-x, y)
            }
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
    }

    init {
        setupPhysics()
    }

    private fun setupPhysics() {
        sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)

        binding.circleView.setTag(R.id.wd_view_circle_tag, true)
        val jboxView = binding.jboxView
        // Children are copied once, at construction, so views added to jboxView later never get
        // the body tag.
        jboxView.children.forEach { childViews.add(it) }

        childViews.forEach {
            it.setTag(R.id.wd_view_body_need_tag, "need")
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // SENSOR_DELAY_UI sets the event rate used for the physics updates.
        sensorManager?.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_UI)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        sensorManager?.unregisterListener(sensorListener)
    }
}
