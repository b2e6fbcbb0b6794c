/*
 * Moves groups of views against accelerometer readings to give a tilt parallax effect. Callers
 * register view groups with addAnimation, call initSensor, then startListening, and stop with
 * stopListening. On each accelerometer event the inner listener first records every view's resting
 * position, waiting until all views have a non-zero y. After that, once every refreshFrequency
 * events, it shifts the first view with the tilt and the other views the opposite way, always
 * measured from the recorded positions.
 */
package cool.dalrora.appbase.helper

import android.content.Context
import android.graphics.PointF
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.View

/**
 * 传感器动画控制
 */
class SensorAnimator {

    private val sensorListener = SensorListener()
    private var sensorManager: SensorManager? = null
    private var sensor: Sensor? = null
    private val sensitivity = 10f // 灵敏度
    private val entities = arrayListOf<SensorAnimationEntity>()


    /**
     * Each call appends its own entity, and every sensor event processes all entities in the order
     * they were added.
     */
    fun addAnimation(
        views: ArrayList<View>,
        moveX: Float,
        moveY: Float,
        refreshFrequency: Int
    ) {
        entities.add(SensorAnimationEntity(views, moveX, moveY, refreshFrequency))
    }


    /**
     * A null context or a missing service leaves sensorManager null, so startListening and
     * stopListening then do nothing.
     */
    fun initSensor(context: Context?) {
        sensorManager = context?.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
        sensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    }

    /**
     * Depends on initSensor having run first; before that the manager is null and nothing is
     * registered.
     */
    fun startListening() {
        sensorManager?.registerListener(
            sensorListener,
            sensor,
            SensorManager.SENSOR_DELAY_UI
        )
    }

    fun stopListening() {
        sensorManager?.unregisterListener(sensorListener)
    }


    inner class SensorListener : SensorEventListener {

        override fun onSensorChanged(event: SensorEvent?) {
            entities.forEach { entity ->
                // 初始化记录所有卡片的原始位置
                if (!entity.initSuccess) {
                    val initViews = arrayListOf<View>()
                    entity.viewList.forEach {
                        it.x
                        if (it.y != 0f) initViews.add(it)
                    }
                    // A view whose y is still 0 counts as not yet laid out, so the whole group is
                    // retried on later events until every view reports a non-zero y. Positions are
                    // recorded only once, because initSuccess stays true afterwards.
                    if (initViews.size == entity.viewList.size) {
                        entity.initSuccess = true
                        initViews.forEach { view ->
                            entity.remPosList.add(PointF(view.x, view.y))
                        }
                    }
                }

                // 每隔刷新频次，进行一次对卡片的方向处理
                entity.currentFrequency++
                if (entity.currentFrequency > entity.refreshFrequency) {
                    // The counter is capped so that it sits at refreshFrequency while the group
                    // waits for init, and the first event after init succeeds applies at once.
                    entity.currentFrequency = entity.refreshFrequency
                }
                // With refreshFrequency 3, events 1 and 2 only count up, and event 3 moves the
                // views and resets the counter.
                if (entity.initSuccess && entity.currentFrequency == entity.refreshFrequency) {
                    entity.currentFrequency = 0
                    // A null event gives zero offsets, which puts the views back on their recorded
                    // positions.
                    val xValue = event?.values?.get(0) ?: 0f
                    val yValue = event?.values?.get(1) ?: 0f
                    // For example, an x reading of 5 with moveX 20 gives 5 / 10 * 20 = 10 px.
                    val x = xValue / sensitivity * entity.moveX
                    val y = yValue / sensitivity * entity.moveY
                    entity.viewList.forEachIndexed { index, view ->
                        if (index == 0) {
                            view.x = entity.remPosList[index].x + x
                            view.y = entity.remPosList[index].y + y
                        } else {
                            view.x = entity.remPosList[index].x - x
                            view.y = entity.remPosList[index].y - y
                        }
                    }
                }
            }
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit
    }


    data class SensorAnimationEntity(
        var viewList: ArrayList<View> = arrayListOf(), // 要处理的视图列表
        var moveX: Float = 0f, // 在X轴方向上的最大位移
        var moveY: Float = 0f, // 在Y轴方向上的最大位移
        var refreshFrequency: Int = 3, // 刷新频次,默认3次执行一次刷新

        var currentFrequency: Int = 0, // 刷新次数计数
        var initSuccess: Boolean = false, // 初始化成功，可以支持传感器动画
        var remPosList: ArrayList<PointF> = arrayListOf() // 记录当前卡片的原始位置
    )
}
