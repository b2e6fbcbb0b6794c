/*
 * Pairs short vibration pulses with a particle burst on a view, and gates press and long-press
 * actions on DcAccountManager.requireLogin. The singleton keeps a vibrating flag and a pulse
 * counter that all callers share on the main looper. startVibration sets the flag, bumps the
 * counter and posts a delayed message that carries the new count. The handler clears the state
 * only when that message matches the latest count, so a newer pulse extends the vibrating window.
 * A long press keeps re-checking every 100 ms while the view stays pressed.
 */
package cool.dingstock.appbase.widget.leonids

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View

import appcontext.AppContextHolder
import cool.dingstock.appbase.util.DcAccountManager

object HapticHelper {

    /**
     * The vibrator is fetched once from the application context when the object is first used.
     */
    private val vibrator = AppContextHolder.getAppContext().context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    private val handler = object : Handler(Looper.getMainLooper()){
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // For example, two quick startVibration calls post messages 1 and 2; message 1 arrives
            // while pulseCount is 2 and is ignored, and only message 2 resets the state.
            if (msg.what == pulseCount){
                vibrating = false
                pulseCount = 0
            }
        }
    }
    private var vibrating = false
    private var pulseCount = 0

    fun vibrateShort(view: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A 5 ms one-shot at amplitude 15 (on the 1 to 255 scale) runs only on API 26 and
            // above; older devices get only the burst.
            val vibe = VibrationEffect.createOneShot(5, 15)
            vibrator.vibrate(vibe)
        }

        // The burst runs on every API level and needs the view's context to be an Activity.
        view.burst(800L)
    }

    fun setLongPressListener(view: View, requireLogin: Boolean, event: () -> Unit) {
        view.setOnLongClickListener {
            onLongClick(view, event, requireLogin,it)
        }
    }

    /**
     * Returning true always consumes the long click. When the call comes through
     * setLongPressListener, view and target are the same view.
     */
    private fun onLongClick(view: View, event: () -> Unit, requireLogin: Boolean,target:View): Boolean {
        val context = view.context
        if (!DcAccountManager.requireLogin(context)) {
            event.invoke()
        } else {
            // The runnable reposts itself every 100 ms while the target stays pressed, vibrating
            // and bursting each time. After release, it runs event only when the requireLogin
            // argument is false.
            val checkForPressAndRepeat: Runnable = object : Runnable {
                override fun run() {
                    if (target.isPressed) {
                        vibrateShort(view)
                        target.postDelayed(this, 100)
                    } else if (!requireLogin) {
                        event.invoke()
                    }
                }
            }
            target.postDelayed(checkForPressAndRepeat, 100)
        }
        return true
    }

    private fun startVibration(view: View) {
        vibrating = true
        vibrateShort(view)
        // The counter is incremented before the message is sent, so the message's what equals the
        // newest pulse number.
        pulseCount++
        handler.sendEmptyMessageDelayed(pulseCount, 800)
    }

    /**
     * allowWaitForAnimation 为 true 时，上一次震动未结束则不执行 event
     */
    fun performPress(view: View, allowWaitForAnimation: Boolean, event: () -> Unit) {
        // With waiting allowed, event is skipped while a vibration window is open. Without it,
        // event always runs, possibly after a new pulse starts.
        if (allowWaitForAnimation) {
            if (vibrating) {
                if (DcAccountManager.requireLogin(view.context)) {
                    startVibration(view)
                }
            } else {
                event.invoke()
            }
        } else {
            if (DcAccountManager.requireLogin(view.context)) {
                startVibration(view)
            }
            event.invoke()
        }
    }
}
