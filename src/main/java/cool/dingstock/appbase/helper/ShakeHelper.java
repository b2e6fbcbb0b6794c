/*
 * Detects a phone shake from accelerometer readings and reports it to a listener through a
 * Handler. register subscribes this object to the default accelerometer. onSensorChanged samples
 * at most every 130 ms, turns the change since the previous reading into a speed figure, and posts
 * start or end messages that ShakeHandler turns into a listener call or a reset of shakeTriggered.
 * The per-instance shakeTriggered flag and the static lastTriggerTime, which all instances share,
 * together keep one shake from firing repeatedly.
 */
package cool.dingstock.appbase.helper;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Message;

public class ShakeHelper implements SensorEventListener {

    /** 两次检测的时间间隔 */
    public static final int UPDATE_INTERVAL_TIME = 130;
    /** 运动阈值，设置的越大，就需要越大的力气来摇晃手机 */
    public static final int SPEED_THRESHOLD = 3000;
    /** 晃动成功 **/
    public static final int MSG_SHAKE_START = 1;
    /** 晃动结束 **/
    public static final int MSG_SHAKE_END = 2;
    /** 最多1秒钟触发一次晃动 */
    public static final long MIN_TRIGGER_INTERVAL = 1000;

    /**
     * 手机上一个位置时重力感应坐标
     */
    public float lastX;
    public float lastY;
    public float lastZ;

    /**
     * Zero until the first reading, so the first interval spans the whole epoch time and the first
     * speed comes out near zero.
     */
    public long lastSensorTime;
    /**
     * Set when a reading passes the threshold; cleared by the next end message or by unregister.
     */
    public boolean shakeTriggered = false;
    public final ShakeHandler handler;

    public SensorManager sensorManager;
    /** 上一次触发晃动的时间 */
    public static long lastTriggerTime = 0;

    public onStartListener listener;

    public Context context;

    public boolean isRegistered = false;
    public boolean enabled = true;


    public ShakeHelper(Context context) {
        this.context = context;
        handler = new ShakeHandler();
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void setOnStartListener(onStartListener listener) {
        this.listener = listener;
    }

    /**
     * 暂停监听各种事件
     */

    public void disable() {
        enabled = false;
        unregister();
    }

    /**
     * 恢复监听各种事件
     */

    public void enable() {
        enabled = true;
        register();
    }

    public void register() {
        if (!enabled) return;
        if (isRegistered) return;
        // Marked registered before the sensor lookup, so a device without an accelerometer still
        // counts as registered and later calls return early.
        isRegistered = true;
        if (sensorManager != null) {
            Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (sensor != null) {
                sensorManager.registerListener(this, sensor,
                        SensorManager.SENSOR_DELAY_GAME);
            }
        }
    }

    public void unregister() {
        if (!isRegistered) return;
        isRegistered = false;
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
            handler.removeCallbacksAndMessages(null);
            shakeTriggered = false;
        }
    }


    /**
     * Returns true and records the time only when at least 1000 ms have passed since the last true
     * result, across all instances; calls at t, t+600 and t+1200 give true, false and true.
     */
    public static boolean canTriggerShake(){
        long currentTime = System.currentTimeMillis();
        long timeDiff = currentTime - lastTriggerTime;
        if (timeDiff < MIN_TRIGGER_INTERVAL){
            return false;
        }
        lastTriggerTime = currentTime;
        return true;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long curTime = System.currentTimeMillis();
        // 两次检测的间隔需不小于 UPDATE_INTERVAL_TIME
        if ((curTime - lastSensorTime) < UPDATE_INTERVAL_TIME) {
            return;
        }
        long timeInterval = (curTime - lastSensorTime);
        lastSensorTime = curTime;
        float[] gravityValues = event.values;
        // 三个轴向上的加速度
        float x = gravityValues[0];
        float y = gravityValues[1];
        float z = gravityValues[2];
        float deltaX = x - lastX;
        float deltaY = y - lastY;
        float deltaZ = z - lastZ;

        lastX = x;
        lastY = y;
        lastZ = z;

        // Magnitude of the change, divided by the elapsed milliseconds and scaled by 10000. A
        // deltaX of 40 with the other deltas 0 over 130 ms gives 40/130*10000 ≈ 3077, which is
        // above 3000.
        float speed = (float) (Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) / timeInterval * 10000);
        // 达到速度阀值，发出提示
        if (speed > SPEED_THRESHOLD && !shakeTriggered) {
            // The flag is set even when canTriggerShake refuses, so that reading starts nothing
            // and the flag waits for the next end message.
            shakeTriggered = true;
            try {
                if (ShakeHelper.canTriggerShake()){
                    handler.obtainMessage(MSG_SHAKE_START).sendToTarget();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Any reading below the threshold, or above it while a shake is already flagged, posts
            // an end message that clears shakeTriggered.
            handler.obtainMessage(MSG_SHAKE_END).sendToTarget();
        }

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Built with the no-argument Handler constructor, so it binds to the Looper of the thread that
     * constructs the ShakeHelper. That thread needs a Looper, and onStart runs on it.
     */
    public class ShakeHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SHAKE_START:
                    listener.onStart();
                    break;
                case MSG_SHAKE_END:
                    shakeTriggered = false;
                    break;
                default:
                    break;
            }
        }
    }

    public interface onStartListener {
        void onStart();
    }

}
