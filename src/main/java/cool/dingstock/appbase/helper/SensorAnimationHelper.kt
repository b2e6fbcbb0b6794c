/*
 * Moves groups of views against accelerometer tilt to give a parallax effect. addAnimation stores
 * each group as an entity, initSensor looks up the accelerometer, and startListening/stopListening
 * attach or detach the listener. initSensor must run first, or the manager stays null and start
 * does nothing. On each event, a group first records its views' resting positions, once every view
 * has a non-zero y. From then on, on every refreshFrequency-th event it places the views at those
 * positions plus or minus an offset scaled from the reading.
 */
package cool.dingstock.appbase.helper

import android.content.Context
import android.graphics.PointF
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.View

/**
 * Name: cool.dingstock.appbase.helper
 * Desc: 陀螺仪动效管理
 *
 */
class SensorAnimationHelper {

    /**
     * One animated group; remPosList holds the resting positions in the same order as viewList,
     * and currentFrequency counts events since the group last moved.
     */
    data class SensorAnimationEntity(
        val viewList: ArrayList<View> = ArrayList(),
        val moveX: Float = 0f, //运动偏移量x
        val moveY: Float = 0f, //运动偏移量y
        val refreshFrequency: Int = 3,
        var currentFrequency: Int = 0,
        var initSuccess: Boolean = false,
        val remPosList: ArrayList<PointF> = ArrayList()
    ) {}

    private var sensorManager: SensorManager? = null
    private var sensor: Sensor? = null
    private var entities = ArrayList<SensorAnimationEntity>()
    /**
     * Divides the raw reading, e.g. reading 5 with moveX 20 gives 5 / 10 * 20 = 10 px of offset.
     */
    private val sensitivity = 10f //越大，偏移越小

    private val sensorListener = object : SensorEventListener {

        override fun onSensorChanged(event: SensorEvent?) {
            entities.forEachIndexed { _, entity ->
                var y: Float
                var x: Float
                if (!entity.initSuccess) {
                    // A y of 0 is taken as not laid out yet, so a view that really sits at y 0
                    // keeps its group from ever initialising.
                    val filter = entity.viewList.filter { it.y != 0f }
                    if (filter.size == entity.viewList.size) {
                        entity.initSuccess = true
                        filter.forEach { view ->
                            entity.remPosList.add(PointF(view.x, view.y))
                        }
                    }
                }
                // The counter also runs before init and is clamped at refreshFrequency, so a group
                // moves on the first event after init; with refreshFrequency 3 it moves on events
                // 3, 6, 9.
                entity.currentFrequency = entity.currentFrequency + 1
                if (entity.currentFrequency > entity.refreshFrequency) {
                    entity.currentFrequency = entity.refreshFrequency
                }
                if (entity.initSuccess && entity.currentFrequency == entity.refreshFrequency) {
                    entity.currentFrequency = 0
                    // values[0] and values[1] are the device x and y axes; a null event gives 0,
                    // which puts the views back at rest.
                    x = event?.values?.get(0) ?: 0f
                    y = event?.values?.get(1) ?: 0f
                    x = (x / sensitivity) * entity.moveX
                    y = (y / sensitivity) * entity.moveY
                    // Positions are always rebuilt from the resting point, so offsets never
                    // accumulate; the first view follows the tilt and every other view moves the
                    // opposite way.
                    entity.viewList.forEachIndexed { index, view ->
                        if (index == 0) {
                            view.x = (entity.remPosList[index].x) + x
                            view.y = (entity.remPosList[index].y) + y
                        } else {
                            view.x = (entity.remPosList[index].x) - x
                            view.y = (entity.remPosList[index].y) - y
                        }
                    }
                }
            }
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
    }

    /**
     * @param views 同时移动的两个view[positive,negative]
     * @param moveX : 运动偏移量x
     * @param moveY : 运动偏移量y
     * @param refreshFrequency ：刷新频率 3
     */
    fun addAnimation(
        views: ArrayList<View>,
        moveX: Float,
        moveY: Float,
        refreshFrequency: Int
    ) {
        entities.add(
            SensorAnimationEntity(
                viewList = views,
                moveX = moveX,
                moveY = moveY,
                refreshFrequency = refreshFrequency
            )
        )
    }


    /**
     * A null context leaves the manager null, so later start and stop calls do nothing.
     */
    fun initSensor(context: Context?) {
        sensorManager = context?.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
        sensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    }

    /**
     * 开始监听
     */
    fun startListening() {
        sensorManager?.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_UI)
    }

    /**
     * 停止监听
     */
    fun stopListening() {
        sensorManager?.unregisterListener(sensorListener)
    }

}
